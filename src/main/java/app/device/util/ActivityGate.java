/*
 * Gates a one-time display for an activity through the static shown flag. tryShow returns early
 * when shown is already set, when the application channel contains a decoded marker, or when
 * FlagUtils reports an opt-out. Otherwise it calls onDisplay and then sets shown. The on-prefixed
 * methods forward to reset, clear and record.
 */
package app.device.util;

import android.app.Activity;

import app.ads.util.FlagUtils;
import app.core.base.common.device.startup.ApplicationHolder;
import app.util.strings.StringDecoder;

public class ActivityGate {

    /**
     * Set by tryShow after onDisplay returns; while it is true, every later tryShow call returns
     * at once.
     */
    public static boolean shown;

    public static void reset() {
    }

    public static boolean isFlagged() {
        return ApplicationHolder.getInstance().channel.contains(StringDecoder.decode(""));
    }


    public static void tryShow(Activity activity, String type) {
        if (shown) {
            return;
        }
        if (isFlagged()) {
            return;
        }
        // Only the opt-out exit is logged; the two exits above return silently.
        if (FlagUtils.isOptedOut()) {
            DebugLog.error(StringDecoder.decode(""), StringDecoder.decode(""));
            return;
        }
        onDisplay(activity, type);
        // Set after onDisplay, so an exception from onDisplay leaves the flag false and a later
        // call tries again.
        shown = true;
    }

    public static void onDisplay(Activity activity, String type) {

    }


    public static void record(String adType, String posType) {

    }

    public static void clear() {

    }

    public static void onReset() {
        reset();
    }

    public static void onClear() {
        clear();
    }

    public static void onRecord(String adType, String posType) {
        record(adType, posType);
    }
}
