/*
 * Wraps a loaded KsInterstitialAd and shows it on the activity that ActivityTracker reports as
 * resumed. show only logs and returns when no activity is resumed or that activity is finishing,
 * so the ad is not opened over a closing screen.
 */
package ad.controller;

import app.ads.sdk.ActivityTracker;

import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsVideoPlayConfig;

import org.jetbrains.annotations.NotNull;

import runtime.jvm.internal.Preconditions;

public final class KsInterstitialTask extends AdBase {

    public final KsInterstitialAd ad;

    public KsInterstitialTask(@NotNull KsInterstitialAd ad) {
        Preconditions.checkNotNullParameter(ad, StringCipher.decode(""));
        this.ad = ad;
    }

    @Override
    public void show() {
        // getResumedActivity is called again for the show call, so the activity passed there is
        // looked up separately from the one checked here.
        if (ActivityTracker.getResumedActivity() == null
                || ActivityTracker.getResumedActivity().isFinishing()) {
            AppLog.info(StringCipher.decode(""));
            return;
        }
        AppLog.info(StringCipher.decode(""));
        // A play config from the builder with no options set.
        KsVideoPlayConfig config = new KsVideoPlayConfig.Builder()
                .build();
        ad.showInterstitialAd(ActivityTracker.getResumedActivity(), config);
    }

}
