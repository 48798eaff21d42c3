/*
 * Holds one static SharedPreferences file that init opens, and wraps the reads and the boolean
 * write in try blocks. init must run before any other call; otherwise prefs is null and each call
 * ends in its catch block.
 */
package app.device.util;

import android.content.Context;
import android.content.SharedPreferences;

import app.reflect.StringResources;

public class PrefsHelper {
    public static SharedPreferences prefs;

    public static void init(Context ctx) {
        prefs = ctx.getSharedPreferences(StringResources.StringDecoder.decode(""), Context.MODE_PRIVATE);
    }

    public static void putBoolean(String key, boolean val) {
        try {
            prefs.edit().putBoolean(key, val).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getString(String key, String defaultVal) {
        try {
            return prefs.getString(key, defaultVal);
        } catch (Exception e) {
        }
        // If the read fails, the result is an empty string, not defaultVal.
        return "";
    }

    public static long getLong(String key, long defaultVal) {
        try {
            return prefs.getLong(key, defaultVal);
        } catch (Exception e) {
        }
        // If the read fails, the result is 0, not defaultVal, whereas getBoolean returns
        // defaultVal on failure.
        return 0;
    }

    public static boolean getBoolean(String key, boolean defaultVal) {
        try {
            return prefs.getBoolean(key, defaultVal);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultVal;
    }
}
