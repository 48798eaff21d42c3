/*
 * Loads and shows a rewarded video through the TTAdSdk ad manager for the AdChannel it was built
 * with, and reports results through BaseAdLoader's callbacks. fetch needs ToutiaoInitializer to be
 * initialized; otherwise it starts initialization, reports an error and returns. A successful load
 * stores the ad in rewardVideoAd, attaches an interaction listener and then calls onAdLoaded. That
 * listener records the reward result in rewarded and hands it to onAdReady when the ad closes.
 * show plays the stored ad on the activity that is currently resumed.
 */
package ad.controller;

import android.content.Context;
import android.os.Bundle;

import app.ads.sdk.ActivityTracker;
import app.ads.sdk.ToutiaoInitializer;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import runtime.internal.checks.Preconditions;

public final class PangleRewardVideoAd extends BaseAdLoader {
    @NotNull
    public final AdChannel channel;
    public TTRewardVideoAd rewardVideoAd;
    /**
     * Set by onRewardArrived and read when the ad closes.
     */
    public boolean rewarded;

    public PangleRewardVideoAd(@NotNull Context context,
                               @NotNull AdConfig.AdUnit adSettings,
                               @NotNull AdChannel channel) {
        super(context, adSettings);

        Preconditions.checkParameterIsNotNull(context, StringDecoder.decode(""));
        Preconditions.checkParameterIsNotNull(adSettings, StringDecoder.decode(""));
        Preconditions.checkParameterIsNotNull(channel, StringDecoder.decode(""));
        this.channel = channel;
    }

    @Override
    public boolean isReady() {
        // Becomes true once onRewardVideoCached has stored an ad.
        return this.rewardVideoAd != null;
    }

    @Override
    public void fetch() {
        onAdSkipped();

        final ToutiaoInitializer toutiaoInitializer = ToutiaoInitializer.holder.get();

        if (toutiaoInitializer == null) {
            Preconditions.throwNpe();
        }

        if (!toutiaoInitializer.isInitialized()) {
            ToutiaoInitializer toutiaoInitializer1 = ToutiaoInitializer.holder.get();
            if (toutiaoInitializer1 == null) {
                Preconditions.throwNpe();
            }

            // Initialization starts before the error is reported, and the call returns without
            // loading, so the caller has to fetch again once the SDK is ready.
            toutiaoInitializer1.init(null);
            onError2(StringDecoder.decode(""));
            return;
        }

        // The native loader is bound to the activity that is resumed at fetch time.
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(ActivityTracker.getResumedActivity());

        // The request carries only the configured unit id, the load type, an empty mediation slot
        // and a fixed orientation value.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adConfig.adUnitId)
                .setAdLoadType(TTAdLoadType.LOAD)
                .setMediationAdSlot(new MediationAdSlot.Builder().build())
                .setOrientation(1)
                .build();

        AppLog.debug(StringDecoder.decode("") + adConfig.adUnitId);

        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, @NotNull String message) {
                Preconditions.checkParameterIsNotNull(message, StringDecoder.decode(""));
                AppLog.debug(StringDecoder.decode("") + code + StringDecoder.decode("") + message);
                // The SDK's numeric code and its message are merged into one error string for
                // onError2.
                onError2(String.format(StringDecoder.decode(""), code, message));
            }

            @Override
            public void onRewardVideoCached(@NotNull TTRewardVideoAd ad) {
                Preconditions.checkParameterIsNotNull(ad, StringDecoder.decode(""));
                AppLog.debug(StringDecoder.decode(""));
                rewardVideoAd = ad;

                // The interaction listener is attached before onAdLoaded fires, so a caller that
                // shows the ad right away already gets show and close events.
                rewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        AppLog.debug(StringDecoder.decode(""));
                        onADShow();
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        AppLog.debug(StringDecoder.decode(""));
                    }

                    @Override
                    public void onAdClose() {
                        AppLog.debug(StringDecoder.decode("") + rewarded);
                        // Forwards whatever onRewardArrived last recorded. If that callback never
                        // fired, rewarded keeps its previous value, which is false on a fresh
                        // instance.
                        onAdReady(rewarded);
                    }

                    @Override
                    public void onVideoComplete() {
                        AppLog.debug(StringDecoder.decode(""));
                    }

                    @Override
                    public void onVideoError() {
                        AppLog.debug(StringDecoder.decode(""));
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, @NotNull String rewardName, int code, @NotNull String msg) {
                        Preconditions.checkParameterIsNotNull(rewardName, StringDecoder.decode(""));
                        Preconditions.checkParameterIsNotNull(msg, StringDecoder.decode(""));
                    }

                    @Override
                    public void onSkippedVideo() {
                        AppLog.debug(StringDecoder.decode(""));
                    }

                    @Override
                    public void onRewardArrived(boolean isRewardValid, int rewardType, @Nullable Bundle extraInfo) {
                        AppLog.debug(StringDecoder.decode("") + isRewardValid + " " + rewardType + " " + extraInfo);
                        // The reward validity flag becomes the result passed to onAdReady on
                        // close.
                        rewarded = isRewardValid;
                    }
                });

                // The qualified this is needed because plain this would refer to the anonymous
                // listener.
                onAdLoaded(PangleRewardVideoAd.this);
            }

            @Override
            public void onRewardVideoAdLoad(@NotNull TTRewardVideoAd ad) {
                // This load callback only checks its argument; the ad is adopted only in the
                // cached callback that carries it.
                Preconditions.checkParameterIsNotNull(ad, StringDecoder.decode(""));
            }

            @Override
            public void onRewardVideoCached() {
                // The cached callback without an argument only logs.
                AppLog.debug(StringDecoder.decode(""));
            }
        });
    }

    @Override
    public void show() {
        AppLog.debug(StringDecoder.decode("") + rewardVideoAd);
        AppLog.debug(StringDecoder.decode("") + ActivityTracker.getResumedActivity());

        if (rewardVideoAd != null && (rewardVideoAd != null)) {

            // Without a stored ad this does nothing and reports no error, unlike the show method
            // of the other rewarded-video loader.
            rewardVideoAd.showRewardVideoAd(ActivityTracker.getResumedActivity());
        }
    }

    @Override
    @NotNull
    public AdChannel getSlot() {
        return this.channel;
    }
}
