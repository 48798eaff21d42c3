/*
 * Reads a cache version number from shared preferences under a fixed key, returning 2 when nothing
 * is stored.
 */
package app.ads.util;

import app.startup.AppInitializer;
import app.reflect.StringResources;

public class CacheVersion {
    public static final String CACHE_KEY = StringResources.StringDecoder.decode("");

    public static int getCacheVersion() {
        return SharedPrefsHelper.getInstance(AppInitializer.getInstance().getContext()).getInt(CACHE_KEY, 2);
    }
}
