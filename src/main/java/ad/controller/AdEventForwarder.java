/*
 * Passes an ad SDK's show events on to an interstitial loader listener and reports each one to
 * analytics. Each handler builds a report from the placement id, the ad type as a string, the
 * channel id and the session, all fixed in the constructor. Load, click, close and error are
 * forwarded to the listener, but onShow is only logged and reported. On error, the error item is
 * joined to the wrapper item before it is forwarded, and it is then reported twice: once by its
 * text and once by its label.
 */
package ad.controller;

import ads.loader.core.AdItem;
import ads.loader.core.ImpressionNode;
import ads.loader.core.InterstitialAdLoader;

public final class AdEventForwarder implements BaseAdLoader4.ShowListener {

    @Override
    public void onAdLoaded(AdBase ad) {
        // interactionAd is used without a null check, so a null listener fails here before
        // anything is reported.
        InterstitialAdLoader.Listener interstitialListener = this.interactionAd;
        // Wraps the loaded ad with the placement, page name and channel so the listener gets
        // context along with the ad.
        ImpressionNode node = new ImpressionNode(
                this.placementId,
                this.pageName,
                AdChannel.channel,
                "",
                ad
        );
        interstitialListener.onAdLoaded(node);
        DownloadManager.decode("");
        // The report is sent after the listener call, so if the listener throws, no load is
        // reported.
        AdReporter.reportLoaded(
                this.placementId,
                String.valueOf(this.adType),
                AdChannel.channel.id,
                "",
                this.reporter);
    }

    public AdEventForwarder(String placementId, int adType, AdSession reporter, AdItem wrapperAd, InterstitialAdLoader.Listener interactionAd, String pageName) {
        this.placementId = placementId;
        this.adType = adType;
        this.reporter = reporter;
        this.listenerWrapper = wrapperAd;
        this.interactionAd = interactionAd;
        this.pageName = pageName;
    }

    @Override
    public void onAdClicked() {
        AppLog.debug(DownloadManager.decode("") + this.placementId + DownloadManager.decode("") + this.adType);
        AdReporter.reportClicked(this.placementId, String.valueOf(this.adType), AdChannel.channel.id, "", this.reporter);
        // The click is reported before it is forwarded to the listener.
        this.interactionAd.onAdClicked();
    }

    @Override
    public void onAdClosed() {
        AppLog.debug(DownloadManager.decode("") + this.placementId + DownloadManager.decode("") + this.adType);
        AdReporter.reportClosed(this.placementId, String.valueOf(this.adType), AdChannel.channel.id, "", this.reporter);
        this.interactionAd.onAdClosed();
    }

    @Override
    public void onShow() {
        AppLog.debug(DownloadManager.decode("") + this.placementId + DownloadManager.decode("") + this.adType);
        DownloadManager.decode("");
        // Nothing is forwarded for a show. The only effects are this log and this report.
        AdReporter.reportShown(
                this.placementId,
                String.valueOf(this.adType),
                AdChannel.channel.id,
                "",
                this.reporter);
    }

    @Override
    public void onAdError(AdItem errorWrapper) {
        AppLog.warn(errorWrapper.toString());
        // The error item is given the constructor's wrapper item before the listener or the
        // reporters see it.
        errorWrapper.attach(this.listenerWrapper);
        AppLog.debug(DownloadManager.decode("") + this.placementId + DownloadManager.decode("") + this.adType);
        AdLog.logError(DownloadManager.decode("") + errorWrapper.getLabel() + DownloadManager.decode("") + this.placementId + DownloadManager.decode("") + this.adType);
        this.interactionAd.onAdFailed(errorWrapper);
        // The first report carries the error's full text. The second carries its label plus the
        // channel id.
        AdReporter.reportError(this.placementId, String.valueOf(this.adType), errorWrapper.toString(), "", this.reporter);
        AdReporter.reportErrorWithLabel(this.placementId, String.valueOf(this.adType), errorWrapper.getLabel(), AdChannel.channel.id, "", this.reporter);
    }

    public final InterstitialAdLoader.Listener interactionAd;
    public final AdSession reporter;
    public final int adType;
    public final String placementId;
    public final String pageName;
    public final AdItem listenerWrapper;

}
