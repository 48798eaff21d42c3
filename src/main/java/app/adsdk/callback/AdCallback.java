package app.adsdk.callback;

import app.adsdk.ad.LoadedAd;

/** Events of one splash ad load (app.adsdk.AdSdk.loadAd). */
public interface AdCallback {
    /** The ad is on screen. */
    default void onAdShow(LoadedAd ad) {
    }

    /** The ad loaded; the listeners that only care about the ad being shown get onAdShow. */
    default void onAdLoaded(LoadedAd ad) {
        onAdShow(ad);
    }

    void onAdClicked();

    /** The ad was skipped or ended. */
    void onAdDismiss();

    void onError(String error);
}
