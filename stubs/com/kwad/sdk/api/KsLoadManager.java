// Stand-in for the Kuaishou ad SDK com.kwad.sdk.api, which no registry serves: only the members the app calls; no ad is ever served.
package com.kwad.sdk.api;

import java.util.List;

/** Every load ends in the listener's own onError (no ad). */
public class KsLoadManager {
    static final int NO_AD = 40003;
    static final String NO_AD_MSG = "no ad";

    public interface SplashScreenAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onSplashScreenAdLoad(KsSplashScreenAd ad);
    }

    public interface InterstitialAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onInterstitialAdLoad(List<? extends KsInterstitialAd> adList);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String msg);

        void onFullScreenVideoResult(List<? extends KsFullScreenVideoAd> adList);

        void onFullScreenVideoAdLoad(List<? extends KsFullScreenVideoAd> adList);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String msg);

        void onRewardVideoResult(List<? extends KsRewardVideoAd> adList);

        void onRewardVideoAdLoad(List<? extends KsRewardVideoAd> adList);
    }

    /**
     * Every load here posts onError with the same fixed code and message to the main thread, and
     * no load or result callback is ever called; the Kuaishou SDK instead requests an ad and
     * reports a loaded ad through the load callbacks.
     */
    public void loadSplashScreenAd(KsScene scene, final SplashScreenAdListener listener) {
        if (listener != null) {
            KsAdSDK.post(() -> listener.onError(NO_AD, NO_AD_MSG));
        }
    }

    public void loadInterstitialAd(KsScene scene, final InterstitialAdListener listener) {
        if (listener != null) {
            KsAdSDK.post(() -> listener.onError(NO_AD, NO_AD_MSG));
        }
    }

    public void loadFullScreenVideoAd(KsScene scene, final FullScreenVideoAdListener listener) {
        if (listener != null) {
            KsAdSDK.post(() -> listener.onError(NO_AD, NO_AD_MSG));
        }
    }

    public void loadRewardVideoAd(KsScene scene, final RewardVideoAdListener listener) {
        if (listener != null) {
            KsAdSDK.post(() -> listener.onError(NO_AD, NO_AD_MSG));
        }
    }
}
