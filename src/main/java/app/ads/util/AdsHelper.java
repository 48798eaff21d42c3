package app.ads.util;

import android.content.Context;

import app.startup.ApplicationHolder;

/** Launch records of the main screen, kept where LaunchCountPrefs reads them (SharedPrefsHelper, first value 1). */
public final class AdsHelper {
    private AdsHelper() {
    }

    /** Counts one more launch under the key. */
    public static void recordLaunch(String key) {
        Context context = ApplicationHolder.AppInitializer.getInstance().getContext();
        SharedPrefsHelper prefs = SharedPrefsHelper.getInstance(context);
        prefs.putInt(key, prefs.getInt(key, 1) + 1);
    }
}
