/*
 * Shows a wrapped TTFullScreenVideoAd on the activity that ActivityTracker reports as resumed at
 * the moment show is called.
 */
package ad.controller;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import org.jetbrains.annotations.Nullable;

import app.ads.sdk.ActivityTracker;

public final class TtFullScreenAdWrapper extends AdBase {

    public final TTFullScreenVideoAd ad;

    public TtFullScreenAdWrapper(@Nullable TTFullScreenVideoAd ad) {
        this.ad = ad;
    }

    @Override
    public void show() {
        AppLog.debug(StringDecoder.decode("") + ActivityTracker.getResumedActivity());
        TTFullScreenVideoAd ttFullScreenVideoAd = ad;
        // The activity is looked up at show time, not at construction, so the ad appears over
        // whichever screen is in front.
        ttFullScreenVideoAd.showFullScreenVideoAd(ActivityTracker.getResumedActivity());
    }
}
