/*
 * Implements every AdLoadTask.Listener callback as a no-op, for callers that must supply a
 * listener but ignore its events.
 */
package ad.controller;

import org.jetbrains.annotations.NotNull;

import ads.loader.core.AdLoadTask;
import ads.loader.core.AdViewBinder;

public final class InterstitialListenerAdapter implements AdLoadTask.Listener {
    @Override
    public void onSkipped() {

    }

    @Override
    public void onAdLoaded(@NotNull AdViewBinder binder) {
    }

    @Override
    public void onAdClicked() {

    }

    @Override
    public void onError(@NotNull String errorMsg) {
    }

    @Override
    public void onClosed() {

    }
}
