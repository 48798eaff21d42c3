/*
 * Single-method contract for loading ads into a slot state, given an optional context, unit list,
 * remote flag and item.
 */
package ad.controller;

import android.content.Context;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ads.loader.core.AdItem;

public interface AdLoader {
    void load(@Nullable Context mContext, @NotNull AdSlotState slotState, @Nullable List<AdConfig.AdUnit> sdkSettingsList, boolean loadInRemote, @Nullable AdItem setting);
}
