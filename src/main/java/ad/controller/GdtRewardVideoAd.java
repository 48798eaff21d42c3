/*
 * Loads and shows a rewarded video through the SDK's RewardVideoAD and reports results through
 * BaseAdLoader's callbacks. fetch first requires the shared AdSdkInitializer to be initialized. If
 * it is not, fetch reports an error, starts initialization and returns, so a later fetch has to be
 * made. Once the SDK is initialized, fetch builds a new RewardVideoAD bound to a
 * GdtRewardVideoListener for this loader and loads it. isReady and show then depend on that ad
 * being unshown and still valid.
 */
package ad.controller;

import android.content.Context;

import app.ads.sdk.ActivityTracker;
import app.ads.sdk.AdSdkInitializer;
import app.ads.config.AdConfigManager;
import com.qq.e.ads.rewardvideo.RewardVideoAD;

import org.jetbrains.annotations.NotNull;

import runtime.internal.checks.Preconditions;

public final class GdtRewardVideoAd extends BaseAdLoader {
   /**
    * Field initializers run after the superclass constructor, so this reads the unit id from the
    * config that constructor stored.
    */
   public final String codeId = getAdConfig().adUnitId;

    public RewardVideoAD gdtAd;

    public GdtRewardVideoAd(@NotNull Context context, @NotNull AdConfig.AdUnit adSettings) {
        super(context, adSettings);
        Preconditions.checkParameterIsNotNull(context, StringDecoder.decode(""));
        Preconditions.checkParameterIsNotNull(adSettings, StringDecoder.decode(""));

    }

    @Override
    public boolean isReady() {
        // True only for a loaded ad that has not been shown yet and still reports itself valid.
        return gdtAd != null && !gdtAd.hasShown() && gdtAd.isValid();
    }

    @Override
    public void fetch() {
        onAdSkipped();
        AdSdkInitializer adSdkInitializer = AdSdkInitializer.holder.get();

        if (adSdkInitializer == null) {
            Preconditions.throwNpe();
        }

        if (!adSdkInitializer.isInitialized()) {
            onError2(StringDecoder.decode(""));

            AdSdkInitializer adSdkInitializer1 = AdSdkInitializer.holder.get();
            if (adSdkInitializer1 == null) {
                Preconditions.throwNpe();
            }

            adSdkInitializer1.init(AdConfigManager.getConfig());
            return;
        }

        AdSdkInitializer adSdkInitializer2 = AdSdkInitializer.holder.get();
        if (adSdkInitializer2 == null) {
            Preconditions.throwNpe();
        }

        if (adSdkInitializer2.isInitialized()) {
            AppLog.debug(StringDecoder.decode("") + codeId);
            // Each fetch replaces any earlier ad object, so the previous one is no longer
            // reachable from this loader.
            this.gdtAd = new RewardVideoAD(this.getContext(), codeId, new GdtRewardVideoListener(this));

            this.gdtAd.loadAD();
        }
    }

    @Override
    public void show() {
        AppLog.debug(StringDecoder.decode("")
                + (gdtAd != null && gdtAd.hasShown()) + StringDecoder.decode("")
                + (gdtAd != null && gdtAd.isValid()));
        AppLog.debug(StringDecoder.decode("") + ActivityTracker.getActivity());

        if (gdtAd != null && !gdtAd.hasShown()) {
            if (gdtAd == null) {
                Preconditions.throwNpe();
            }

            if (gdtAd.isValid()) {
                if (gdtAd == null) {
                    Preconditions.throwNpe();
                }

                gdtAd.showAD(ActivityTracker.getActivity());
                return;
            }
        }

        // Reached when there is no ad, when it was already shown or when it is no longer valid.
        onError2(StringDecoder.decode(""));
    }

    @Override
    @NotNull
    public AdChannel getSlot() {
        return AdChannel.GDT_REWARD_VIDEO;
    }
}
