/*
 * Loads an ad for a slot from its first unit: a cached ad for the slot id is shown if possible,
 * otherwise loading starts from that index.
 */
package ad.controller;

import android.content.Context;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ads.loader.core.AdItem;

public final class DefaultAdLoader implements AdLoader {

    @Override
    public void load(@Nullable Context mContext, @NotNull AdSlotState slot, @Nullable List<AdConfig.AdUnit> sdkSettings, boolean loadInRemote, @Nullable AdItem setting) {
        // Resets the index so both the cache check and the load begin at the first unit.
        slot.unitIndex = 0;
        AdConfig.SlotConfig aDConfig = slot.response;
        if (AdLoadHelper.tryShowCached(aDConfig != null ? aDConfig.slotId : null, slot.adSlot, slot, slot.unitIndex)) {
            return;
        }
        AdLoadHelper.loadFromIndex(mContext, slot, sdkSettings, loadInRemote, null);
    }
}
