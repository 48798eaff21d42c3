package app.sdk.core.base.common.utils;

import android.app.Activity;

import app.device.util.StatusBarHelper;

/** Colours the status bar of a screen; hands on to {@link StatusBarHelper}. */
public final class StatusBarUtil {

    private StatusBarUtil() {
    }

    public static void setColor(Activity activity, int color) {
        StatusBarHelper.applyStatusBar(activity, true, color);
    }
}
