/*
 * Stores and reads typed values in SharedPreferences through a StringCipher. The file name goes
 * through hashKey and each key through hashValue, and each value is turned into text and encrypted
 * before it is saved as a string. get parses the decrypted text back into the type of the caller's
 * default value, so a key should be read with a default of the type it was written with. One
 * shared instance is reached through getInstance.
 */
package app.device.util;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import app.reflect.StringResources;

/**
 * shardPreference缓存工具类，
 * <p>
 * 1.key值与文件名经过 StringCipher 处理，内容经过加密
 * <p>
 * 2.支持 long，String，int，boolean，float
 * <p>
 *
 **/
public class PreferenceCache {

    /**
     * put, get and getPreferences all depend on this cipher giving the same hashed names for the
     * same input, otherwise stored entries cannot be found again.
     */
    public StringCipher cache;

    public PreferenceCache() {
        cache = new CipherStringCodec(StringResources.StringDecoder.decode(""));
    }

    /**
     * The instance is built when this holder class first loads, which happens on the first
     * getInstance call.
     */
    public static class CacheHolder {
        public static final PreferenceCache INSTANCE = new PreferenceCache();

        public static PreferenceCache getInstance() {
            return INSTANCE;
        }
    }

    public static PreferenceCache getInstance() {
        return CacheHolder.getInstance();
    }

    public void put(Context context, String prefName, String key, Object value) {
        SharedPreferences preferences = getPreferences(context, prefName);
        SharedPreferences.Editor editor = preferences.edit();
        //获取key
        String k = cache.hashValue(key);
        //存储内容
        String v = null;
        // Only Long, String, Integer, Boolean and Float values are stored; any other type,
        // including null, leaves v null and the method returns without writing.
        if (value instanceof Long) {
            v = cache.encrypt(Long.toString((Long) value));
        } else if (value instanceof String) {
            v = cache.encrypt((String) value);
        } else if (value instanceof Integer) {
            v = cache.encrypt(Integer.toString((Integer) value));
        } else if (value instanceof Boolean) {
            v = cache.encrypt(Boolean.toString((Boolean) value));
        } else if (value instanceof Float) {
            v = cache.encrypt(Float.toString((Float) value));
        }
        if (v == null) {
            return;
        }
        editor.putString(k, v);
        // apply writes in the background, so no result or error reaches the caller.
        editor.apply();
    }

    public <T> T get(Context context, String prefName, String key, @NonNull T defaultValue) {
        SharedPreferences preferences = getPreferences(context, prefName);
        String k = cache.hashValue(key);

        // A missing key returns the default without any decryption.
        if (!preferences.contains(k)) {
            return defaultValue;
        }

        try {
            String encryptValue = preferences.getString(k, "");
            String v = cache.decrypt(encryptValue);
            if (v == null) {
                return defaultValue;
            }
            // The runtime type of the default picks the parser: a value stored from 5L reads back
            // as Long 5 with default 0L, but as Integer 5 with default 0. Text that does not
            // parse, such as "abc" for an Integer, throws and falls through to the default.
            if (defaultValue instanceof Long) {
                return (T) Long.valueOf(v);
            } else if (defaultValue instanceof String) {
                return (T) String.valueOf(v);
            } else if (defaultValue instanceof Integer) {
                return (T) Integer.valueOf(v);
            } else if (defaultValue instanceof Boolean) {
                return (T) Boolean.valueOf(v);
            } else if (defaultValue instanceof Float) {
                return (T) Float.valueOf(v);
            }
            // Defaults of any other type are returned unchanged, even when a value is stored.
            return defaultValue;
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public final SharedPreferences getPreferences(Context context, String prefName) {
        String p = cache.hashKey(prefName);
        return context.getSharedPreferences(p, Context.MODE_PRIVATE);
    }
}
