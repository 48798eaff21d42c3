package app.ad.loader;

import app.ads.sdk.AdSdkInitializer;
import app.ads.sdk.KuaishouInitializer;
import app.ads.sdk.ToutiaoInitializer;

/** Creates the ad networks' initializers before the ad SDK starts; each starts its network once the config is in. */
public final class AdManager {
    private AdManager() {
    }

    public static void initAll() {
        ToutiaoInitializer.Companion.getInstance();
        AdSdkInitializer.Companion.getInstance();
        KuaishouInitializer.Companion.getInstance();
    }
}
