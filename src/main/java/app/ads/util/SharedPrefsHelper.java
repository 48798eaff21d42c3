/*
 * Wraps one private SharedPreferences file per name and hands out cached instances from a static
 * map, so every caller asking for the same name shares one object. Writes go through apply(),
 * which updates memory at once and persists in the background. Reads return the supplied default
 * when a key is absent. isBlank decides when the default file name replaces the requested one.
 */
package app.ads.util;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.collection.SimpleArrayMap;

import java.text.SimpleDateFormat;
import java.util.Locale;

import app.util.strings.StringDecoder;

/**
 * 用于管理SharedPreferences值的实用类。
 */

public class SharedPrefsHelper {

    static {
        new SimpleDateFormat(
                StringDecoder.decode(""),
                Locale.getDefault()
        );
    }
    public SharedPreferences prefs;

    @SuppressWarnings("ConstantConditions")
    public SharedPrefsHelper(String sharedPrefsName, Context c) {
        // MODE_PRIVATE keeps the file readable only by this app.
        this.prefs = c.getSharedPreferences(sharedPrefsName, Context.MODE_PRIVATE);
    }

    public static SharedPrefsHelper getInstance(Context context) {
        return getNamedInstance("", context);
    }

    public static SimpleArrayMap<String, SharedPrefsHelper> instances = new SimpleArrayMap<>();

    /**
     * The Context matters only when a name is first seen; later calls reuse the cached helper
     * whatever Context they pass.
     */
    public static SharedPrefsHelper getNamedInstance(String sharedPrefsName, Context context) {
        // Null, empty or all-whitespace names, including the empty one passed by getInstance, fall
        // back to one decoded default name.
        if (isBlank(sharedPrefsName)) {
            sharedPrefsName = StringDecoder.decode("");
        }
        SharedPrefsHelper sharedPrefsHelper = instances.get(sharedPrefsName);
        if (sharedPrefsHelper == null) {
            sharedPrefsHelper = new SharedPrefsHelper(sharedPrefsName, context);
            try {
                // If caching throws, the new helper is still returned, but a later call will
                // create another one.
                instances.put(sharedPrefsName, sharedPrefsHelper);
            } catch (Exception e) {
            }
        }
        return sharedPrefsHelper;
    }

    public void putString(@NonNull String key, @NonNull String value) {
        prefs.edit().putString(key, value).apply();
    }

    public void putInt(@NonNull String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public void putLong(@NonNull String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    public void putBoolean(@NonNull String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public String getString(@NonNull String key) {
        // Missing keys read as the empty string.
        return getStringOrDefault(key, "");
    }

    public String getStringOrDefault(@NonNull String key, @NonNull String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public int getInt(@NonNull String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public long getLong(@NonNull String key, long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }

    public boolean getBoolean(@NonNull String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public static boolean isBlank(String source) {
        if (source == null) {
            return true;
        }
        int strLen = source.length();
        for (int i = 0; i < strLen; i++) {
            if (!Character.isWhitespace(source.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
