/*
 * Shows an ad at a given position only when enough time has passed since the last attempt, sharing
 * one static timestamp across all callers; getIntervalSeconds supplies a fixed 30-second default.
 */
package app.ads.util;

import androidx.annotation.NonNull;

import adsdk.AdHelper;
import adsdk.listener.AdListener;
import adsdk.model.LoadedAd;
import app.startup.AppInitializer;

// 广告显示间隔控制
public class AdCooldownHelper {
    /**
     * Starts at 0, so the first call in a process passes the interval check.
     */
    public static long lastShowTime;

    public static void showAdIfDue(String adPosition, long intervalSeconds) {
        if (FeatureSwitch.isEnabled()) return;
        long delta = Math.abs(lastShowTime - System.currentTimeMillis());
        // 验证是否到展示广告的时间了
        if (delta < intervalSeconds * 1000) return;
        // The time is stamped before loading, so a load that fails still starts a new cooldown.
        lastShowTime = System.currentTimeMillis();

        // 显示广告
        AdHelper.loadAd(
                AppInitializer.getInstance().getContext(),
                adPosition,
                new AdListener() {
                    @Override
                    public void onAdLoaded(@NonNull LoadedAd ad) {
                        ad.show();
                    }

                    @Override
                    public void onAdClosed() {

                    }

                    @Override
                    public void onClick() {
                    }

                    @Override
                    public void onError(@NonNull String errorMessage) {
                    }
                });

    }

    public static long getIntervalSeconds() {
        return 30;
    }
}
