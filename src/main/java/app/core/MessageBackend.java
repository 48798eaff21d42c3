/*
 * Exposes the preference store as one shared instance with extra method names; each method passes
 * its arguments unchanged to the inherited put or get, so a value written with putValue or post is
 * read back by any getter given the same prefName and key. The instance is built when the nested
 * Holder class is first used, and the app.core.storage subclass holds its own separate instance.
 */
package app.core;

import android.content.Context;

import androidx.annotation.NonNull;

import app.device.util.PreferenceCache;

/**
 * The encrypted preference store ({@link PreferenceCache}) under the names the payment and ad code use:
 * putValue/post = put, getValue/fetch/read = get.
 */
public class MessageBackend extends PreferenceCache {

    public static class Holder {
        public static final MessageBackend INSTANCE = new MessageBackend();
    }

    public static MessageBackend getInstance() {
        return Holder.INSTANCE;
    }

    public void putValue(Context context, String prefName, String key, Object value) {
        put(context, prefName, key, value);
    }

    public void post(Context context, String prefName, String key, Object value) {
        put(context, prefName, key, value);
    }

    public <T> T getValue(Context context, String prefName, String key, @NonNull T defaultValue) {
        return get(context, prefName, key, defaultValue);
    }

    public <T> T fetch(Context context, String prefName, String key, @NonNull T defaultValue) {
        return get(context, prefName, key, defaultValue);
    }

    public <T> T read(Context context, String prefName, String key, @NonNull T defaultValue) {
        return get(context, prefName, key, defaultValue);
    }

    /**
     * The boolean default is boxed, which makes get return a Boolean that is unboxed here.
     */
    public boolean getBoolean(Context context, String prefName, String key, boolean defaultValue) {
        return get(context, prefName, key, defaultValue);
    }

    public int getInt(Context context, String prefName, String key, int defaultValue) {
        return get(context, prefName, key, defaultValue);
    }
}
