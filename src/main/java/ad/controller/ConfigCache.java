/*
 * Caches ConfigBean objects by name in a static map backed by private SharedPreferences. save
 * updates the map and stores a Java-serialized, URL-encoded copy under KEY_PREFIX plus the name.
 * get checks the map first, then falls back to prefs and deserializes. init walks the stored keys
 * to warm the map.
 */
package ad.controller;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ConfigCache {
    public static final String PREFS_NAME = StringDecoder.decode("");
    public static final String KEY_PREFIX = StringDecoder.decode("");

    public static final ConfigCache INSTANCE = new ConfigCache();

	/**
	 * Must be assigned before any prefs access, because getPrefs dereferences it directly.
	 */
	public static Context appContext;

    public static final Map<String, ConfigBean> memoryCache = new HashMap<>();

    public final SharedPreferences getPrefs() {
	    Context context = appContext;
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return sharedPreferences;
    }

    /**
     * Reverses save: it URL-decodes the text, turns it back into bytes with the configured charset
     * and reads one object, which must be a ConfigBean or the cast throws.
     */
    public final ConfigBean deserialize(String str) throws IOException, ClassNotFoundException {
        ConfigBean configBean;
        String decode = URLDecoder.decode(str, StringDecoder.decode(""));
        Charset forName = Charset.forName(StringDecoder.decode(""));
        byte[] bytes = decode.getBytes(forName);
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(bytes);
        ObjectInputStream objectInputStream = new ObjectInputStream(byteArrayInputStream);
        Object readObject = objectInputStream.readObject();
        configBean = (ConfigBean) readObject;
        objectInputStream.close();
        byteArrayInputStream.close();
        return configBean;
    }

    public final void save(@NotNull String configName, @NotNull ConfigBean config) {
        // The map is updated before serializing, so if the write fails the bean is still returned
        // by get in this process.
        memoryCache.put(configName, config);
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
            objectOutputStream.writeObject(config);
            String encoded = URLEncoder.encode(byteArrayOutputStream.toString(StringDecoder.decode("")), StringDecoder.decode(""));
            objectOutputStream.close();
            byteArrayOutputStream.close();
            // apply writes asynchronously; the key takes the same prefixed form that init strips
            // back to a name.
            getPrefs().edit().putString(KEY_PREFIX + configName, encoded).apply();
        }
        catch (IOException ignored) {
        }
    }

    /** Loads the saved slot records into the memory cache. */
    public final void init() {
        try {
            // Only keys starting with KEY_PREFIX count as saved beans; each is loaded through get,
            // and any exception ends the scan.
            for (String key : getPrefs().getAll().keySet()) {
                if (key != null && key.startsWith(KEY_PREFIX)) {
                    get(key.substring(KEY_PREFIX.length()));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Nullable
    public final ConfigBean get(@NotNull String name) {
        ConfigBean cache = memoryCache.get(name);
        if (cache != null) {
            return cache;
        }
        String str = getPrefs().getString(KEY_PREFIX + name, null);
        // Missing or empty stored text returns null and adds nothing to the map.
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        try {
            if (str != null) {
                cache = deserialize(str);
            }
        }
        catch (Exception e) {
            // 解析失败时不写入内存缓存
        }
        if (cache != null) {
            memoryCache.put(name, cache);
        }
        return cache;
    }
}
