/*
 * A static wrapper over one private SharedPreferences file, named through getText, for string and
 * long values. init must run first, because every method reads the static prefs field that it
 * sets. Writes use apply, so in-memory reads see a value at once while the disk write is queued.
 * The two numbered put methods only forward to putString and putLong.
 */
package app.logging;

import android.content.Context;
import android.content.SharedPreferences;

import static app.center.text.TextHelper.getText;

public class PrefsStore {

    /**
     * Null until init runs, and shared by all callers.
     */
    public static SharedPreferences prefs;

    public static void init(Context context) {
        prefs = context.getSharedPreferences(getText(""), Context.MODE_PRIVATE);
    }

    public static void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public static String getString(String key, String defaultValue) {
        try {
            return prefs.getString(key, defaultValue);
        } catch (Exception e) {
            return "";
        }
    }

    public static void putLong(String key, long value) {
        try {
            prefs.edit().putLong(key, value).apply();
        } catch (Exception e) {
            // Failures, such as a call made before init, are printed and the value is not stored.
            e.printStackTrace();
        }
    }

    public static long getLong(String key, long defaultValue) {
        try {
            return prefs.getLong(key, defaultValue);
        } catch (Exception e) {
            return 0;
        }
    }

    /** Same as putString (the name the payment code calls). */
    public static void putString3(String key, String value) {
        putString(key, value);
    }

    /** Same as putLong (the name the payment code calls). */
    public static void putLong3(String key, long value) {
        putLong(key, value);
    }
}
