/*
 * Sets the activity's status bar in one of two modes. When flag is true, the bar is not overlaid
 * and uses the given color. Otherwise the bar is overlaid, visible and full screen, and color is
 * ignored. Both modes use light text and end with apply.
 */
package app.device.util;

import android.app.Activity;

import app.statusbar.base.StatusBarConfig;

public class StatusBarHelper {

    public static void applyStatusBar(Activity activity, boolean flag, int color) {
        if (flag) {
            StatusBarConfig barConfig = StatusBarConfig.from(activity);
            barConfig.setOverlay(false);
            barConfig.setColor(color);
            barConfig.setLightText(true);
            barConfig.apply();
            return;
        }
        StatusBarConfig fullScreenConfig = StatusBarConfig.from(activity);
        fullScreenConfig.setOverlay(true);
        fullScreenConfig.setVisible(true);
        fullScreenConfig.setFullScreen();
        fullScreenConfig.setLightText(true);
        fullScreenConfig.apply();
    }
}
