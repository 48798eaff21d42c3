/*
 * Removes frequency entries from shared preferences whose keys no longer match any ad unit id in
 * the current config.
 */
package ad.controller;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.ads.config.AdConfigManager;

/**
 * Purge task
 */
public final class StaleCacheCleaner implements Runnable {
    /**
     * A single shared instance; the class keeps no state between runs.
     */
    public static final StaleCacheCleaner INSTANCE = new StaleCacheCleaner();

    @Override
    public final void run() {
        //通过缓存的id判断是否需要清除过期缓存数据

        SharedPreferences sp = AdFrequencyHelper.getPrefs();
        Map<String, ?> map = sp.getAll();
        Set<String> sets = map.keySet();
        if (sets.isEmpty()) {
            return;
        }
        List<String> adunitId = new ArrayList<String>();
        AdConfig config = AdConfigManager.getConfig();
        // Without a usable config, the cleaner stops rather than treating every stored key as
        // stale.
        if (config == null || config.slotList == null || config.slotList.isEmpty()) {
            return;
        }
        for (AdConfig.SlotConfig slotConf : config.slotList) {
            if (slotConf == null || slotConf.sequenceFlows == null || slotConf.sequenceFlows.isEmpty()) {
                continue;
            }
            for (AdConfig.AdUnit unit : slotConf.sequenceFlows) {
                if (unit == null || unit.adUnitId == null) {
                    continue;
                }
                adunitId.add(unit.adUnitId);
            }
        }
        // If no unit ids were collected, nothing is removed, so an empty config cannot wipe all
        // entries.
        if (adunitId.isEmpty()) {
            return;
        }

        SharedPreferences.Editor editor = sp.edit();
        // Each stored key absent from the collected ids is removed; for example, stored keys a and
        // b with config ids [a] remove only b.
        for (String id : sets) {
            if (adunitId.contains(id)) {
                continue;
            }
            editor.remove(id);
            AppLog.debug(StringDecoder.decode("") + id);
        }
        editor.apply();
    }
}
