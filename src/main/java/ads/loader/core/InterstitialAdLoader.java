/*
 * Starts an interstitial load for one ad unit by checking the remote ad config and passing the
 * slot's source sequence to a loader. Each load call builds a fresh AdSession and AdSlotState from
 * the unit id, the cache style and the listener. It then runs a chain of guards: config present,
 * frequency check, slot found, slot open and sequence non-empty. Every guard failure except the
 * frequency check reports through AdReporter and calls onAdFailed with AdChannel.DEFAULT and
 * AdErrorCode.UNKNOWN.
 */
package ads.loader.core;

import android.content.Context;

import androidx.annotation.Nullable;

import ddw.paz.log.LocalLogTag;

import java.util.List;

import mox.spx.adnqs.AdLoaderOptions;

import ad.controller.AdChannel;
import ad.controller.AdConfig;
import ad.controller.AdErrorCode;
import ad.controller.AdFrequencyHelper;
import ad.controller.AdLoadDispatcher;
import ad.controller.AdLog;
import ad.controller.AdReporter;
import ad.controller.AdSession;
import ad.controller.AdSlotState;
import ad.controller.AppLog;
import ad.controller.DefaultAdLoader;
import ad.controller.NoopAdListener;
import ad.controller.PrefsStore;
import ad.controller.RotationAdLoader;
import ad.controller.StringDecoder;

import app.ads.config.AdConfigManager;

import runtime.jvm.internal.Preconditions;

/**
 * The listener is read once at the start of each load, so setListener has to come before load for
 * that load to use it; replacing it later does not change a load already under way.
 */
@LocalLogTag("InterstitialAdLoader")
public class InterstitialAdLoader {
    public Context context;
    public Listener listener;
    public String adUnitId;

    public interface Listener {
        void onAdClicked();

        void onAdClosed();

        void onAdFailed(AdItem adItem);

        void onAdLoaded(ImpressionNode impressionNode);
    }

    public InterstitialAdLoader(Context context, String adUnitId) {
        // Stores the application context rather than the one passed in, so a loader created from
        // an Activity does not keep that Activity.
        this.context = context.getApplicationContext();
        this.adUnitId = adUnitId;
        AppLog.debug(StringDecoder.decode(""));
    }

    public void setListener(Listener l) {
        this.listener = l;
    }

    /**
     * Sets only cacheStyle and leaves every other option at the builder default; a cacheStyle of 2
     * makes load use AdLoadDispatcher whatever the slot's strategy.
     */
    public void loadWithCount(int cacheStyle) {
        AdLoaderOptions.Builder builder = new AdLoaderOptions.Builder();
        builder.cacheStyle = cacheStyle;
        load(builder.build());
    }

    public void load(@Nullable AdLoaderOptions options) {
        AppLog.debug(StringDecoder.decode(""));
        Context ctx = this.context;
        String slotId = this.adUnitId;
        Listener tmpListener = this.listener;
        // A missing listener is replaced by NoopAdListener so the failure paths below can call it
        // without null checks.
        if (tmpListener == null) {
            tmpListener = new NoopAdListener();
        }
        Listener listener = tmpListener;
        AdLoaderOptions tmpOptions = options;
        if (tmpOptions == null) {
            tmpOptions = new AdLoaderOptions.Builder().build();
        }
        AdLoaderOptions options2 = tmpOptions;
        AdSession session = new AdSession(slotId, options2.getCacheStyle());
        AdSlotState state = new AdSlotState(session, listener);
        AdReporter.logStart(slotId);
        AdConfig config = AdConfigManager.getConfig();
        if (config == null) {
            AdReporter.logFailure(slotId, StringDecoder.decode(""));
            listener.onAdFailed(new AdItem(session, AdChannel.DEFAULT, AdErrorCode.UNKNOWN, StringDecoder.decode("")));
            AppLog.debug(StringDecoder.decode(""));
            AdLog.logError(StringDecoder.decode(""));
            return;
        }
        // When this check fails, load returns silently: no failure is reported and the listener
        // gets no callback.
        boolean ok = AdFrequencyHelper.isEnabled(state.cacheStyle);
        if (!ok) {
            return;
        }
        AdConfig.SlotConfig slot = config.findSlot(slotId);
        if (slot == null) {
            AdReporter.logFailure(slotId, StringDecoder.decode(""));
            listener.onAdFailed(new AdItem(session, AdChannel.DEFAULT, AdErrorCode.UNKNOWN, StringDecoder.decode("")));
            AppLog.debug(StringDecoder.decode(""));
            AdLog.logError(StringDecoder.decode("") + slotId);
            return;
        }
        state.response = slot;
        if (!slot.openStatus) {
            AdReporter.logFailure(slotId, StringDecoder.decode(""));
            listener.onAdFailed(new AdItem(session, AdChannel.DEFAULT, AdErrorCode.UNKNOWN, StringDecoder.decode("")));
            AppLog.debug(StringDecoder.decode("") + slotId);
            AdLog.logError(StringDecoder.decode("") + slotId + StringDecoder.decode(""));
            return;
        }
        session.slotName = slot.slotName;
        session.logValue(0, slot.loadStrategy);
        List sequence = slot.sequenceFlows;
        // An open slot with no sources fails the same way as a missing slot.
        if (sequence.isEmpty()) {
            AdReporter.logFailure(slotId, StringDecoder.decode(""));
            listener.onAdFailed(new AdItem(session, AdChannel.DEFAULT, AdErrorCode.UNKNOWN, StringDecoder.decode("")));
            AppLog.debug(StringDecoder.decode(""));
            AdLog.logError(StringDecoder.decode("") + slotId + StringDecoder.decode(""));
            return;
        }
        AppLog.debug(StringDecoder.decode(""));
        PrefsStore.putBoolean(AdFrequencyHelper.flagKeyPrefix + StringDecoder.decode("") + slotId, true);
        // Worked choice of loader: cache style 1 with load strategy 2 uses RotationAdLoader, cache
        // style 1 with strategy 1 uses DefaultAdLoader, and cache style 2 uses AdLoadDispatcher
        // for any strategy; each receives the context, the state and the source sequence.
        Preconditions.checkNotNull(slot, StringDecoder.decode(""));
        // The loader is picked by the cache style first, then by the slot's load strategy
        (options2.getCacheStyle() == 2
                ? new AdLoadDispatcher()
                : slot.loadStrategy == 2 ? new RotationAdLoader() : new DefaultAdLoader())
                .load(ctx, state, sequence, true, null);
    }
}
