/*
 * Wraps one request to load an ad for a slot: the caller builds it with a Context and slot id,
 * optionally sets a Listener, then calls load. load hands the request to AdChainLoader only once
 * ToutiaoInitializer reports it is initialized; otherwise the task is stored in AdRegistry.adList
 * and the listener, if any, receives an error.
 */
package ads.loader.core;

import android.content.Context;

import app.ads.sdk.ToutiaoInitializer;

import ad.controller.AdChainLoader;
import ad.controller.AdRegistry;
import ad.controller.InterstitialListenerAdapter;
import ad.controller.StringDecoder;

public class AdLoadTask {

    public Listener listener;
    public String slotId;
    public Context context;

    public AdLoadTask(Context context, String slotId) {
        this.context = context;
        this.slotId = slotId;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Events delivered for this task; onAdLoaded passes an AdViewBinder that the caller uses to
     * place the ad in its own container.
     */
    public interface Listener {
        void onSkipped();
        void onAdLoaded(AdViewBinder view);
        void onClosed();
        void onAdClicked();
        void onError(String msg);
    }

    public void load() {
        Context context = this.context;

        String slotId = this.slotId;
        Listener listener = this.listener;

        ToutiaoInitializer toutiaoInit = ToutiaoInitializer.Companion.getInstance();

        if (!toutiaoInit.isInitialized()) {
            // The task is added to the shared AdRegistry.adList before the error is reported, and
            // load returns without calling AdChainLoader.
            AdRegistry.adList.add(this);
            if (listener != null) {
                listener.onError(StringDecoder.decode(""));
            }
            return ;
        }

        // With no listener, an InterstitialListenerAdapter is passed instead, so AdChainLoader
        // always receives a non-null callback.
        if (listener == null) {
            InterstitialListenerAdapter callback = new InterstitialListenerAdapter();
            AdChainLoader.INSTANCE.loadAd(context, slotId, callback);
            return;
        }
        AdChainLoader.INSTANCE.loadAd(context, slotId, listener);

    }
}
