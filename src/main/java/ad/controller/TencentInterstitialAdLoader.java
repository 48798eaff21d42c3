/*
 * Loads a Tencent unified interstitial ad for the currently resumed activity and forwards its SDK
 * callbacks to the caller's ShowListener. When no app ad config exists, load reports a default
 * error and returns without creating an ad. Otherwise it builds the ad with this loader's unit id,
 * attaches the callback and video listeners, sets muted autoplay and then starts loading. The
 * interstitialAd field is shared between load and the receive callback, which wraps it for the
 * listener.
 */
package ad.controller;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

import ddw.paz.log.LocalLogTag;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ads.loader.core.AdItem;
import app.ads.sdk.ActivityTracker;
import app.ads.config.AdConfigManager;

@LocalLogTag("TencentInterstitialAdEngine")
public final class TencentInterstitialAdLoader extends BaseAdLoader4 {

    public TencentInterstitialAdLoader(@Nullable Context context, @Nullable AdConfig.AdUnit adUnit) {
        super(context, adUnit);
    }

    /**
     * Set on each load call; onADReceive reads this field rather than a local, and it is assigned
     * before loadAD starts the request.
     */
    @Nullable
    public UnifiedInterstitialAD interstitialAd;

    @Override
    public void load(@NotNull AdSession attributes, @NotNull ShowListener listener) {
        // The SDK ad is built on whatever activity the tracker reports as resumed, not on the
        // context passed to the constructor.
        Activity activity = ActivityTracker.getResumedActivity();
        AdConfig config = AdConfigManager.getConfig();
        // Without config, the error goes through the listener cast to InterstitialAdController,
        // and no SDK object is created.
        if(config==null){
            AdItem adItem = new AdItem(attributes, AdChannel.TENCENT,
                    AdErrorCode.DEFAULT_ERROR,
                    StringDecoder.decode(""));
            ((InterstitialAdController)listener).onAdError(adItem);
            return;
        }
        // The looked-up value is not used further
        String.valueOf(config.findExtraValue(StringDecoder.decode("")));
        AppLog.debug(StringDecoder.decode(""));
        interstitialAd = new UnifiedInterstitialAD(activity, this.adItem.adUnitId, new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                AppLog.debug(StringDecoder.decode(""));
                listener.onAdLoaded(new InterstitialAdWrapper(getContext(), interstitialAd));
            }

            @Override
            public void onVideoCached() {
                AppLog.debug(StringDecoder.decode(""));
            }

            @Override
            @SuppressLint("DefaultLocale")
            public void onNoAD(@NotNull AdError adError) {
                AdItem adItem;
                // Four SDK codes map to their own AdErrorCode; any other code, for example 4011,
                // becomes FORMAT_ERROR with a message formatted from the code and the SDK text.
                switch (adError.getErrorCode()) {
                    case 2002 ->
                            adItem = new AdItem(attributes, AdChannel.TENCENT, AdErrorCode.ERROR_TYPE_2002, adError.getErrorMsg());
                    case 3001 ->
                            adItem = new AdItem(attributes, AdChannel.TENCENT, AdErrorCode.ERROR_TYPE_3001, adError.getErrorMsg());
                    case 5001 ->
                            adItem = new AdItem(attributes, AdChannel.TENCENT, AdErrorCode.ERROR_TYPE_5001, adError.getErrorMsg());
                    case 5004 ->
                            adItem = new AdItem(attributes, AdChannel.TENCENT, AdErrorCode.ERROR_TYPE_5004, adError.getErrorMsg());
                    default ->
                            adItem = new AdItem(attributes, AdChannel.TENCENT, AdErrorCode.FORMAT_ERROR, String.format(StringDecoder.decode(""), adError.getErrorCode(), adError.getErrorMsg()));
                }
                // Every branch gets the raw SDK message as its label, even the default branch,
                // whose message field holds the formatted text.
                adItem.setLabel(adError.getErrorMsg());
                AppLog.debug(StringDecoder.decode("") + adItem);
                listener.onAdError(adItem);
                AppLog.debug(String.format(StringDecoder.decode(""), adError.getErrorCode(), adError.getErrorMsg()));
            }

            @Override
            public void onADOpened() {
            }

            @Override
            public void onADExposure() {
                AppLog.debug(StringDecoder.decode(""));
                // Exposure, not onADOpened, is the event reported to the listener as shown.
                listener.onShow();
            }

            @Override
            public void onADClicked() {
                AppLog.debug(StringDecoder.decode(""));
                listener.onAdClicked();
            }

            @Override
            public void onADLeftApplication() {
                AppLog.debug(StringDecoder.decode(""));
            }

            @Override
            public void onADClosed() {
                // The close is forwarded to the listener before it is logged.
                listener.onAdClosed();
                AppLog.debug(StringDecoder.decode(""));
            }

            @Override
            public void onRenderSuccess() {
                AppLog.debug(StringDecoder.decode(""));
            }

            @Override
            public void onRenderFail() {
                AppLog.debug(StringDecoder.decode(""));
            }
        });
        // The media listener and video options are attached before loadAD is called, so they are
        // in place when the request starts.
        interstitialAd.setMediaListener(new InterstitialVideoListener());
        VideoOption option = new VideoOption.Builder()
            .setAutoPlayMuted(true)
            .setAutoPlayPolicy(1).build();
        interstitialAd.setVideoOption(option);
        interstitialAd.loadAD();
    }

    /**
     * Matches the channel tagged on every AdItem this loader builds.
     */
    @NotNull
    @Override
    public AdChannel getType() {
        return AdChannel.TENCENT;
    }
}
