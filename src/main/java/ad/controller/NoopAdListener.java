package ad.controller;

import ads.loader.core.AdItem;
import ads.loader.core.ImpressionNode;
import ads.loader.core.InterstitialAdLoader;

/**
 * Listener that ignores all ad events
 */
public final class NoopAdListener implements InterstitialAdLoader.Listener {
   /**
    * {@inheritDoc}
    */
   @Override
   public void onAdFailed(AdItem slot) {
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public void onAdLoaded(ImpressionNode slot) {
   }


   /**
    * {@inheritDoc}
    */
   @Override
   public void onAdClicked() {
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public void onAdClosed() {
   }
}
