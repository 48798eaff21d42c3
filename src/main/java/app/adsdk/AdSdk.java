package app.adsdk;

import android.app.Activity;
import android.content.Context;

import adsdk.AdHelper;
import adsdk.listener.AdListener;
import ads.loader.core.AdLoadTask;
import ads.loader.core.AdViewBinder;
import app.adsdk.ad.LoadedAd;
import app.adsdk.callback.AdCallback;

/** Entry of the app's ad loads: splash ads over AdLoadTask, interstitial ads over AdHelper. */
public final class AdSdk {
    private AdSdk() {
    }

    /** Loads the splash ad of the slot; skip/close and the end of the ad both come as onAdDismiss. */
    public static void loadAd(Activity activity, String slotId, final AdCallback callback) {
        AdLoadTask task = new AdLoadTask(activity, slotId);
        task.setListener(new AdLoadTask.Listener() {
            @Override
            public void onSkipped() {
                callback.onAdDismiss();
            }

            @Override
            public void onAdLoaded(AdViewBinder view) {
                callback.onAdLoaded(new LoadedAd(view));
            }

            @Override
            public void onClosed() {
                callback.onAdDismiss();
            }

            @Override
            public void onAdClicked() {
                callback.onAdClicked();
            }

            @Override
            public void onError(String msg) {
                callback.onError(msg);
            }
        });
        task.load();
    }

    /** Loads the interstitial / full-screen ad of the slot. */
    public static void loadAd(Context context, String slotId, AdListener listener) {
        AdHelper.loadAd(context, slotId, listener);
    }
}
