/*
 * Walks a placement's ordered list of ad units (`config.sequenceFlows`), starting at `index`.
 * `loadNextAd` builds a channel-specific controller for the unit's DSP name and wraps its callback
 * in a `TimedAdCallback` that carries a per-channel timeout. It then starts the fetch and posts a
 * delayed timeout message. An empty DSP name, an unknown name or an `onError` from the controller
 * calls `advanceAndLoad`, which increments `index` and calls `loadNextAd` again. The walk ends
 * when `index` runs past the list, and `reportError` then sends code 5000 to `listener`. `config`
 * must be set before `loadNextAd`, since a null `config` fails at once.
 */
package ad.controller;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;

import ads.loader.core.CachedAd;
import ads.loader.core.InterstitialCache;

import app.ads.config.AdConfigManager;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import runtime.check.internal.Preconditions;

/**
 * Base for loaders that walk the ordered list of ad sources of a placement
 * ({@link #config}), trying the entry at {@link #index} and moving on to the next
 * one when an entry is missing, unknown or fails.
 */
public abstract class BaseAdLoader3 {
    /**
     * Checked for null in the constructor, then handed to every controller built in `loadNextAd`.
     */
    public final Context context;
    /**
     * Receives the loaded, show, click, ready and final error events; while null, those events are
     * dropped.
     */
    public InterstitialCache.Callback listener;
    public AdConfig.SlotConfig config;
    /**
     * Position in `config.sequenceFlows` of the unit being tried; in this class only
     * `advanceAndLoad` changes it.
     */
    public int index;
    public int randomSeed; // bound for the unused random draw in loadNextAd

    public BaseAdLoader3(@NotNull Context context) {
        Preconditions.checkNotNull(context, StringDecoder.decode(""));
        this.context = context;
        this.randomSeed = 12333;
    }

    /**
     * Loads the ad source at {@link #index}. Reports error 5000 when the index is outside
     * the list, and moves on to the next entry when the source name is empty or unknown.
     */
    public final void loadNextAd() {
        // Copied once so that the `TimedAdCallback` of this attempt keeps its own position even
        // after later advances change the field.
        int index = this.index;
        AdConfig.SlotConfig placement = this.config;
        if (placement == null) { Preconditions.fail(); throw null; }
        String slotId = placement.slotId;

        if (placement == null) { Preconditions.fail(); throw null; }
        List flows = placement.sequenceFlows;
        // Ends the walk: with three units, index 3 fails this check, and error 5000 is reported
        // only when the slot has an id.
        if (flows == null || index < 0 || index >= flows.size()) {
            if (slotId != null) {
                reportError(slotId, 5000);
            }
            return;
        }

        // The ad unit at index.
        AdConfig.AdUnit adUnit = flows != null ? (AdConfig.AdUnit) flows.get(index) : null;
        String dspName = adUnit != null ? adUnit.dspName : null;
        // A unit with a null or empty DSP name is logged and skipped to the next index.
        if (TextUtils.isEmpty(dspName)) {
            String blankSlot = StringDecoder.decode("");
            AdLog.logError(blankSlot + slotId + "");
            Random r = new Random();
            r.nextInt(r.nextInt(this.randomSeed) > 10 ? 12 : 11122);
            advanceAndLoad();
            return;
        }

        // Picks the controller class by exact match of the unit's DSP name against the known
        // channel names; any other name leaves it null.
        BaseAdLoader controller = null;
        if (adUnit != null) {
            Context ctx = this.context;
            Preconditions.checkNotNull(ctx, StringDecoder.decode(""));
            Preconditions.checkNotNull(adUnit, StringDecoder.decode(""));
            String channelName = adUnit.dspName;
            if (Preconditions.areEqual(AdChannel.PANGLE.name, channelName)) {
                controller = new PangleRewardVideoAd(ctx, adUnit, AdChannel.PANGLE);
            } else if (Preconditions.areEqual(AdChannel.FULL_SCREEN_VIDEO.name, channelName)) {
                controller = new FullScreenVideoController(ctx, adUnit);
            } else if (Preconditions.areEqual(AdChannel.FULL_SCREEN_AD.name, channelName)) {
                controller = new FullScreenVideoAdHolder(ctx, adUnit, AdChannel.FULL_SCREEN_AD);
            } else if (Preconditions.areEqual(AdChannel.GDT.name, channelName)) {
                controller = new GdtRewardVideoAd(ctx, adUnit);
            } else if (Preconditions.areEqual(AdChannel.REWARD_LOADER.name, channelName)) {
                controller = new RewardVideoAdLoader(ctx, adUnit, AdChannel.PANGLE);
            } else {
                controller = null;
            }
        } else {
            controller = null;
        }

        // An unrecognised channel name is skipped like an empty one, so a list made only of
        // unknown names ends in error 5000.
        if (controller == null) {
            AdLog.logError(StringDecoder.decode("") + dspName + "");
            advanceAndLoad();
            return;
        }

        // Forwards the controller's events to `listener` as they arrive; `onAdSkipped` does
        // nothing.
        SplashAdCallback loadCallback = new SplashAdCallback() {
            @Override
            public void onAdLoaded(@Nullable CachedAd data) {
                AppLog.debug(StringDecoder.decode("") + slotId);
                InterstitialCache.Callback listener = BaseAdLoader3.this.listener;
                if (listener != null) {
                    if (listener == null) { Preconditions.fail(); throw null; }
                    listener.onAdLoaded(data);
                }
            }

            @Override
            public void onAdSkipped() {
            }

            @Override
            public void onADShow() {
                AppLog.debug(StringDecoder.decode("") + slotId);
                InterstitialCache.Callback listener = BaseAdLoader3.this.listener;
                if (listener != null) {
                    if (listener == null) { Preconditions.fail(); throw null; }
                    listener.onShow();
                }
            }

            @Override
            public void onADClick() {
                AppLog.debug(StringDecoder.decode("") + slotId);
                InterstitialCache.Callback listener = BaseAdLoader3.this.listener;
                if (listener != null) {
                    if (listener == null) { Preconditions.fail(); throw null; }
                    listener.onClick();
                }
            }

            @Override
            public void onError(@Nullable String errorMessage) {
                // Logs the channel, slot and message before advancing, so the next unit is started
                // from inside this controller's error callback.
                String msg = StringDecoder.decode("");
                Object[] args = {dspName, slotId, errorMessage};
                String formatted = String.format(msg, Arrays.copyOf(args, 3));
                String fallback = StringDecoder.decode("");
                Preconditions.checkState(formatted, fallback);
                AdLog.logError(formatted);
                // Error path advances to the next slot.
                BaseAdLoader3.this.advanceAndLoad();
            }

            @Override
            public void onAdReady(boolean ready) {
                InterstitialCache.Callback listener = BaseAdLoader3.this.listener;
                if (listener != null) {
                    if (listener == null) { Preconditions.fail(); throw null; }
                    listener.onAdReady(ready);
                }
            }
        };

        // Resolve per-channel timeout (default 2000ms).
        Long timeout = null;
        // Uses the DSP's configured timeout when it is positive, else 2000 ms; for example, a
        // configured 3500 gives 3500, while 0 or a missing DSP entry gives 2000.
        if (dspName != null) {
            long defaultTimeout = 2000L;
            Preconditions.checkNotNull(dspName, StringDecoder.decode(""));
            AdConfig adConfig = AdConfigManager.getConfig();
            AdConfig.DspInfo dsp = adConfig != null ? adConfig.findDspInfo(dspName) : null;
            long cfgTimeout = dsp != null ? dsp.timeout : 0L;
            timeout = cfgTimeout > 0L ? cfgTimeout : defaultTimeout;
        }
        String dspTag = StringDecoder.decode("");
        String timeoutTag = StringDecoder.decode("");
        AppLog.debug(dspTag + dspName + timeoutTag + timeout);

        if (dspName == null) { Preconditions.fail(); throw null; }
        String adUnitId = controller.adConfig.adUnitId;
        if (timeout == null) { Preconditions.fail(); throw null; }
        long timeoutMs = timeout;
        // The wrapper sits between the controller and `loadCallback`, carrying the slot, position,
        // channel, unit id and timeout of this attempt.
        TimedAdCallback timedWrapper = new TimedAdCallback(
                slotId, index, dspName, adUnitId, timeoutMs, loadCallback);

        // Set before `fetch` so that events raised during the fetch already reach the wrapper.
        controller.listener = timedWrapper;
        controller.fetch();

        // Schedule the timeout message.
        Message msg = timedWrapper.timeoutHandler.obtainMessage(256);
        Preconditions.checkState(msg, StringDecoder.decode(""));
        timedWrapper.timeoutHandler.sendMessageDelayed(msg, timedWrapper.timeoutMillis);
    }

    /** Advances to the next candidate and loads it. */
    public final void advanceAndLoad() {
        // The increment comes first so the recursive call reads the next entry; each skipped entry
        // adds one nested call when the skips happen synchronously.
        this.index++;
        loadNextAd();
    }

    /** Forwards an error to the chain callback, if one is attached. */
    public final void reportError(String slotId, int code) {
        // Without an attached listener nothing is logged or reported; otherwise the slot id and
        // code are formatted into the message passed to `onError`.
        if (this.listener != null) {
            String msg = StringDecoder.decode("");
            String formatted = String.format(msg, Arrays.copyOf(new Object[]{slotId, code}, 2));
            String fallback = StringDecoder.decode("");
            Preconditions.checkState(formatted, fallback);
            AdLog.logError(formatted);
            InterstitialCache.Callback listener = this.listener;
            if (listener == null) { Preconditions.fail(); throw null; }
            listener.onError(formatted);
        }
    }
}
