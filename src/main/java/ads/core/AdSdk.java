package ads.core;

import android.app.Activity;

import ad.controller.AdConfig;
import ad.controller.AdManager;
import app.ads.config.AdConfigManager;
import app.ads.sdk.ActivityTracker;

/** Readies the ad networks for an ad screen opened after the app came back to the front. */
public final class AdSdk {
    private AdSdk() {
    }

    public static void initAdSdk(Activity activity) {
        if (activity != null) {
            ActivityTracker.INSTANCE.updateResumedActivity(activity);
        }
        AdConfig config = AdConfigManager.getConfig();
        if (config != null) {
            // starts the networks that are not started yet
            AdManager.dispatch(config, "initAdSdk");
        }
    }
}
