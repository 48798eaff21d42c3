/*
 * Loads one interstitial through KsAdSDK for an ad session and reports the outcome to the show
 * listener. load checks, in order, that the configured unit id is non-empty, that the SDK is
 * initialized and that the id parses to a nonzero long. If any check fails, it reports a NO_CONFIG
 * error and stops. Otherwise it requests the ad, and the SDK callback either wraps the first
 * returned ad in a KsInterstitialTask for onAdLoaded or reports AD_LOAD_FAILED.
 */
package ad.controller;

import android.content.Context;
import android.text.TextUtils;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ads.loader.core.AdItem;
import app.ads.sdk.KuaishouInitializer;
import app.ads.config.AdConfigManager;

public final class KsInterstitialAdapter extends BaseAdLoader4 {

    public KsInterstitialAdapter(@Nullable Context context, @Nullable AdConfig.AdUnit adSettings) {
        super(context, adSettings);
    }

    @Override
    public void load(@NotNull final AdSession adAttributes, @NotNull final ShowListener showListener) {
        // An empty unit id skips everything and falls through to the NO_CONFIG report at the end
        // of the method.
        if (!TextUtils.isEmpty(adItem.adUnitId)) {

            KuaishouInitializer holder = KuaishouInitializer.Companion.getInstance();
            // When the SDK is not ready, initialization starts with the current config, but this
            // request still fails with NO_CONFIG instead of waiting.
            if (!holder.isSdkInitialized()) {
                KuaishouInitializer holder2 = KuaishouInitializer.Companion.getInstance();
                holder2.init(AdConfigManager.getConfig());

                AdItem item = new AdItem(adAttributes, AdChannel.KUAISHOU, AdErrorCode.NO_CONFIG,
                        StringDecoder.decode(""));
                ((InterstitialAdController) showListener).onAdError(item);
                return;
            }
            long positionId = 0;
            try {
                // A non-numeric id such as "abc" throws here and leaves positionId at 0, which the
                // next check treats the same as an explicit 0.
                positionId = Long.parseLong(adItem.adUnitId);
            } catch (Exception e) {
            }
            if (positionId == 0) {
                AdItem adItem = new AdItem(adAttributes, AdChannel.KUAISHOU, AdErrorCode.NO_CONFIG,
                        StringDecoder.decode(""));
                ((InterstitialAdController) showListener).onAdError(adItem);
                return;
            }

            AppLog.info(StringDecoder.decode("") + positionId);

            KsScene scene = new KsScene.Builder(positionId).build();
            KsLoadManager loadManager = KsAdSDK.getLoadManager();
            loadManager.loadInterstitialAd(scene, new KsLoadManager.InterstitialAdListener() {
                @Override
                public void onRequestResult(int errorCode) {
                    AppLog.info(StringDecoder.decode(""));
                }

                @Override
                public void onError(int code, @NotNull String msg) {
                    AppLog.info(StringDecoder.decode("") + code + StringDecoder.decode("") + msg);
                    ShowListener showListener2 = showListener;
                    AdListener adListener = showListener2;
                    AdSession adAttributes2 = adAttributes;
                    AdChannel type = AdChannel.KUAISHOU;
                    AdErrorCode adErrorCode = AdErrorCode.AD_LOAD_FAILED;
                    String str = StringDecoder.decode("") + msg;
                    adListener.onAdError(new AdItem(adAttributes2, type, adErrorCode, str));
                }

                @Override
                public void onInterstitialAdLoad(@Nullable List<? extends KsInterstitialAd> ad) {
                    // Only the first ad in the list is used, and a null or empty list counts as a
                    // load failure.
                    if (ad != null && !ad.isEmpty()) {
                        AppLog.info(StringDecoder.decode(""));
                        KsInterstitialAd ksInterstitialAd = ad.get(0);
                        ShowListener showListener2 = showListener;
                        // The interaction adapter is attached before the task is handed out, so
                        // the ad's interaction events go to showListener.
                        ksInterstitialAd.setAdInteractionListener(new KsAdInteractionAdapter(showListener2));
                        showListener.onAdLoaded(new KsInterstitialTask(ksInterstitialAd));
                        return;
                    }
                    AppLog.info(StringDecoder.decode("") + AdErrorCode.AD_LOAD_FAILED + StringDecoder.decode(""));
                    ShowListener showListener3 = showListener;
                    AdListener adListener2 = showListener3;
                    AdSession adAttributes3 = adAttributes;
                    AdChannel type2 = AdChannel.KUAISHOU;
                    AdErrorCode adErrorCode2 = AdErrorCode.AD_LOAD_FAILED;
                    String str2 = StringDecoder.decode("");
                    adListener2.onAdError(new AdItem(adAttributes3, type2, adErrorCode2, str2));
                }
            });
            return;
        }
        AdItem adItem2 = new AdItem(adAttributes, AdChannel.KUAISHOU, AdErrorCode.NO_CONFIG, StringDecoder.decode(""));
        ((InterstitialAdController) showListener).onAdError(adItem2);
    }

    @Override
    @NotNull
    public AdChannel getType() {
        return AdChannel.KUAISHOU;
    }
}
