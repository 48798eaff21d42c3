/*
 * Requests a full-screen video ad from the TTAdSdk for one ad session and reports the outcome to a
 * ShowListener. load first checks the ad unit id from adItem and whether the shared
 * ToutiaoInitializer reports the SDK as initialized. If both hold, it sends an asynchronous
 * request whose callback either turns the SDK error code into an AdItem error, or keeps the loaded
 * ad in fullScreenAd, forwards its show, click and close events, and hands a wrapper to
 * onAdLoaded. Otherwise load reports LOAD_FAILED at once, before it returns.
 */
package ad.controller;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;

import java.util.Random;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ads.loader.core.AdItem;
import app.ads.sdk.ActivityTracker;
import app.ads.sdk.ToutiaoInitializer;
import runtime.jvm.internal.Preconditions;

/**
 * 全屏广告
 */

public final class TtFullScreenVideoAdapter extends BaseAdLoader4{

    /**
     * Holds the most recently loaded ad; it is replaced on each successful load and stays null
     * until the first one arrives.
     */
    public TTFullScreenVideoAd fullScreenAd;
    public int seed = 12333;

    public TtFullScreenVideoAdapter(@Nullable Context context, @Nullable AdConfig.AdUnit config) {
        super(context, config);
    }

    @NotNull
    @Override
    public AdChannel getType() {
        // Used as the channel tag, the same value the error items and show tracking in load are
        // built with.
        return AdChannel.TOUTIAO;
    }

    /**
     * Result arrives through listener, usually later on an SDK callback; only the not-ready path
     * calls onAdError before load returns.
     */
    @Override
    public void load(@NotNull final AdSession attributes, @NotNull final ShowListener listener) {
        Preconditions.checkNotNull(attributes, Strings.decode(""));
        Preconditions.checkNotNull(listener, Strings.decode(""));
        AppLog.debug(Strings.decode("")+adItem);
        // An empty or null ad unit id skips the request and falls through to the LOAD_FAILED
        // report below.
        if (!TextUtils.isEmpty(adItem.adUnitId)) {
            ToutiaoInitializer toutiaoInitializer = ToutiaoInitializer.holder.get();
            // Null here means no initializer is held; that case throws rather than being treated
            // as not initialized.
            Boolean isInitialized = toutiaoInitializer != null ? toutiaoInitializer.isInitialized() : null;
            if (isInitialized == null) {
                Preconditions.throwNullPointer();
                throw null;
            }

            // A false value also falls through to the LOAD_FAILED report instead of starting the
            // request.
            if (isInitialized) {
                // Builds the slot from the unit id with orientation 1 and a muted mediation slot
                // at volume 0.7, then loads through an ad native created for the activity
                // ActivityTracker returns.
                TTAdSdk.getAdManager()
                        .createAdNative(ActivityTracker.getActivity())
                        .loadFullScreenVideoAd(
                                new AdSlot.Builder()
                                        .setCodeId(adItem.adUnitId)
                                        .setOrientation(1).setMediationAdSlot(
                                        new MediationAdSlot.Builder().setMuted(true) // 静音
                                                .setVolume(0.7f) // 音量
                                                .setBidNotify(false).build() // 不启用竞价成功/失败回传功能
                                ).build(),
                                new TTAdNative.FullScreenVideoAdListener() {
                                    @Override
                                    public void onError(int code, @NotNull String message) {
                                        Preconditions.checkNotNull(message, Strings.decode(""));
                                        AppLog.debug(Strings.decode("") + code + Strings.decode("") + message);
                                        AdItem errorItem;
                                        // 拉去失败
                                        switch(code) {
                                            case -8:
                                                errorItem = new AdItem(attributes, AdChannel.TOUTIAO, AdErrorCode.TIMEOUT, Strings.decode(""));
                                                break;
                                            case -2:
                                                errorItem = new AdItem(attributes, AdChannel.TOUTIAO, AdErrorCode.NETWORK_ERROR, Strings.decode(""));
                                                break;
                                            case 20001:
                                                errorItem = new AdItem(attributes, AdChannel.TOUTIAO, AdErrorCode.NO_FILL, Strings.decode(""));
                                                break;
                                            case 40004:
                                                errorItem = new AdItem(attributes, AdChannel.TOUTIAO, AdErrorCode.LOAD_FAILED, Strings.decode(""));
                                                break;
                                            default:
                                                errorItem = new AdItem(attributes, AdChannel.TOUTIAO, AdErrorCode.UNKNOWN, Strings.decode(""));
                                                break;
                                        }
                                        // The raw code is kept as the label so the original number
                                        // survives the mapping, e.g. "-8" for a TIMEOUT item.
                                        errorItem.setLabel(String.valueOf(code));
                                        listener.onAdError(errorItem);
                                    }

                                    @Override
                                    public void onFullScreenVideoAdLoad(@NotNull TTFullScreenVideoAd ad) {
                                        Preconditions.checkNotNull(ad, Strings.decode(""));
                                        AppLog.debug(Strings.decode(""));
                                        // Stored before the interaction listener is attached, so
                                        // the wrapper below is built from this same ad.
                                        fullScreenAd = ad;
                                        if (ad == null) {
                                            Preconditions.throwNullPointer();
                                            throw null;
                                        }
                                        // Attached before onAdLoaded is called, so events from a
                                        // show started by that callback already reach the
                                        // listener.
                                        ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                                            @Override
                                            public void onAdShow() {
                                                // The listener is told first, then the impression is
                                                // tracked with the session name, channel value, unit
                                                // id and session.
                                                listener.onShow();
                                                String name = attributes.name;
                                                AdReporter.track(name, AdChannel.TOUTIAO.value, adItem.adUnitId, attributes);
                                            }

                                            @Override
                                            public void onAdVideoBarClick() {
                                                listener.onAdClicked();
                                            }

                                            @Override
                                            public void onAdClose() {
                                                listener.onAdClosed();
                                            }

                                            // Completion and skip events are ignored; the listener
                                            // only learns of show, click and close.
                                            @Override
                                            public void onVideoComplete() {
                                            }

                                            @Override
                                            public void onSkippedVideo() {
                                            }
                                        });
                                        TTFullScreenVideoAd e = fullScreenAd;
                                        if (e != null) {
                                            // The listener gets the ad wrapped in
                                            // TtFullScreenAdWrapper rather than the raw SDK
                                            // object.
                                            TtFullScreenAdWrapper adWrapper = new TtFullScreenAdWrapper(e);
                                            listener.onAdLoaded(adWrapper);
                                        }

                                    }

                                    // Caching without an ad object only logs; it does not notify
                                    // the listener.
                                    @Override
                                    public void onFullScreenVideoCached() {
                                        // 全实验视屏缓存成功，但是无TTFullScreenVideoAd
                                        AppLog.debug(Strings.decode(""));
                                    }

                                    // Cache completion is only logged; the ad was already
                                    // delivered in onFullScreenVideoAdLoad.
                                    @Override
                                    public void onFullScreenVideoCached(@NotNull TTFullScreenVideoAd ad) {
                                        Preconditions.checkNotNull(ad, Strings.decode(""));
                                        AppLog.debug(Strings.decode("") + ad);
                                    }
                                });
                // Returning here keeps the request path from also reaching the LOAD_FAILED report
                // below.
                return;
            }
        }

        // Reached only when the unit id is empty or the SDK is not initialized.
        AppLog.debug(Strings.decode(""));
        AdItem errorItem = new AdItem(attributes, AdChannel.TOUTIAO, AdErrorCode.LOAD_FAILED, Strings.decode(""));
        ((InterstitialAdController) listener).onAdError(errorItem);

        Random random = new Random();
        random.nextInt(random.nextInt(seed) > 10 ? 12 : 11122);
    }
}
