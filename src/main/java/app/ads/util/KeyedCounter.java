package app.ads.util;

import android.content.Context;
import app.device.util.PreferenceCache;
import app.startup.ApplicationHolder;
import app.reflect.StringResources.StringDecoder;

public class KeyedCounter {

    public static final String prefFileName = StringDecoder.decode("");

    static {
        StringDecoder.decode("");
    }

    /**
     * Reads the current count for a given key.
     *
     * @param key The unique identifier for the counter.
     * @return The current count.
     */
    public static int readCount(String key) {
        Context context = ApplicationHolder.AppInitializer.getInstance().getContext();
        return PreferenceCache.getInstance()
                .get(context, prefFileName, StringDecoder.decode("") + key, 0);
    }

    /**
     * Increments the count for a given key and returns the new count.
     *
     * @param key The unique identifier for the counter.
     * @return The newly incremented count.
     */
    public static int incrementKeyedCount(String key) {
        Context context = ApplicationHolder.AppInitializer.getInstance().getContext();
        int count = 1 + readCount(key);
        PreferenceCache.getInstance().put(context, prefFileName, StringDecoder.decode("") + key, count);
        return count;
    }
}
