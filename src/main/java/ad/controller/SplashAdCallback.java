package ad.controller;

import org.jetbrains.annotations.Nullable;

import ads.loader.core.CachedAd;

/**
 * 开屏广告回调
 */
public interface SplashAdCallback {
    void onAdLoaded(@Nullable CachedAd ad);

    void onAdReady(boolean isAdExist);

    void onADClick();

    void onADShow();

    void onAdSkipped();

    /** Implementations override onError or onError2; each hands on to the other. */
    default void onError(@Nullable String str) {
        onError2(str);
    }

    default void onError2(@Nullable String str) {
        onError(str);
    }
}
