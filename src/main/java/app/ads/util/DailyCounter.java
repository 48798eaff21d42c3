/*
 * Keeps one persistent integer count in a preference file through PreferenceCache, using the
 * application context.
 */
package app.ads.util;

import android.content.Context;
import app.device.util.PreferenceCache;
import app.startup.ApplicationHolder;
import app.reflect.StringResources.StringDecoder;

public class DailyCounter {

    public static final String prefFileName = StringDecoder.decode("");
    public static final String prefKey = StringDecoder.decode("");

    /**
     * Reads the stored count through getCount and writes back that value plus one under the same
     * file and key.
     */
    public static void incrementCount() {
        Context context = ApplicationHolder.AppInitializer.getInstance().getContext();
        PreferenceCache.getInstance()
                .put(context,prefFileName,prefKey,getCount()+1);
    }

    public static int getCount() {
        Context context = ApplicationHolder.AppInitializer.getInstance().getContext();
        // Returns 0 when no value is stored yet.
        return PreferenceCache.getInstance()
                .get(context,prefFileName,prefKey,0);
    }


}
