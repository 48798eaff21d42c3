/*
 * Wraps one private SharedPreferences file with typed get and put calls for strings, ints and
 * booleans. It is reached through getInstance or through subclasses, which share the same file.
 * The file is looked up on every call from PaymentSdk's context.
 */
package app.system.sdk.core;

import android.content.Context;
import android.content.SharedPreferences;

import sdk.core.PaymentSdk;

/**
 * Key-value store of the payment and account code (pay page count, register time, rating flag...).
 * The other package names the code imports extend this class and use the same file.
 */
public class Preferences {
    private static final String FILE = "pay_common_preferences";
    private static final Preferences INSTANCE = new Preferences();

    protected Preferences() {
    }

    public static Preferences getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        Context context = PaymentSdk.getInstance().getContext();
        // Null when PaymentSdk has no context yet; then every getter returns its default and every
        // putter does nothing.
        return context == null ? null : context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public String getString(String key, String defValue) {
        SharedPreferences p = prefs();
        return p == null ? defValue : p.getString(key, defValue);
    }

    public void putString(String key, String value) {
        SharedPreferences p = prefs();
        if (p != null) {
            // apply() updates memory at once and writes the file in the background, so a following
            // get sees the new value right away.
            p.edit().putString(key, value).apply();
        }
    }

    public int getInt(String key, int defValue) {
        SharedPreferences p = prefs();
        return p == null ? defValue : p.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        SharedPreferences p = prefs();
        if (p != null) {
            p.edit().putInt(key, value).apply();
        }
    }

    public boolean getBoolean(String key, boolean defValue) {
        SharedPreferences p = prefs();
        return p == null ? defValue : p.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        SharedPreferences p = prefs();
        if (p != null) {
            p.edit().putBoolean(key, value).apply();
        }
    }
}
