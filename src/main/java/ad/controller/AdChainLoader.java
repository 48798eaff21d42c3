/*
 * Loads an ad for a slot by walking its channel list from index 0 and building a loader for each
 * channel whose name matches one of three known channel values. A channel is passed over, by
 * recursing with the next index, when it has no loader, fails either frequency check, reports an
 * error through its callback, or throws while starting. loadAd checks the global config and the
 * slot before handing off to loadAdAt. Once the index runs past the list, the frequency helper may
 * supply an index to resume from; otherwise the optional listener receives an error.
 */
package ad.controller;

import android.content.Context;
import android.text.TextUtils;

import ads.loader.core.AdLoadTask;
import ads.loader.core.AdViewBinder;
import app.ads.config.AdConfigManager;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

/**
 * Loads an ad for a slot by trying the slot's configured channels in sequence.
 */
public final class AdChainLoader {
    /**
     * Shared instance; the load callback's onError continues the walk through it.
     */
    public static final AdChainLoader INSTANCE = new AdChainLoader();

    /**
     * Returns false for each up-front failure: no config, unknown slot, closed slot or empty
     * channel list. Before returning, it notifies the listener with a slotId-prefixed message,
     * logs and reports the failure. Otherwise it returns whatever loadAdAt returns for index 0.
     */
    public final boolean loadAd(Context context, String slotId, AdLoadTask.Listener listener) {
        AdConfig config = AdConfigManager.getConfig();
        // This runs before any validation, so the event is recorded even for slots that fail
        // below.
        AdReporter.logEvent(slotId);

        AdConfig.SlotConfig slot;
        List<AdConfig.AdUnit> sequenceFlows;
        if (config == null) {
            if (listener != null) {
                listener.onError(slotId + StringCodec.decode(""));
            }
            AppLog.debug(StringCodec.decode(""));
            AdLog.logError(StringCodec.decode(""));
            AdReporter.logFailure(slotId, StringCodec.decode(""));
            return false;
        }
        slot = config.findSlot(slotId);
        if (slot == null) {
            if (listener != null) {
                listener.onError(slotId + StringCodec.decode(""));
            }
            AppLog.debug(StringCodec.decode(""));
            AdLog.logError(StringCodec.decode("") + slotId);
            AdReporter.logFailure(slotId, StringCodec.decode(""));
            return false;
        }
        // A closed slot fails outright; none of its channels is tried.
        if (!slot.openStatus) {
            if (listener != null) {
                listener.onError(slotId + StringCodec.decode(""));
            }
            AppLog.debug(StringCodec.decode("") + slotId);
            AdLog.logError(StringCodec.decode("") + slotId + StringCodec.decode(""));
            AdReporter.logFailure(slotId, StringCodec.decode(""));
            return false;
        }

        sequenceFlows = slot.sequenceFlows;
        // isEmpty is called directly, so sequenceFlows must be non-null here.
        if (sequenceFlows.isEmpty()) {
            if (listener != null) {
                listener.onError(slotId + StringCodec.decode(""));
            }
            AppLog.debug(StringCodec.decode(""));
            AdLog.logError(StringCodec.decode("") + slotId + StringCodec.decode(""));
            AdReporter.logFailure(slotId, StringCodec.decode(""));
            return false;
        }

        return loadAdAt(context, slot, 0, listener);
    }

    /**
     * Returns true once some channel's load has been started, or after load throws; the final ad
     * outcome arrives later through the listener. Returns false when the walk stops synchronously.
     * That happens on an empty channel name, or when the index is out of range and no resume index
     * is found. Each skipped channel adds one level of recursion.
     */
    public final boolean loadAdAt(final Context context, final AdConfig.SlotConfig slotConfig, final int channelSequence,
                                  final AdLoadTask.Listener listener) {
        final String slotId = slotConfig.slotId;
        List<AdConfig.AdUnit> sequenceFlows = slotConfig.sequenceFlows;
        AdConfig config = AdConfigManager.getConfig();
        String channelFrequencyGson = null;
        BaseAdLoader2 adLoader = null;

        if (config != null) {
            // Read on every call and left null when config is missing; both frequency helpers
            // below receive it.
            channelFrequencyGson = config.findExtraValue(StringCodec.decode(""));
        }
        // A negative or too-large index bypasses channel handling and goes to the fallback at the
        // end.
        if (channelSequence >= 0 && channelSequence < sequenceFlows.size()) {
            final AdConfig.AdUnit adUnit = sequenceFlows.get(channelSequence);
            final String channelName = adUnit.dspName;
            // An empty channel name ends the whole walk with an error, unlike an unrecognised
            // name, which only skips to the next index.
            if (TextUtils.isEmpty(channelName)) {
                if (listener != null) {
                    listener.onError(slotId + StringCodec.decode(""));
                }
                AppLog.debug(StringCodec.decode("") + slotId + StringCodec.decode("") + channelSequence);
                AdLog.logError(StringCodec.decode("") + slotId + StringCodec.decode(""));
                AdReporter.logFailure(slotId, StringCodec.decode(""));
                return false;
            }
            AppLog.debug(StringCodec.decode("") + slotId + StringCodec.decode("") + channelName
                    + StringCodec.decode("") + channelSequence);
            // Names are compared exactly; an unrecognised name leaves adLoader null.
            if (TextUtils.equals(AdChannel.Splash.value, channelName)) {
                adLoader = new SplashAdLoader(context, adUnit, slotId);
            } else if (TextUtils.equals(AdChannel.Tencent.value, channelName)) {
                adLoader = new TencentSplashAd(context, adUnit, slotId);
            } else if (TextUtils.equals(AdChannel.Kuaishou.value, channelName)) {
                adLoader = new KuaishouSplashAd(context, adUnit, slotId);
            }

            // No loader for this channel: move on to the next one in the sequence
            if (adLoader == null) {
                AppLog.debug(StringCodec.decode("") + slotId + StringCodec.decode("") + channelSequence);
                AdLog.logError(StringCodec.decode("") + slotId + StringCodec.decode("") + channelName);
                return loadAdAt(context, slotConfig, channelSequence + 1, listener);
            }

            // Checked per slot and channel index against the unit's own limit; checkLimit is only
            // reached when this passes.
            if (!AdFrequencyHelper.tryAcquire(slotId, channelSequence, adUnit.getLimit())) {
                AppLog.debug(StringCodec.decode("") + slotId + StringCodec.decode("") + channelSequence);
                return loadAdAt(context, slotConfig, channelSequence + 1, listener);
            }
            if (!AdFrequencyHelper.checkLimit(channelFrequencyGson, adUnit.getImpressions(), slotId,
                    channelSequence)) {
                return loadAdAt(context, slotConfig, channelSequence + 1, listener);
            }

            final BaseAdLoader2 finalAdLoader = adLoader;
            try {
                // channelSequence is passed to the loader too. Results arrive through the callback
                // after this method has returned true, so the value returned by the recursive call
                // in onError is discarded.
                finalAdLoader.load(new BaseAdLoader2.AdLoadCallback() {
                    @Override
                    public void onError(@NotNull String errorMsg) {
                        AppLog.debug(StringCodec.decode("") + errorMsg + StringCodec.decode("") + channelName);
                        AdLog.logError(StringCodec.decode("") + errorMsg + StringCodec.decode("") + slotId
                                + StringCodec.decode("") + channelSequence);
                        INSTANCE.loadAdAt(context, slotConfig, channelSequence + 1, listener);
                    }

                    @Override
                    public void onAdSkipped() {
                        AppLog.debug(StringCodec.decode("") + slotId + StringCodec.decode("") + channelName);
                        if (listener != null) listener.onSkipped();
                    }

                    @Override
                    public void onSuccess(@Nullable AdViewBinder splashAd) {
                        if (listener != null) listener.onAdLoaded(splashAd);
                    }

                    @Override
                    public void onAdClicked() {
                        AppLog.debug(StringCodec.decode("") + slotId + StringCodec.decode("") + channelName);
                        if (listener != null) listener.onAdClicked();
                    }

                    @Override
                    public void onAdDismiss() {
                        AppLog.debug(StringCodec.decode("") + slotId + StringCodec.decode("") + channelName);
                        if (listener != null) listener.onClosed();
                    }
                }, channelSequence);
            } catch (Exception e) {
                // Only exceptions thrown synchronously by load land here. The failure is reported
                // with the channel and unit id, and then the next index is tried. True is returned
                // whatever that attempt yields.
                e.printStackTrace();
                AppLog.error("" + e.getMessage());
                AdLog.logError(StringCodec.decode("") + e + StringCodec.decode("") + slotId
                        + StringCodec.decode("") + channelSequence);
                e.getMessage();
                AdReporter.logWarning(slotId, channelName, adUnit.adUnitId);
                loadAdAt(context, slotConfig, channelSequence + 1, listener);
                return true;
            }
            return true;
        }

        // Example: with three channels all skipped, the index reaches 3 and lands here. -1 means
        // there is no index to resume from.
        int index = AdFrequencyHelper.findMatchingIndex(channelFrequencyGson, sequenceFlows, slotId);
        if (index != -1) {
            return loadAdAt(context, slotConfig, index, listener);
        }
        if (listener != null) {
            // Terminal failure: the listener gets the error and false goes back to the caller.
            listener.onError(slotId + StringCodec.decode(""));
        }
        AppLog.debug(StringCodec.decode("") + slotId);
        AdLog.logError(StringCodec.decode("") + slotId);
        AdReporter.logFailure(slotId, StringCodec.decode(""));
        return false;
    }
}
