/*
 * Fetches a Tencent splash ad for one slot without displaying it and reports its lifecycle to an
 * AdLoadCallback. load requires a loaded AdConfig that holds a specific extra value and a current
 * activity from ActivityTracker. When any of these is missing, it reports an error and returns. It
 * then builds a SplashAD whose listener tracks the countdown to tell a skip from a natural
 * dismissal, and calls fetchAdOnly. Once the ad loads, a SplashAdView2 wrapping it is handed to
 * onSuccess.
 */
package ad.controller;

import android.content.Context;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import app.ads.sdk.ActivityTracker;
import app.ads.config.AdConfigManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 腾讯广点通开屏广告
 */
public final class TencentSplashAd extends BaseAdLoader2 {

    public final String posId;
    /**
     * Assigned before fetchAdOnly runs, which matters because onADLoaded passes this field to
     * SplashAdView2.
     */
    public SplashAD splashAd;

    public TencentSplashAd(@NotNull Context context, @Nullable AdConfig.AdUnit settings, @NotNull String posId) {
        super(context, settings, posId);
        this.posId = posId;
    }

    @Override
    public void load(@NotNull final AdLoadCallback callback, final int index) {
        AppLog.debug(DownloadManager.decode(""));
        AdConfig config = AdConfigManager.getConfig();
        // A null config skips this whole block and falls through to the error at the end.
        if (config != null) {
            if (config.findExtraValue(DownloadManager.decode("")) == null) {
                callback.onError(DownloadManager.decode(""));
                return;
            } else if (ActivityTracker.getActivity() == null) {
                callback.onError(DownloadManager.decode(""));
                return;
            } else {
                AdReporter.logError(posId, AdPlatforms.TENCENT.SPLASH, request.adUnitId);
                splashAd = new SplashAD(ActivityTracker.getActivity(), request.adUnitId, new SplashADListener() {
                    // Updated by onADPresent and onADTick; remainingMillis stays 0 until the first
                    // tick, so a dismissal before any tick is never counted as a skip.
                    public long lastSeenTime;
                    public long remainingMillis;

                    @Override
                    public void onADClicked() {
                        callback.onAdClicked();
                        AdReporter.logClick(posId, AdPlatforms.TENCENT.SPLASH, request.adUnitId);
                    }

                    @Override
                    public void onADDismissed() {
                        // closed before the countdown ran out counts as a skip
                        boolean condition = System.currentTimeMillis() - lastSeenTime < remainingMillis;
                        // Example: last tick at t=10000 with 3000 ms left; a dismissal at t=10500
                        // gives 500 < 3000, a skip, while one at t=13200 gives 3200 ≥ 3000, a
                        // normal dismiss.
                        if (condition) {
                            callback.onAdSkipped();
                            AdReporter.logTrace(posId, AdPlatforms.TENCENT.SPLASH, request.adUnitId);
                            return;
                        }
                        callback.onAdDismiss();
                        AdReporter.logShowEnd(posId, AdPlatforms.TENCENT.SPLASH, request.adUnitId);
                    }

                    @Override
                    public void onADExposure() {
                        AppLog.debug(DownloadManager.decode(""));
                    }

                    @Override
                    public void onADLoaded(long remainTime) {
                        AppLog.debug(DownloadManager.decode(""));
                        // remainTime is ignored here; the slot index from load is passed through
                        // to the wrapper.
                        callback.onSuccess(new SplashAdView2(splashAd, callback, posId, index));
                        AdReporter.logLoaded(posId, AdPlatforms.TENCENT.SPLASH, request.adUnitId);
                    }

                    @Override
                    public void onADPresent() {
                        // Resets the reference time but keeps remainingMillis from the last tick.
                        lastSeenTime = System.currentTimeMillis();
                        AdReporter.logVerbose(posId, AdPlatforms.TENCENT.SPLASH, request.adUnitId);
                        AppLog.debug(DownloadManager.decode("") + posId);
                    }

                    @Override
                    public void onADTick(long remainTime) {
                        lastSeenTime = System.currentTimeMillis();
                        remainingMillis = remainTime;
                        AppLog.debug(DownloadManager.decode("") + remainTime + DownloadManager.decode(""));
                    }

                    @Override
                    public void onNoAD(@NotNull AdError er) {
                        // No-ad failures pass the SDK's own message on directly, unlike the other
                        // error paths.
                        callback.onError(er.getErrorMsg());
                        AdReporter.logWarning(posId, AdPlatforms.TENCENT.SPLASH, request.adUnitId);
                    }
                });
                // Only fetches the ad; nothing in this class shows it.
                splashAd.fetchAdOnly();
                return;
            }
        }
        // Reached only when no config is loaded.
        callback.onError(DownloadManager.decode(""));
    }
}
