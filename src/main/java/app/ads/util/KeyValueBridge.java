/*
 * Static helpers that store per-key flags, timestamps and counters through MessageBackend. Each
 * call passes the app context, a decoded store name and a decoded prefix joined with the caller's
 * key. Unset flags read true and unset counts read 0.
 */
package app.ads.util;

import app.core.storage.MessageBackend;
import app.startup.AppInitializer;
import app.reflect.StringResources;

public interface KeyValueBridge {

    /**
     * Writes only false, so the flag can be cleared here but never set back to true.
     */
    static void setFlag(String key) {
        MessageBackend
                .getInstance()
                .put(AppInitializer.getInstance().getContext(),
                        StringResources.StringDecoder.decode(""),
                        StringResources.StringDecoder.decode("")
                                + key,
                        false);
    }

    static void setTimestamp(String key) {
        MessageBackend
                .getInstance()
                .put(AppInitializer.getInstance().getContext(),
                        StringResources.StringDecoder.decode(""),
                        StringResources.StringDecoder.decode("")
                                + key,
                        System.currentTimeMillis());
    }

    /**
     * Returns true when nothing is stored under the key.
     */
    static boolean getFlag(String key) {
        return MessageBackend
                .getInstance()
                .getBoolean(AppInitializer.getInstance().getContext(),
                        StringResources.StringDecoder.decode(""),
                        StringResources.StringDecoder.decode("")
                                + key,
                        true);
    }

    static int getCount(String key) {
        return MessageBackend
                .getInstance()
                .getInt(AppInitializer.getInstance().getContext(),
                        StringResources.StringDecoder.decode(""),
                        StringResources.StringDecoder.decode("")
                                + key,
                        0);
    }

    static void incrementCount(String key) {

        // getCount gives 0 for an unset key, so the first call stores 1, the next stores 2, and so
        // on.
        int value = getCount(key);

        MessageBackend
                .getInstance()
                .put(AppInitializer.getInstance().getContext(),
                        StringResources.StringDecoder.decode(""),
                        StringResources.StringDecoder.decode("")
                                + key,
                        value + 1);
    }
}
