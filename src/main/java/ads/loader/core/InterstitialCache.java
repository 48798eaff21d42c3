/*
 * Keeps at most one interstitial ad per placement id in a process-wide map, with a state code per
 * entry. loadAd puts a fresh entry in state 1 and wraps the caller's Callback, so a loaded ad is
 * stored as state 2 and an error or show drops the entry. It then checks the ad config and either
 * starts RewardAdController on the slot's sources or reports an error code. getState turns a
 * stored, expired ad into state 3 when queried, and show removes the entry before displaying the
 * ad.
 */
package ads.loader.core;

import android.content.Context;

import java.util.HashMap;
import java.util.List;

import ad.controller.AdConfig;
import ad.controller.AdReporter;
import ad.controller.AppLog;
import ad.controller.BaseAdLoader3;
import ad.controller.RewardAdController;
import ad.controller.StringDecoder;

import app.ads.config.AdConfigManager;

import runtime.jvm.internal.Preconditions;

public class InterstitialCache {
    /**
     * loadAd replaces any entry for the same id, so loading again drops an ad already cached
     * there.
     */
    public HashMap<String, CacheEntry> entries = new HashMap<>();

    public static InterstitialCache getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static final class InstanceHolder {
        public static final InterstitialCache INSTANCE = new InterstitialCache();
    }

    public static class CacheEntry {
        public CachedAd ad;
        /**
         * 1 means an entry exists without a stored ad; putAd sets 2 and getState sets 3.
         */
        public int state = 1;

        public CacheEntry() {
        }
    }

    public static void load(Context activity, String placementId, Callback listener) {
        getInstance().loadAd(activity, placementId, listener);
    }

    public static boolean isAdLoaded(String placementId) {
        return getInstance().isLoaded(placementId);
    }

    public static void showAd(String placementId) {
        getInstance().show(placementId);
    }

    public void loadAd(Context activity, String placementId, Callback listener) {
        AppLog.debug(StringDecoder.decode("") + placementId);
        this.entries.put(placementId, new CacheEntry());
        BaseAdLoader3 loader = new RewardAdController(activity);
        final Callback originalListener = listener;
        loader.listener = new Callback() {
            @Override
            public void onAdLoaded(CachedAd ad) {
                // The ad is stored before the caller hears of it, so isAdLoaded called inside the
                // caller's onAdLoaded already returns true unless the ad reports itself expired.
                InterstitialCache.notifyLoaded(InterstitialCache.this, placementId, ad);
                Callback callback = originalListener;
                if (callback != null) {
                    callback.onAdLoaded(ad);
                }
            }

            @Override
            public void onAdReady(boolean ready) {
                Callback callback = originalListener;
                if (callback != null) {
                    callback.onAdReady(ready);
                }
            }

            @Override
            public void onClick() {
                Callback callback = originalListener;
                if (callback != null) {
                    callback.onClick();
                }
            }

            @Override
            public void onError(String code) {
                // Dropping the entry makes getState return 0, so isLoaded is false and show logs a
                // miss until the next loadAd.
                InterstitialCache.getEntries(InterstitialCache.this).remove(placementId);
                Callback callback = originalListener;
                if (callback != null) {
                    callback.onError(code);
                }
            }

            @Override
            public void onShow() {
                InterstitialCache.getEntries(InterstitialCache.this).remove(placementId);
                Callback callback = originalListener;
                if (callback != null) {
                    callback.onShow();
                }
            }
        };
        if (placementId == null) {
            Preconditions.throwNpe();
            throw null;
        }
        Preconditions.checkNotNull(placementId, StringDecoder.decode(""));
        AdConfig config = AdConfigManager.getConfig();
        // Error codes: 1000 no config, 2000 unknown slot, 3000 slot closed, 4000 no sources
        int errorCode;
        if (config == null) {
            errorCode = 1000;
        } else {
            AdConfig.SlotConfig slot = config.findSlot(placementId);
            loader.config = slot;
            if (slot != null) {
                if (!slot.openStatus) {
                    // A closed slot is reported with 3000 at once and no source is tried.
                    loader.reportError(placementId, 3000);
                    return;
                }
                List sequence = slot.sequenceFlows;
                if (sequence != null && !sequence.isEmpty()) {
                    // Starting at index 0 makes loadNextAd begin with the first source in the
                    // slot's sequence.
                    loader.index = 0;
                    sequence.size();
                    loader.loadNextAd();
                    return;
                }
                loader.reportError(placementId, 4000);
                return;
            }
            errorCode = 2000;
        }
        loader.reportError(placementId, errorCode);
    }

    public static HashMap getEntries(InterstitialCache instance) {
        return instance.entries;
    }

    public static void notifyLoaded(InterstitialCache instance, String placementId, CachedAd ad) {
        instance.putAd(placementId, ad);
    }

    /**
     * Returns 0 for an unknown id. Expiry is checked only here: an entry in state 2 whose ad
     * reports expired becomes 3 and stays 3, so a later isLoaded is false; an entry in state 1
     * never becomes 3.
     */
    public int getState(String placementId) {
        CacheEntry entry = this.entries.get(placementId);
        if (entry == null) {
            return 0;
        }
        if (entry.ad != null && entry.ad.isExpired() && entry.state == 2) {
            entry.state = 3;
        }
        return entry.state;
    }

    /**
     * Ignores ids with no entry, so an ad that arrives after its entry was removed by an error or
     * a show is not kept.
     */
    public final void putAd(String placementId, CachedAd ad) {
        CacheEntry entry = this.entries.get(placementId);
        if (entry != null) {
            entry.state = 2;
            entry.ad = ad;
        }
    }

    /**
     * Shows only when the entry exists and its ad is non-null and reports ready; otherwise logs a
     * miss and returns false. The stored state code is not consulted.
     */
    public boolean show(String placementId) {
        CacheEntry entry = this.entries.get(placementId);
        if (entry == null) {
            AdReporter.logMiss(placementId);
            return false;
        }
        CachedAd ad = entry.ad;
        if (ad == null || !ad.isReady()) {
            AdReporter.logMiss(placementId);
            return false;
        }
        // Removing before showing means a second call for the same id misses.
        this.entries.remove(placementId);
        ad.show();
        return true;
    }

    public boolean isLoaded(String placementId) {
        return getState(placementId) == 2;
    }

    /** A Callback whose events default to doing nothing. */
    public interface Callback2 extends Callback {
        @Override
        default void onAdLoaded(CachedAd adRef) {
        }

        @Override
        default void onAdReady(boolean ready) {
        }

        @Override
        default void onClick() {
        }

        @Override
        default void onError(String code) {
        }

        @Override
        default void onShow() {
        }
    }

    /**
     * Events loadAd forwards to the caller; before onAdLoaded, onError and onShow are forwarded,
     * the wrapper first updates the cache.
     */
    public interface Callback {
        void onAdLoaded(CachedAd adRef);

        void onAdReady(boolean ready);

        void onClick();

        void onError(String code);

        void onShow();
    }
}
