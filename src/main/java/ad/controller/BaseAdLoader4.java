/*
 * Base for network adapters. It holds the context and ad unit; subclasses name their channel via
 * getType and start loading via load. Results go to a ShowListener, which adds onShow to
 * AdListener's error, loaded, click and close callbacks.
 */
package ad.controller;

import android.content.Context;

import ads.loader.core.AdItem;

/**
 * 加载广告的基础
 */
public abstract class BaseAdLoader4 {

    public Context appContext;
    public AdConfig.AdUnit adItem;

    /**
     * The unit may be null, as FallbackAdLoader passes none.
     */
    public BaseAdLoader4(Context ctx, AdConfig.AdUnit item) {
        this.appContext = ctx;
        this.adItem = item;
    }

    public abstract AdChannel getType();

    public abstract void load(AdSession config, ShowListener backupListener);

    public interface AdListener {
        //广告加载失败
        void onAdError(AdItem adError);

        void onAdLoaded(AdBase item);

        void onAdClicked();

        void onAdClosed();
    }

    public interface ShowListener extends AdListener {
        void onShow();
    }

    public Context getContext() {
        return this.appContext;
    }
}
