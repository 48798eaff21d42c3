/*
 * Reads the stored launch count from SharedPrefsHelper under a key fixed in the static block.
 */
package app.ads.util;

import android.content.Context;
import app.startup.ApplicationHolder;
import app.util.strings.StringDecoder;

public class LaunchCountPrefs {

    public static final String PREF_KEY_LAUNCH_COUNT;

    static {
        StringDecoder.decode("");
        PREF_KEY_LAUNCH_COUNT = StringDecoder.decode("");
    }

    public static int getLaunchCount() {
        Context context = ApplicationHolder.AppInitializer.getInstance().getContext();
        SharedPrefsHelper prefs = SharedPrefsHelper.getInstance(context);
        // Returns 1 when nothing has been stored yet; nothing in this class increases the count.
        return prefs.getInt(PREF_KEY_LAUNCH_COUNT, 1);
    }
}
