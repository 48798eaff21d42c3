/*
 * Loads one full-screen video ad through the KsAdSDK load manager and plays it in the activity
 * that is currently resumed. fetch checks that the SDK is initialized, turns the configured ad
 * unit id into a numeric scene id and requests an ad. The first ad returned is stored in
 * fullScreenAd, and an interaction listener is attached to it that relays clicks, playback start
 * and dismissal back to this loader. isReady and show both depend on fullScreenAd, so show only
 * has an effect after a load has succeeded. Every failure is reported through onError and leaves
 * fullScreenAd as it was.
 */
package ad.controller;

import android.content.Context;

import app.ads.sdk.ActivityTracker;
import app.ads.config.AdConfigManager;
import app.ads.sdk.KuaishouInitializer;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import runtime.jvm.internal.Preconditions;

/**
 * The channel is set once in the constructor and returned by getSlot.
 */
public final class FullScreenVideoAdHolder extends BaseAdLoader {
    public KsFullScreenVideoAd fullScreenAd;
    @NotNull
    public final AdChannel channel;

    @Override // ad.controller.BaseAdLoader
    @NotNull
    public AdChannel getSlot() {
        return this.channel;
    }

    public FullScreenVideoAdHolder(@NotNull Context context, @NotNull AdConfig.AdUnit adSlot, @NotNull AdChannel channel) {
        super(context, adSlot);
        Preconditions.checkParameter(context, StringDecoder.decode(""));
        Preconditions.checkParameter(adSlot, StringDecoder.decode(""));
        Preconditions.checkParameter(channel, StringDecoder.decode(""));
        this.channel = channel;
    }

    @Override // ad.controller.BaseAdLoader
    public boolean isReady() {
        // Readiness is only whether an ad object is stored. Nothing else about the ad is checked.
        return this.fullScreenAd != null;
    }

    @Override // ad.controller.BaseAdLoader
    public void fetch() {
        KuaishouInitializer kuaishouInitializer = KuaishouInitializer.Companion.get();
        // If the SDK is not initialized yet, initialization is started with the current config and
        // this fetch fails at once rather than waiting. A later fetch has to be made once
        // initialization is done.
        if (!kuaishouInitializer.isSdkInitialized()) {
            KuaishouInitializer kuaishouInitializer2 = KuaishouInitializer.Companion.get();
            kuaishouInitializer2.init(AdConfigManager.INSTANCE.getConfig());
            onError(StringDecoder.decode(""));
            return;
        }
        // Stays 0 when parsing fails, so the check below turns a null or non-numeric adUnitId into
        // one error path. For example, "12345" gives 12345, while "abc" and "0" both lead to
        // onError.
        long sceneId = 0;
        try {
            String sceneIdText = this.adConfig.adUnitId;
            sceneId = Long.parseLong(sceneIdText);
        } catch (Exception ignored) {
        }
        if (sceneId == 0) {
            onError(StringDecoder.decode(""));
            return;
        }
        KsScene scene = new KsScene.Builder(sceneId).build();
        KsLoadManager loadManager = KsAdSDK.getLoadManager();
        // The result comes back asynchronously through this listener. fetch itself returns without
        // reporting anything.
        loadManager.loadFullScreenVideoAd(scene, new FullScreenVideoListener() {
            @Override
            public void onError(int code, @NotNull String msg) {
                Preconditions.checkParameter(msg, StringDecoder.decode(""));
                AppLog.info(StringDecoder.decode("") + code + StringDecoder.decode("") + msg);
                FullScreenVideoAdHolder fullScreenVideoAdHolder = FullScreenVideoAdHolder.this;
                // The outer class is named explicitly because this listener's own onError(int,
                // String) hides the loader's onError(String) from an unqualified call.
                fullScreenVideoAdHolder.onError(StringDecoder.decode("") + code + StringDecoder.decode("") + msg);
            }

            @Override
            public void onFullScreenVideoAdLoad(@Nullable List<? extends KsFullScreenVideoAd> list) {
                AppLog.info(StringDecoder.decode(""));
                if (list != null && (!list.isEmpty())) {
                    // The field is assigned before the null check, so a null first element leaves
                    // fullScreenAd null and isReady false.
                    FullScreenVideoAdHolder.this.fullScreenAd = list.get(0);
                    if (FullScreenVideoAdHolder.this.fullScreenAd == null) {
                        FullScreenVideoAdHolder.this.onError(StringDecoder.decode(""));
                        return;
                    }
                    KsFullScreenVideoAd ksFullScreenVideoAd = FullScreenVideoAdHolder.this.fullScreenAd;
                    // Captured for the interaction listener below, where this means the listener
                    // rather than the loader.
                    final FullScreenVideoAdHolder fullScreenVideoAdHolder = FullScreenVideoAdHolder.this;
                    ksFullScreenVideoAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                        // Belongs to the listener of this one ad. It stays false unless the skip
                        // callback fires before the page is dismissed.
                        public boolean skipped;

                        @Override // com.kwad.sdk.api.KsFullScreenVideoAd.FullScreenVideoAdInteractionListener
                        public void onAdClicked() {
                            AppLog.debug(StringDecoder.decode(""));
                            fullScreenVideoAdHolder.onADClick();
                        }

                        @Override // com.kwad.sdk.api.KsFullScreenVideoAd.FullScreenVideoAdInteractionListener
                        public void onPageDismiss() {
                            AppLog.debug(StringDecoder.decode(""));
                            // Passes true when the video was not skipped and false when it was.
                            fullScreenVideoAdHolder.onAdReady(!skipped);
                        }

                        @Override // com.kwad.sdk.api.KsFullScreenVideoAd.FullScreenVideoAdInteractionListener
                        public void onSkippedVideo() {
                            this.skipped = true;
                            AppLog.debug(StringDecoder.decode(""));
                        }

                        @Override // com.kwad.sdk.api.KsFullScreenVideoAd.FullScreenVideoAdInteractionListener
                        public void onVideoPlayEnd() {
                        }

                        @Override // com.kwad.sdk.api.KsFullScreenVideoAd.FullScreenVideoAdInteractionListener
                        public void onVideoPlayError(int code, int extra) {
                        }

                        @Override // com.kwad.sdk.api.KsFullScreenVideoAd.FullScreenVideoAdInteractionListener
                        public void onVideoPlayStart() {
                            AppLog.debug(StringDecoder.decode(""));
                            fullScreenVideoAdHolder.onADShow();
                        }
                    });
                    FullScreenVideoAdHolder fullScreenVideoAdHolder2 = FullScreenVideoAdHolder.this;
                    // The interaction listener is attached before loading is reported, so a show
                    // that follows right away already has its callbacks wired.
                    fullScreenVideoAdHolder2.onAdLoaded(fullScreenVideoAdHolder2);
                    return;
                }
                // Reached when the SDK returns a null or empty list.
                FullScreenVideoAdHolder.this.onError(StringDecoder.decode(""));
            }
        });
    }

    @Override // ad.controller.BaseAdLoader
    public void show() {
        if (this.fullScreenAd != null) {
            // Without a resumed activity that is still running there is nowhere to show the ad, so
            // the call only logs. fullScreenAd is kept, so show can be tried again later.
            if (ActivityTracker.getResumedActivity() == null || ActivityTracker.getResumedActivity().isFinishing()) {
                AppLog.info(StringDecoder.decode(""));
                return;
            }
            // Plays with the builder's default configuration.
            KsVideoPlayConfig playConfig = new KsVideoPlayConfig.Builder().build();
            AppLog.info(StringDecoder.decode(""));
            KsFullScreenVideoAd ksFullScreenVideoAd = this.fullScreenAd;
            ksFullScreenVideoAd.showFullScreenVideoAd(ActivityTracker.getResumedActivity(), playConfig);
        }
    }
}
