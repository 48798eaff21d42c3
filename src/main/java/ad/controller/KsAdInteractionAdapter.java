/*
 * Adapts KsInterstitialAd interaction callbacks to a ShowListener. Clicks, shows and page
 * dismissals are forwarded as onAdClicked, onShow and onAdClosed. Skip and video events are
 * ignored.
 */
package ad.controller;

import com.kwad.sdk.api.KsInterstitialAd;

public final class KsAdInteractionAdapter implements KsInterstitialAd.AdInteractionListener {

    public KsAdInteractionAdapter(BaseAdLoader4.ShowListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAdClicked() {
        this.listener.onAdClicked();
    }

    @Override
    public void onAdClosed() {}

    @Override
    public void onAdShow() {
        this.listener.onShow();
    }

    @Override
    public void onPageDismiss() {
        this.listener.onAdClosed();
    }

    @Override
    public void onSkippedAd() {}

    @Override
    public void onVideoPlayEnd() {}

    @Override
    public void onVideoPlayError(int code, int extra) {}

    @Override
    public void onVideoPlayStart() {}

    public final BaseAdLoader4.ShowListener listener;
}
