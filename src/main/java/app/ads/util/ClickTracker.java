/*
 * Stores boolean marks and a first-seen timestamp in SharedPrefsHelper under keys fixed in the
 * static block. setFlag and isFlagSet share one key, while setEnabled, setMarked and isMarked
 * append a caller suffix to a prefix so each suffix gets its own entry. Every call fetches the
 * helper through the application context held by ApplicationHolder, so that must be initialised
 * before any call.
 */
package app.ads.util;

import android.content.Context;
import app.startup.ApplicationHolder;
import app.util.strings.StringDecoder;

public class ClickTracker {


    public static final String KEY_INSTALL_TIME_UNUSED = StringDecoder.decode("");
    public static final String keyPrefix;
    public static final String keyFlag;
    public static final String keyMarkPrefix;

    static {
        StringDecoder.decode("");
        keyPrefix = StringDecoder.decode("");
        StringDecoder.decode("");
        keyFlag = StringDecoder.decode("");
        keyMarkPrefix = StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
    }

    public static void setFlag() {
        SharedPrefsHelper prefs = SharedPrefsHelper.getInstance(
                ApplicationHolder.AppInitializer.getInstance().getContext());
        prefs.putBoolean(keyFlag, true);
    }

    public static void setEnabled(String suffix) {
        SharedPrefsHelper prefs = SharedPrefsHelper.getInstance(
                ApplicationHolder.AppInitializer.getInstance().getContext());
        prefs.putBoolean(keyPrefix + suffix, true);
    }

    public static long getInstallTime() {
        Context context = ApplicationHolder.AppInitializer.getInstance().getContext();
        // -1 means no time has been stored yet.
        long installTime = SharedPrefsHelper.getInstance(context).getLong(KEY_INSTALL_TIME_UNUSED, -1L);
        // On the first call the current time is saved and returned, and later calls return the
        // saved value. The stored value comes from a second currentTimeMillis call, so it can be a
        // few milliseconds later than what this first call returns.
        if (installTime == -1L) {
            installTime = System.currentTimeMillis();
            SharedPrefsHelper.getInstance(context)
                    .putLong(KEY_INSTALL_TIME_UNUSED, System.currentTimeMillis());
        }
        return installTime;
    }

    public static void setMarked(String suffix) {
        SharedPrefsHelper prefs = SharedPrefsHelper.getInstance(
                ApplicationHolder.AppInitializer.getInstance().getContext());
        // These keys use keyMarkPrefix rather than keyPrefix, so they never collide with
        // setEnabled entries; isMarked reads only these.
        prefs.putBoolean(keyMarkPrefix + suffix, true);
    }

    public static boolean isFlagSet() {
        SharedPrefsHelper prefs = SharedPrefsHelper.getInstance(
                ApplicationHolder.AppInitializer.getInstance().getContext());
        // Returns false until setFlag has been called.
        return prefs.getBoolean(keyFlag, false);
    }

    public static boolean isMarked(String suffix) {
        SharedPrefsHelper prefs = SharedPrefsHelper.getInstance(
                ApplicationHolder.AppInitializer.getInstance().getContext());
        return prefs.getBoolean(keyMarkPrefix + suffix, false);
    }

}
