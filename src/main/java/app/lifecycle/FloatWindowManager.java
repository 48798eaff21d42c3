/*
 * Shows and hides one overlay panel over other apps through the system window manager. It keeps
 * the window manager, panel delegate and showing flag as shared state on a single instance. show
 * must come before hide, because hide uses the window manager and root view that show stored.
 */
package app.lifecycle;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.WindowManager;

import com.dl.huanle.voice.utils.floatwindow.MinFloatWindowDelegate;

import app.permission.RecordPermissionHelper;

/**
 * 悬浮窗的显示与隐藏（需要悬浮窗权限）。
 */
public class FloatWindowManager {

    /**
     * Every caller shares this instance and its showing state.
     */
    public static final FloatWindowManager INSTANCE = new FloatWindowManager();

    public static FloatWindowManager getInstance() {
        return INSTANCE;
    }

    public WindowManager windowManager;
    public MinFloatWindowDelegate delegate;
    public boolean showing;

    public void show(Context context) {
        // A second show while the panel is visible, or a show without overlay permission, does
        // nothing.
        if (showing || !RecordPermissionHelper.isPopupPermitted(context)) {
            return;
        }
        // The application context is used so that the window and the delegate do not hold on to
        // the caller's activity.
        Context appContext = context.getApplicationContext();
        windowManager = (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);
        // The delegate is created once and reused on later shows, so the same root view is added
        // again.
        if (delegate == null) {
            delegate = new MinFloatWindowDelegate(appContext);
        }
        // Android O and later require TYPE_APPLICATION_OVERLAY for overlays; older versions use
        // TYPE_PHONE.
        int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, type,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        // The panel sits at the end edge, centred vertically.
        params.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        delegate.showPanel(1);
        windowManager.addView(delegate.rootView, params);
        showing = true;
    }

    public void hide() {
        if (!showing) {
            return;
        }
        // The root view removed here is the one that show added.
        windowManager.removeView(delegate.rootView);
        showing = false;
    }

    public boolean isShowing() {
        return showing;
    }
}
