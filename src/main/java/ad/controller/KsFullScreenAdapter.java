/*
 * Loads one Kuaishou full-screen video for an interstitial slot and reports the outcome through
 * the ShowListener passed to load. load first checks the unit id and the Kuaishou SDK, parses the
 * unit id as a numeric position id, then asks the SDK's load manager for ads. On success, the
 * first ad gets an interaction listener that forwards click, dismiss and play-start events, and is
 * wrapped in a FullScreenTask for the caller to show. Each failure reaches the listener as an
 * AdItem tagged KsFullScreen with an AdErrorCode.
 */
package ad.controller;

import android.text.TextUtils;
import android.content.Context;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ads.loader.core.AdItem;
import app.ads.config.AdConfigManager;
import app.ads.sdk.ActivityTracker;
import app.ads.sdk.KuaishouInitializer;

/** Kuaishou full-screen video as an interstitial source (like KsInterstitialAdapter). */
public final class KsFullScreenAdapter extends BaseAdLoader4 {

    public KsFullScreenAdapter(@Nullable Context context, @Nullable AdConfig.AdUnit adSettings) {
        super(context, adSettings);
    }

    @Override
    public void load(@NotNull final AdSession adAttributes, @NotNull final ShowListener showListener) {
        // adItem comes from the base class; without a unit id the request fails at once with
        // NO_CONFIG.
        if (adItem == null || TextUtils.isEmpty(adItem.adUnitId)) {
            showListener.onAdError(new AdItem(adAttributes, AdChannel.KsFullScreen, AdErrorCode.NO_CONFIG, "no ad unit id"));
            return;
        }
        KuaishouInitializer initializer = KuaishouInitializer.Companion.getInstance();
        // If the SDK is not ready, init is started with the current config, but this request still
        // fails instead of waiting for it.
        if (initializer == null || !initializer.isSdkInitialized()) {
            if (initializer != null) {
                initializer.init(AdConfigManager.getConfig());
            }
            showListener.onAdError(new AdItem(adAttributes, AdChannel.KsFullScreen, AdErrorCode.NO_CONFIG, "kuaishou sdk not initialized"));
            return;
        }
        // Kuaishou needs a numeric position id: "123" gives 123, while "abc" or "0" leave 0 and
        // fail with NO_CONFIG.
        long positionId = 0;
        try {
            positionId = Long.parseLong(adItem.adUnitId);
        } catch (Exception e) {
            // a non-numeric unit id leaves positionId at 0
        }
        if (positionId == 0) {
            showListener.onAdError(new AdItem(adAttributes, AdChannel.KsFullScreen, AdErrorCode.NO_CONFIG, "bad ad unit id"));
            return;
        }
        KsScene scene = new KsScene.Builder(positionId).build();
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(scene, new KsLoadManager.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                AppLog.info("ks full screen error " + code + " " + msg);
                showListener.onAdError(new AdItem(adAttributes, AdChannel.KsFullScreen, AdErrorCode.AD_LOAD_FAILED, code + " " + msg));
            }

            @Override
            public void onFullScreenVideoResult(@Nullable List<? extends KsFullScreenVideoAd> adList) {
            }

            @Override
            public void onFullScreenVideoAdLoad(@Nullable List<? extends KsFullScreenVideoAd> adList) {
                // Only the first ad in the list is used; an empty list or a null first entry
                // counts as NO_FILL.
                if (adList == null || adList.isEmpty() || adList.get(0) == null) {
                    showListener.onAdError(new AdItem(adAttributes, AdChannel.KsFullScreen, AdErrorCode.NO_FILL, "no ad"));
                    return;
                }
                KsFullScreenVideoAd ad = adList.get(0);
                // The listener is attached before onAdLoaded, so playback events from a later show
                // reach showListener; skip, play-end and play-error events are ignored.
                ad.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdClicked() {
                        showListener.onAdClicked();
                    }

                    @Override
                    public void onPageDismiss() {
                        showListener.onAdClosed();
                    }

                    @Override
                    public void onSkippedVideo() {
                    }

                    @Override
                    public void onVideoPlayEnd() {
                    }

                    @Override
                    public void onVideoPlayError(int code, int extra) {
                    }

                    @Override
                    public void onVideoPlayStart() {
                        showListener.onShow();
                    }
                });
                showListener.onAdLoaded(new FullScreenTask(ad));
            }
        });
    }

    @Override
    @NotNull
    public AdChannel getType() {
        return AdChannel.KsFullScreen;
    }

    /** Shows the loaded full-screen video over the resumed activity. */
    public static final class FullScreenTask extends AdBase {
        public final KsFullScreenVideoAd ad;

        public FullScreenTask(@NotNull KsFullScreenVideoAd ad) {
            this.ad = ad;
        }

        @Override
        public void show() {
            // Without a resumed, non-finishing activity the call does nothing and no event is
            // sent.
            if (ActivityTracker.getResumedActivity() == null || ActivityTracker.getResumedActivity().isFinishing()) {
                return;
            }
            ad.showFullScreenVideoAd(ActivityTracker.getResumedActivity(), new KsVideoPlayConfig.Builder().build());
        }
    }
}
