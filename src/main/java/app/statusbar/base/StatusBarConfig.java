/*
 * Collects status bar settings for one activity through chained setters and writes them to the
 * window only when apply is called. The defaults are a visible bar with light icons, a transparent
 * colour and content laid out below the bar. apply turns the settings into one set of system UI
 * flags and sets the bar colour.
 */
package app.statusbar.base;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/** Status bar settings of one activity: colour, content under the bar, icon colour, visibility; apply() sets them. */
public final class StatusBarConfig {
    private final Activity activity;
    private boolean overlay;
    private int color = Color.TRANSPARENT;
    private boolean lightText = true;
    private boolean visible = true;

    private StatusBarConfig(Activity activity) {
        this.activity = activity;
    }

    public static StatusBarConfig from(Activity activity) {
        return new StatusBarConfig(activity);
    }

    /** Content is laid out under the status bar. */
    public StatusBarConfig setOverlay(boolean overlay) {
        this.overlay = overlay;
        return this;
    }

    public StatusBarConfig setColor(int color) {
        this.color = color;
        return this;
    }

    /** Light (white) status bar icons and text; false gives dark ones. */
    public StatusBarConfig setLightText(boolean lightText) {
        this.lightText = lightText;
        return this;
    }

    public StatusBarConfig setVisible(boolean visible) {
        this.visible = visible;
        return this;
    }

    /** A transparent bar over full-screen content. */
    public StatusBarConfig setFullScreen() {
        this.overlay = true;
        this.color = Color.TRANSPARENT;
        return this;
    }

    public void apply() {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        if (window == null) {
            return;
        }
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (overlay) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        }
        if (!visible) {
            flags |= View.SYSTEM_UI_FLAG_FULLSCREEN;
        }
        // Dark icons need the light-status-bar flag, which exists only from API 23. Below that,
        // the request is ignored and the icons stay light.
        if (!lightText && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        // The bar colour only shows when the translucent flag is cleared and the window draws the
        // system bar backgrounds.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // With overlay on, the colour from setColor is ignored. Example:
        // setFullScreen().setLightText(false) on API 23 gives STABLE | LAYOUT_FULLSCREEN |
        // LIGHT_STATUS_BAR and a transparent bar.
        window.setStatusBarColor(overlay ? Color.TRANSPARENT : color);
        // setSystemUiVisibility replaces the whole flag set, so flags set earlier on this decor
        // view are dropped.
        window.getDecorView().setSystemUiVisibility(flags);
    }
}
