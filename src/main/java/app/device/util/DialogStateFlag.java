package app.device.util;

import android.app.Activity;

/** Sets an activity's status bar colour, through {@link StatusBarHelper}. */
public final class DialogStateFlag {
    private DialogStateFlag() {
    }

    public static void setStatusBarColor(Activity activity, int color) {
        StatusBarHelper.applyStatusBar(activity, true, color);
    }
}
