/*
 * Loads a Kuaishou splash-screen ad for one slot and relays its lifecycle to an AdLoadCallback.
 * load first checks that the SDK is initialized. If it is not, load starts initialization with the
 * current config and fails this call at once. Otherwise it parses the slot id as a long, logs the
 * attempt and asks the SDK's load manager for a splash ad. When an ad arrives, its view is built
 * with an interaction listener that forwards clicks, show end, skips and show errors, then stored
 * in adView and wrapped for onSuccess. Each stage is also sent to AdReporter under posId and the
 * slot id.
 */
package ad.controller;

import android.content.Context;
import android.view.View;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;

import app.ads.sdk.KuaishouInitializer;
import app.ads.config.AdConfigManager;

import java.util.Arrays;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 快手开屏广告
 */
public final class KuaishouSplashAd extends BaseAdLoader2 {

    public final String posId;
    /**
     * Set only once an ad has loaded; stays null before that or when the SDK returns a null ad.
     */
    public View adView;

    public KuaishouSplashAd(@Nullable Context context, @Nullable AdConfig.AdUnit settings, @NotNull String posId) {
        super(context, settings, posId);
        this.posId = posId;
    }

    @Override
    public void load(@NotNull final AdLoadCallback callback, int index) {
        KuaishouInitializer initializer = KuaishouInitializer.Companion.getInstance();
        // Initialization is only started here, not awaited, so a call made before the SDK is ready
        // always ends in onError.
        if (!initializer.isSdkInitialized()) {
            KuaishouInitializer initializer2 = KuaishouInitializer.Companion.getInstance();
            initializer2.init(AdConfigManager.getConfig());
            callback.onError(DownloadManager.decode(""));
            return;
        }
        // Stays 0 if parsing throws (for example "abc", or a null id, since Long.parseLong rejects
        // null), so the check below treats a literal "0" and an unparsable id the same way.
        long adId = 0;
        try {
            String str = request.adUnitId;
            adId = Long.parseLong(str);
        } catch (Exception e) {
            // a missing or non-numeric slot id leaves adId at 0
        }
        if (adId == 0) {
            callback.onError(DownloadManager.decode(""));
            return;
        }
        // Logged before the SDK request, so an attempt is recorded even when no listener method is
        // ever called.
        AdReporter.logError(posId, AdPlatforms.KUAISHOU.SPLASH, request.adUnitId);
        KsScene scene = new KsScene.Builder(adId).build();
        KsLoadManager adManager = KsAdSDK.getLoadManager();
        // The load's outcome reaches the caller only through this listener; load itself returns
        // nothing.
        adManager.loadSplashScreenAd(scene, new KsLoadManager.SplashScreenAdListener() {
            @Override
            public void onError(int i, @NotNull String msg) {
                AppLog.info(DownloadManager.decode("") + i + DownloadManager.decode("") + msg);
                AdReporter.logWarning(KuaishouSplashAd.this.posId, AdPlatforms.KUAISHOU.SPLASH, KuaishouSplashAd.this.request.adUnitId);
                AdLoadCallback adErrorSink = callback;
                Locale locale = Locale.US;
                // Formatting with Locale.US keeps the error code in ASCII digits whatever the
                // device locale is; the two-element array fills the format's varargs as code, then
                // message.
                String format = String.format(locale, DownloadManager.decode(""), Arrays.copyOf(new Object[]{Integer.valueOf(i), msg}, 2));
                adErrorSink.onError(format);
            }

            // The intermediate request result is ignored; only onError or onSplashScreenAdLoad
            // finishes the load.
            @Override
            public void onRequestResult(int i) {
            }

            @Override
            public void onSplashScreenAdLoad(@Nullable KsSplashScreenAd ksSplashScreenAd) {
                // A null ad is handled as a failed load, so onSuccess is never called without a
                // view.
                if (ksSplashScreenAd == null) {
                    AdReporter.logWarning(KuaishouSplashAd.this.posId, AdPlatforms.KUAISHOU.SPLASH, KuaishouSplashAd.this.request.adUnitId);
                    AppLog.info(DownloadManager.decode(""));
                    callback.onError(DownloadManager.decode(""));
                    return;
                }
                // The view is created with the context held by the base class, and every
                // interaction event below is tied to this one view.
                KuaishouSplashAd.this.adView = ksSplashScreenAd.getView(KuaishouSplashAd.this.context, new KsSplashScreenAd.SplashScreenAdInteractionListener() {

                    @Override
                    public void onAdClicked() {
                        AdReporter.logClick(KuaishouSplashAd.this.posId, AdPlatforms.KUAISHOU.SPLASH, KuaishouSplashAd.this.request.adUnitId);
                        callback.onAdClicked();
                    }

                    @Override
                    public void onAdShowStart() {
                        // Show start is only logged and reported; the callback gets no event for
                        // it.
                        AdReporter.logVerbose(KuaishouSplashAd.this.posId, AdPlatforms.KUAISHOU.SPLASH, KuaishouSplashAd.this.request.adUnitId);
                        AppLog.info(DownloadManager.decode(""));
                    }

                    @Override
                    public void onAdShowEnd() {
                        // The end of the show is what the callback sees as a dismissal.
                        AdReporter.logShowEnd(KuaishouSplashAd.this.posId, AdPlatforms.KUAISHOU.SPLASH, KuaishouSplashAd.this.request.adUnitId);
                        callback.onAdDismiss();
                    }

                    @Override
                    public void onAdShowError(int i, @NotNull String msg) {
                        AppLog.info(DownloadManager.decode("") + i + DownloadManager.decode("") + msg);
                        AdLoadCallback adErrorSink = callback;
                        Locale locale = Locale.US;
                        String format = String.format(locale, DownloadManager.decode(""), Arrays.copyOf(new Object[]{Integer.valueOf(i), msg}, 2));
                        adErrorSink.onError(format);
                    }

                    // Download-tips dialog events are deliberately not forwarded.
                    @Override
                    public void onDownloadTipsDialogCancel() {
                    }

                    @Override
                    public void onDownloadTipsDialogDismiss() {
                    }

                    @Override
                    public void onDownloadTipsDialogShow() {
                    }

                    @Override
                    public void onSkippedAd() {
                        // Skips are reported separately from show end, through onAdSkipped rather
                        // than onAdDismiss.
                        AdReporter.logTrace(KuaishouSplashAd.this.posId, AdPlatforms.KUAISHOU.SPLASH, KuaishouSplashAd.this.request.adUnitId);
                        callback.onAdSkipped();
                    }
                });
                // Success is reported only after adView is assigned; the container also carries
                // the callback.
                AdReporter.logLoaded(KuaishouSplashAd.this.posId, AdPlatforms.KUAISHOU.SPLASH, KuaishouSplashAd.this.request.adUnitId);
                callback.onSuccess(new AdViewContainer(KuaishouSplashAd.this.adView, callback));
            }
        });
    }
}
