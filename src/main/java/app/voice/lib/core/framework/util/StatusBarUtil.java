package app.voice.lib.core.framework.util;

import android.app.Activity;

import app.device.util.StatusBarHelper;

/** Sets an activity's status bar colour, through {@link StatusBarHelper}. */
public final class StatusBarUtil {
    private StatusBarUtil() {
    }

    public static void setColor(Activity activity, int color) {
        StatusBarHelper.applyStatusBar(activity, true, color);
    }
}
