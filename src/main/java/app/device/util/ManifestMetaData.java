/*
 * Reads one string entry from the application's manifest meta-data and keeps it in a static cache.
 */
package app.device.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import app.device.ApplicationHolder.AppInitializer;
import app.reflect.StringResources;

public class ManifestMetaData {

    public static String cachedValue = "";

    public static String getMetaData() {

        // An empty or null cache means a lookup on every call, so a missing entry is looked up
        // again each time.
        if (!TextUtils.isEmpty(cachedValue)) return cachedValue;
        try {
            Context ctx = AppInitializer.getInstance().getApplication();
            if (!TextUtils.isEmpty(cachedValue)) return cachedValue;
            ApplicationInfo ai = ctx.getPackageManager().getApplicationInfo(ctx.getPackageName(),
                    PackageManager.GET_META_DATA);
            // Bundle.getString returns null for an absent key, and that null is what gets cached
            // and returned.
            cachedValue = ai.metaData.getString(StringResources.StringDecoder.decode(""));
        } catch(PackageManager.NameNotFoundException nnf) {
            nnf.printStackTrace();
        }
        return cachedValue;
    }

}
