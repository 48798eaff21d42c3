/*
 * Picks a start index near the end of the unit list from a per-slot count kept in ConfigCache,
 * then hands loading to AdLoadHelper.loadFromIndex in load mode 2.
 */
package ad.controller;

import android.content.Context;

import ads.loader.core.AdItem;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RotationAdLoader implements AdLoader {

	@Override
	public void load(@Nullable Context context, @NotNull AdSlotState slotState, @Nullable List<AdConfig.AdUnit> units, boolean useMintegral, @Nullable AdItem spareAdItem) {
		ConfigBean specialCount = ConfigCache.INSTANCE.get(slotState.slotConfig.name);
		// On first use for a slot, this saves a bean with a count of 3 and with dayOfMonth holding
		// the number of units.
		if (specialCount == null) {
			specialCount = new ConfigBean();
			specialCount.widthPx = 0b11;
			specialCount.dayOfMonth = units.size();
			specialCount.configName = slotState.slotConfig.name;
			ConfigCache.INSTANCE.save(specialCount.configName, specialCount);
		}

		// 数量达到或超出列表长度时修正
		if (specialCount.widthPx >= units.size()) {
			specialCount.widthPx = units.size() - 1;
			String specialMsg = String.format(StringDecoder.decode(""), units.size(), specialCount.widthPx);
			AdReporter.logDebug();
		}

		// 数量为负时恢复默认值
		if (specialCount.widthPx < 0) {
			specialCount.widthPx = 0b11;
			String specialMsg = String.format(StringDecoder.decode(""), units.size(), specialCount.widthPx);
			AdReporter.logDebug();
		}

		// For a non-empty list the count is first clamped to 0..size-1, so the index is also in
		// that range. For example, 5 units with a count of 3 give index 1, and 2 units clamp the
		// count to 1, giving index 0.
		int indexMax = units.size() - specialCount.widthPx - 1;
		slotState.loadMode = 0b10;
		slotState.unitIndex = indexMax;
		AdLoadHelper.loadFromIndex(context, slotState, units, useMintegral, null);
	}
}
