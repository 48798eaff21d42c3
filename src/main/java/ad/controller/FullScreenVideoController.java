/*
 * Loads one full-screen video ad through the ad SDK and passes its events to the BaseAdLoader
 * callbacks. fetch first checks the SDK initializer and then requests the ad. The load callback
 * stores the ad, attaches an interaction listener and calls onAdLoaded. isReady and show depend on
 * that stored ad, so show does nothing until a load has succeeded. When the ad closes, onAdReady
 * gets true unless the video was skipped.
 */
package ad.controller;

import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import java.util.Random;

import org.jetbrains.annotations.NotNull;

import app.ads.sdk.ActivityTracker;
import app.ads.sdk.ToutiaoInitializer;

public final class FullScreenVideoController  extends BaseAdLoader {
    public int threshold = 12333;
    
    
    public TTFullScreenVideoAd fullScreenVideoAd;
    
    /**
     * When the initializer reports it is not ready, the error callback fires and no ad request is
     * made.
     */
    @Override
    public void fetch() {
        AppLog.info(StringDecoder.decode(""));
        final ToutiaoInitializer initializer = ToutiaoInitializer.Companion.getInstance();
        final Boolean initialized = initializer != null ? initializer.isInitialized() : null;
        if (!initialized) {
            AppLog.info(StringDecoder.decode(""));
            onError(StringDecoder.decode(""));
            final Random random = new Random();
            random.nextInt(random.nextInt(threshold) > 10 ? 12 : 11122);
            return;
        }
        AppLog.info(StringDecoder.decode(""));
        final AdSlot adSlot = new AdSlot.Builder().setCodeId(AdCodeIds.fullScreenVideoId).setSupportDeepLink(true).setImageAcceptedSize(1080, 1920).setAdLoadType(TTAdLoadType.LOAD).setOrientation(1).build();
        // The native loader is bound to the activity that ActivityTracker reports at fetch time.
        final TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(ActivityTracker.getActivity());
        adNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            public void onError(final int code, @NotNull final String str) {
                AppLog.debug(StringDecoder.decode("") + code + StringDecoder.decode("") + str);
                // Only the SDK message reaches the controller's error callback; the numeric code
                // is only logged.
                FullScreenVideoController.this.onError("" + str);
            }
            
            public void onFullScreenVideoCached() {
            }
            
            public void onFullScreenVideoCached(@NotNull final TTFullScreenVideoAd ttFullScreenVideoAd) {
            }
            
            public void onFullScreenVideoAdLoad(@NotNull final TTFullScreenVideoAd fullScreenVideoAd) {
                AppLog.debug(StringDecoder.decode(""));
                // Storing the ad here is what makes isReady true.
                FullScreenVideoController.this.fullScreenVideoAd = fullScreenVideoAd;
                fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    // Each loaded ad gets a new listener, so this flag starts false for every ad
                    // and records only that ad's skip.
                    public boolean skipped;
                    
                    public void onAdShow() {
                        AppLog.debug(StringDecoder.decode(""));
                        onADShow();
                    }
                    
                    public void onAdClose() {
                        AppLog.debug(StringDecoder.decode(""));
                        // Reports false only when onSkippedVideo fired before the close; any other
                        // close reports true.
                        onAdReady(!skipped);
                    }
                    
                    public void onAdVideoBarClick() {
                        AppLog.debug(StringDecoder.decode(""));
                        onADClick();
                    }
                    
                    public void onVideoComplete() {
                        AppLog.debug(StringDecoder.decode(""));
                    }
                    
                    public void onSkippedVideo() {
                        AppLog.debug(StringDecoder.decode(""));
                        skipped = true;
                    }
                });
                // The interaction listener is attached before onAdLoaded, so show events are wired
                // before any caller can show the ad.
                FullScreenVideoController.this.onAdLoaded(FullScreenVideoController.this);
            }
        });
    }
    
    @Override
    public boolean isReady() {
        // Nothing in this class clears the field after a show, so this stays true once an ad has
        // loaded.
        return this.fullScreenVideoAd != null;
    }
    
    @Override
    public void show() {
        if (isReady()) {
            // The ad is shown on the resumed activity, which can differ from the activity used to
            // create the loader.
            this.fullScreenVideoAd.showFullScreenVideoAd(ActivityTracker.getResumedActivity());
        }
    }
    
    public FullScreenVideoController(@NotNull final Context context, @NotNull final AdConfig.AdUnit adUnit) {
        super(context, adUnit);
    }
    
    @NotNull
    @Override
    public AdChannel getSlot() {
        return AdChannel.FULL_SCREEN_VIDEO;
    }
}
