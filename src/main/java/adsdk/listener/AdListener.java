package adsdk.listener;

import adsdk.model.LoadedAd;

/** Events of one interstitial / full-screen ad load. */
public interface AdListener {
    void onAdLoaded(LoadedAd ad);

    void onAdClosed();

    void onClick();

    void onError(String errorMessage);
}
