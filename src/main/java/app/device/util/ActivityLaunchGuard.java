/*
 * Gates a one-time display for an activity. tryShow first returns when the application channel
 * contains any of three decoded markers, then returns when the static shown flag is set. Otherwise
 * it calls onDisplay and sets the flag. There is no opt-out check here, and onReset and onClear
 * forward to reset and clear.
 */
package app.device.util;

import android.app.Activity;

import app.core.base.common.device.startup.ApplicationHolder;
import app.util.strings.StringDecoder;

import org.jetbrains.annotations.NotNull;

public class ActivityLaunchGuard {


    public static boolean shown;


    public static void reset() {
    }

    /**
     * Reads the channel from ApplicationHolder for each test and returns true on the first marker
     * found; short-circuit || skips the remaining tests.
     */
    public static boolean isFlagged() {
        return ApplicationHolder.getInstance().channel.contains(StringDecoder.decode(""))
                || ApplicationHolder.getInstance().channel.contains(StringDecoder.decode(""))
                || ApplicationHolder.getInstance().channel.contains(StringDecoder.decode(""));
    }


    public static void tryShow(Activity activity, String type) {
        if (isFlagged()) {
            return;
        }
        if (shown) {
            return;
        }
        onDisplay(activity, type);
        // Set after onDisplay returns, so a throw from onDisplay leaves it false and the next call
        // tries again.
        shown = true;
    }


    public static void onPrepare(@NotNull Activity activity) {
    }

    public static void onDisplay(Activity activity, String type) {

    }

    public static void onRecord(@NotNull String adType, @NotNull String posType) {
    }


    public static void clear() {
    }

    public static void onSetup(@NotNull Activity activity) {

    }

    public static void onReset() {
        reset();
    }

    public static void onClear() {
        clear();
    }
}
