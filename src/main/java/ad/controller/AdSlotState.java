/*
 * Bundles one ad slot's session and event listener with mutable fields that track loading
 * progress.
 */
package ad.controller;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ads.loader.core.InterstitialAdLoader;

/**
 * State of an ad slot
 */
public final class AdSlotState {
   @NotNull
   public final AdSession slotConfig;
   @NotNull
   public final InterstitialAdLoader.Listener adSlot;
   public final int cacheStyle;
   public int unitIndex;
   @Nullable
   public AdConfig.SlotConfig response;
   public int loadMode;

   public AdSlotState(@NotNull AdSession attr, @NotNull InterstitialAdLoader.Listener dispatcher) {
      this.slotConfig = attr;
      this.adSlot = dispatcher;
      // The cache style is copied from the session type once, at construction, and is not updated
      // afterwards.
      this.cacheStyle = attr.getType();
   }
}
