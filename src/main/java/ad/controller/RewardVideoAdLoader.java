/*
 * Fetches one reward video ad through KsAdSDK for a configured unit and shows it on the currently
 * resumed activity. fetch checks SDK initialization and the numeric unit id, then requests an ad.
 * The request callback either reports an error or stores the first result and signals onAdLoaded.
 * show attaches an interaction listener that forwards play start and clicks and, on dismissal,
 * reports the reward flag. isReady reflects whether an ad has been stored.
 */
package ad.controller;

import android.content.Context;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.ads.config.AdConfigManager;
import app.ads.sdk.ActivityTracker;
import app.ads.sdk.KuaishouInitializer;

/**
 * Loads a reward video ad from a source
 */
public final class RewardVideoAdLoader extends BaseAdLoader {
   @NotNull
   public final AdChannel channel;
   /**
    * Guards against reporting more than one load: only the first non-empty result is stored and
    * announced.
    */
   public final AtomicBoolean loaded;
   /**
    * Set by the reward verification callback and handed to onAdReady when the ad page is
    * dismissed.
    */
   public boolean rewarded;

   public KsRewardVideoAd rewardVideoAd;

   /**
    * Create instance
    *
    * @param context  runtime anchor
    * @param adUnit   ad unit to load
    * @param channel  ad channel returned by {@link #getSlot()}
    */
   public RewardVideoAdLoader(@NotNull Context context, @NotNull AdConfig.AdUnit adUnit, @NotNull AdChannel channel) {
      super(context, adUnit);

      this.channel = channel;
      loaded = new AtomicBoolean(false);
   }

   /**
    * Checks if ad is ready
    *
    * @return {@code true} if ad is ready, otherwise {@code false}
    */
   @Override
   public boolean isReady() {
      // Ready as soon as an ad object is stored, even before it has been shown.
      return rewardVideoAd != null;
   }

   /**
    * Requests a reward video ad
    */
   @Override
   public void fetch() {
      onAdSkipped();

      // When the SDK is not yet initialized, initialization is started with the current config but
      // this fetch still fails at once; a later fetch can proceed.
      if (!KuaishouInitializer.holder.get().isSdkInitialized()) {
         KuaishouInitializer.holder.get().init(AdConfigManager.getConfig());

         onError2(StringDecoder.decode(""));
         return;
      }
      // A unit id that is not a number leaves posId at 0, so "abc" gives 0 and is rejected below,
      // while "12345" is used as is.
      long posId = 0;
      try {
         posId = Long.parseLong(adConfig.adUnitId);
      } catch (Exception e) {
      }
      if (posId == 0) {
         onError2(StringDecoder.decode(""));
         return;
      }
      AppLog.info(StringDecoder.decode("") + posId);


      KsScene scene = new KsScene.Builder(posId).build();

      KsAdSDK.getLoadManager().loadRewardVideoAd(scene, new RewardVideoAdListenerBase() {
         @Override
         public void onError(int i, @NotNull String s) {
            AppLog.info(StringDecoder.decode("") + i + StringDecoder.decode("") + s);
            BaseAdLoader loader = RewardVideoAdLoader.this;
            Locale locale = Locale.US;
            // The error code and message are formatted with the US locale so the digits do not
            // change with the device locale.
            String message = String.format(locale, StringDecoder.decode(""), Arrays.copyOf(new Object[]{i, s}, 2));
            loader.onError2(message);
         }

         @Override
         public void onRewardVideoAdLoad(@Nullable List<? extends KsRewardVideoAd> list) {

            AppLog.info(StringDecoder.decode(""));
            // A null or empty list is treated as a load error.
            if (list == null || list.isEmpty()) {
               onError2(StringDecoder.decode(""));
               return;
            } else if (!loaded.getAndSet(true)) {
               rewardVideoAd = list.get(0);
               BaseAdLoader loader = RewardVideoAdLoader.this;
               loader.onAdLoaded(loader);
            }
         }
      });
   }

   /**
    * Shows the loaded reward video ad
    */
   @Override
   public void show() {
      AppLog.debug(StringDecoder.decode("") + rewardVideoAd);
      AppLog.debug(StringDecoder.decode("") + ActivityTracker.getResumedActivity());

      if (rewardVideoAd != null && (rewardVideoAd != null ? 1 : 0) != 0) {
         rewardVideoAd.setRewardAdInteractionListener(new RewardAdListener() {
            @Override
            public void onPageDismiss() {
               AppLog.info(StringDecoder.decode(""));
               // The dismissal reports the reward flag, which onRewardVerify sets to true.
               onAdReady(rewarded);
            }

            @Override
            public void onVideoPlayError(int i, int i1) {
               AppLog.info(StringDecoder.decode(""));
            }

            @Override
            public void onVideoPlayEnd() {
               AppLog.info(StringDecoder.decode(""));
            }

            @Override
            public void onVideoSkipToEnd(long l) {
            }

            @Override
            public void onVideoPlayStart() {
               AppLog.info(StringDecoder.decode(""));
               onADShow();
            }

            @Override
            public void onRewardVerify(@Nullable Map<String, Object> s) {
            }

            @Override
            public void onRewardVerify() {
               rewarded = true;
               AppLog.info(StringDecoder.decode(""));
            }

            @Override
            public void onExtraRewardVerify(int i) {
            }

            @Override
            public void onAdClicked() {
               AppLog.info(StringDecoder.decode(""));
               onADClick();
            }
         });

         // The ad is shown on whichever activity the tracker reports as resumed at this moment.
         rewardVideoAd.showRewardVideoAd(ActivityTracker.getResumedActivity(), null);
      }
   }

   /**
    * Retrieves ad source
    *
    * @return {@link AdChannel} type
    */
   @NotNull
   @Override
   public AdChannel getSlot() {
      return channel;
   }
}
