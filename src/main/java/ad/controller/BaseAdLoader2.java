/*
 * Base for ad loaders: it holds the context and the ad unit to load, and subclasses implement
 * load, reporting back through AdLoadCallback's skip, success, error, click and dismiss events.
 */
package ad.controller;

import android.content.Context;

import ads.loader.core.AdViewBinder;

public abstract class BaseAdLoader2{
    public AdConfig.AdUnit request;
    public Context context;
    public BaseAdLoader2(Context context, AdConfig.AdUnit request, String logPrefix) {
        this.request = request;
        this.context = context;
    }

    public interface AdLoadCallback {
        void onAdSkipped();

        void onSuccess(AdViewBinder binder);

        void onError(String error);

        void onAdClicked();

        void onAdDismiss();

    }
    public abstract void load(AdLoadCallback callback, int index);
}
