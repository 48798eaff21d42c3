/*
 * Starts an ad slot's load from its first unit. The unit index is reset to zero, the load returns
 * early when a cached ad for the slot's id can be shown, and otherwise AdLoadHelper loads units
 * starting at index zero.
 */
package ad.controller;

import android.content.Context;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ads.loader.core.AdItem;

public final class AdLoadDispatcher implements AdLoader {
    
    @Override
    public void load(@Nullable final Context context, @NotNull final AdSlotState adSlotState, @Nullable final List<AdConfig.AdUnit> list, final boolean flag, @Nullable final AdItem adItem) {
        adSlotState.unitIndex = 0;
        AppLog.debug(StringDecoder.decode(""));
        final AdConfig.SlotConfig response = adSlotState.response;
        if (AdLoadHelper.tryShowCached(response != null ? response.slotId : null, adSlotState.adSlot, adSlotState, adSlotState.unitIndex)) {
            return;
        }
        // The adItem argument is not passed on; null goes in its place.
        AdLoadHelper.loadFromIndex(context, adSlotState, list, flag, null);
    }
}
