/*
 * Wraps InterstitialAdLoader for callers that only know an AdListener, translating the loader's
 * callbacks into AdListener ones.
 */
package adsdk;

import android.content.Context;

import adsdk.listener.AdListener;
import adsdk.model.LoadedAd;
import ads.loader.core.AdItem;
import ads.loader.core.ImpressionNode;
import ads.loader.core.InterstitialAdLoader;

/** Loads an interstitial / full-screen ad of a slot through InterstitialAdLoader. */
public final class AdHelper {
    private AdHelper() {
    }

    public static void loadAd(Context context, String slotId, final AdListener listener) {
        InterstitialAdLoader loader = new InterstitialAdLoader(context, slotId);
        // A failure reaches the caller as the string form of its AdItem, and a loaded
        // ImpressionNode is wrapped in a LoadedAd whose show reports the impression.
        loader.setListener(new InterstitialAdLoader.Listener() {
            @Override
            public void onAdClicked() {
                listener.onClick();
            }

            @Override
            public void onAdClosed() {
                listener.onAdClosed();
            }

            @Override
            public void onAdFailed(AdItem adItem) {
                listener.onError(String.valueOf(adItem));
            }

            @Override
            public void onAdLoaded(ImpressionNode impressionNode) {
                listener.onAdLoaded(new LoadedAd(impressionNode));
            }
        });
        // The load starts with a null argument, and results come back only through the listener
        // set above.
        loader.load(null);
    }
}
