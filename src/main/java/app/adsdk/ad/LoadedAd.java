package app.adsdk.ad;

import android.view.ViewGroup;

import ads.loader.core.AdViewBinder;

/** A loaded splash ad: show(container) puts the network's ad view into the container. */
public class LoadedAd {
    public final AdViewBinder binder;

    public LoadedAd(AdViewBinder binder) {
        this.binder = binder;
    }

    public void show(ViewGroup container) {
        if (binder != null) {
            binder.bindView(container);
        }
    }
}
