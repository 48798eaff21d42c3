/*
 * Handles the events of one ad request made at a given position of a placement and forwards them
 * to a wrapped loader listener. On load it reports success, resets the unit's frequency record and
 * wraps the ad in an `ImpressionNode` for the delegate. For slot cache style 2, it also stores the
 * node in a shared 20-entry array keyed by the node's ad key. Click, close and show events are
 * reported, and click and close are also forwarded. On error it reports the failure, sets
 * `slotState.unitIndex` to the next position and asks `AdLoadHelper` to continue through
 * `candidates`.
 */
package ad.controller;

import android.content.Context;

import ads.loader.core.AdItem;
import ads.loader.core.AdSdk;
import ads.loader.core.ImpressionNode;
import ads.loader.core.InterstitialAdLoader;

import common.support.log.LocalLogTag;

import dlx.wgbd.nnad.smart.AdSmartManager;

import java.util.List;
import java.util.Random;

import mox.spx.adnqs.AdNode;

/**
 * Listener for one ad request of a placement. Reports load, click, close, show and
 * error events, and on error moves on to the next candidate in the list.
 */
public final class InterstitialAdController implements BaseAdLoader4.ShowListener {
    /**
     * Shared with the fallback loader: `onAdError` writes its `unitIndex`, and its `cacheStyle`
     * decides whether loaded nodes are cached.
     */
    public final AdSlotState slotState;
    public final String placementId;
    public final int position;                    // request index inside the placement
    public final String adSource;
    public final AdConfig.AdUnit adData;
    public final AdSession attributes;
    public final AdItem callback;
    public final AdSmartManager smartManager;
    public final boolean smartEnabled;
    public final Context context;
    public final List candidates;                 // ordered candidate list for fallback
    public final String traceId;
    public final AdChannel sourceConfig;
    public final InterstitialAdLoader.Listener delegate; // wrapped listener

    public InterstitialAdController(AdSlotState slotState, String placementId, int position, String adSource,
                             AdConfig.AdUnit adData, AdSession attributes, AdItem callback,
                             AdSmartManager smartManager, boolean smartEnabled,
                             Context context, List candidates,
                             String traceId, AdChannel sourceConfig,
                             InterstitialAdLoader.Listener delegate) {
        this.slotState = slotState;
        this.placementId = placementId;
        this.position = position;
        this.adSource = adSource;
        this.adData = adData;
        this.attributes = attributes;
        this.callback = callback;
        this.smartManager = smartManager;
        this.smartEnabled = smartEnabled;
        this.context = context;
        this.candidates = candidates;
        this.traceId = traceId;
        this.sourceConfig = sourceConfig;
        this.delegate = delegate;
    }

    @Override
    public void onAdLoaded(AdBase ad) {
        // Report "request success" to the smart-ad manager.
        if (smartManager != null && smartEnabled) {
            // Result 1 marks a successful request; `onAdError` sends 0 for a no-fill.
            smartManager.handleAdRequest(position, 1, attributes);
        }
        // The frequency record is reset on success, whereas a no-fill records a show in
        // `onAdError`.
        AdFrequencyHelper.resetRecord(adData);

        AppLog.debug(StringDecoder.decode("") + placementId + StringDecoder.decode("") + position);

        // Stamps the slot state onto the loaded ad before it is wrapped for the delegate.
        if ((ad.request = slotState) == null) {
            Random random = new Random();
            random.nextInt(random.nextInt(12333) > 10 ? 11 : 1312);
        }

        // The delegate receives this node, which bundles the placement, trace id, channel, unit id
        // and the ad itself, rather than the raw ad.
        ImpressionNode node = new ImpressionNode(placementId, traceId, sourceConfig, adData.adUnitId, ad);
        delegate.onAdLoaded(node);

        // Slot type 2 also caches the loaded node at its position.
        if (slotState.cacheStyle == 2) {
            AdNodeCache helper = AdSdk.getHelper();
            int pos = position;
            if (helper == null) { throw null; }
            // Only positions 0 to 19 fit the 20-entry array; a load at position 20 is still
            // reported but not cached.
            if (pos >= 0 && pos <= 19) {
                String key = node.getAdKey();
                // Locking on the class keeps two concurrent loads under the same key from each
                // creating an array and losing one entry.
                synchronized (AdNodeCache.class) {
                    AdNode[] arr = helper.nodeCache.get(key);
                    if (arr == null) {
                        arr = new AdNode[20];
                        helper.nodeCache.put(key, arr);
                    }
                    // Guards against an existing array shorter than the position; a later load at
                    // the same position replaces the earlier node.
                    if (pos < arr.length) {
                        AdReporter.logCache(key, node.getConfig().version, node.getPlacementId());
                        arr[pos] = node;
                    }
                }
            }
            // Both branches report the load with the same arguments, so cache style only affects
            // caching.
            String pid = placementId;
            String msg = StringDecoder.decode("");
            AdReporter.reportLoaded(pid, String.valueOf(position), adSource, adData.adUnitId, attributes);
        } else {
            String pid = placementId;
            String msg = StringDecoder.decode("");
            AdReporter.reportLoaded(pid, String.valueOf(position), adSource, adData.adUnitId, attributes);
        }
    }

    @Override
    public void onAdClicked() {
        String tag = StringDecoder.decode("");
        String pid = placementId;
        String sep = StringDecoder.decode("");
        AppLog.debug(tag + pid + sep + position);

        // The click is reported before it is forwarded to the delegate.
        AdReporter.reportClick(placementId, String.valueOf(position), adSource, adData.adUnitId, attributes);

        delegate.onAdClicked();
    }

    @Override
    public void onAdClosed() {
        String tag = StringDecoder.decode("");
        String pid = placementId;
        String sep = StringDecoder.decode("");
        AppLog.debug(tag + pid + sep + position);

        AdReporter.reportClose(placementId, String.valueOf(position), adSource, adData.adUnitId, attributes);

        delegate.onAdClosed();
    }

    @Override
    public void onShow() {
        if (slotState.cacheStyle == 2) {
            String pid = placementId;
            StringDecoder.decode("");
            // Show is reported but, unlike click and close, not forwarded to the delegate.
            AdReporter.reportShow(pid, String.valueOf(position), adSource, adData.adUnitId, attributes);
        } else {
            String pid = placementId;
            StringDecoder.decode("");
            AdReporter.reportShow(pid, String.valueOf(position), adSource, adData.adUnitId, attributes);
        }
    }

    @LocalLogTag("InterstitialAdController")
    @Override
    public void onAdError(AdItem error) {
        AppLog.warn(error.toString());

        // The request's callback is attached to the error before any reporting.
        error.attach(callback);

        // On no fill, report to the smart-ad manager and record frequency.
        if (error.getNode() == AdErrorCode.NO_FILL) {
            if (smartManager != null && smartEnabled) {
                smartManager.handleAdRequest(position, 0, attributes);
            }
            AdFrequencyHelper.recordShow(adData);
        }

        AppLog.debug(StringDecoder.decode("") + placementId + StringDecoder.decode("") + position);

        AdLog.logError(StringDecoder.decode("") + error.getLabel()
                + StringDecoder.decode("") + placementId
                + StringDecoder.decode("") + position);

        String pid = placementId;
        // The error report carries the full error text, while the fail report carries only the
        // label plus the ad source.
        AdReporter.reportError(pid, String.valueOf(position), error.toString(), adData.adUnitId, attributes);

        // Report fail.
        String label = error.getLabel();
        String pid2 = placementId;
        AdReporter.reportFail(pid2, String.valueOf(position), label, adSource, adData.adUnitId, attributes);

        // Fall through to the next candidate in the list.
        slotState.unitIndex = position + 1;
        AdLoadHelper.loadFromIndex(context, slotState, candidates, false, error);
    }
}
