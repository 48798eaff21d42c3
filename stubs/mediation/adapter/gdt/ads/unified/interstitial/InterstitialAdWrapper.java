// Stand-in for the GroMore (CSJ mediation) adapter SDK, which no registry serves: only the members the app calls.
package mediation.adapter.gdt.ads.unified.interstitial;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

/** The loaded GDT interstitial as the mediation sees it; its events go nowhere without the mediation. */
public class InterstitialAdWrapper {
    public final UnifiedInterstitialAD ad;

    public InterstitialAdWrapper(UnifiedInterstitialAD ad) {
        this.ad = ad;
    }

    public void onAdOpened() {
    }

    public void onAdExposure() {
    }

    public void onAdClicked() {
    }

    public void onAdLeftApplication() {
    }

    public void onAdClosed() {
    }
}
