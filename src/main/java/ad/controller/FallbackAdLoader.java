/*
 * A FALLBACK-type loader that never fetches anything: load reports an error to the listener at
 * once, ignoring the session. AdLoadHelper uses it when the unit list runs out.
 */
package ad.controller;

import android.content.Context;

import ads.loader.core.AdItem;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FallbackAdLoader extends BaseAdLoader4 {

    public FallbackAdLoader(@Nullable Context ctx) {
        super(ctx, null);
    }

    @NotNull
    @Override
    public AdChannel getType() {
        return AdChannel.FALLBACK;
    }

    @Override
    public void load(@NotNull AdSession config, @NotNull ShowListener backupListener) {
        // The error is delivered synchronously, before load returns.
        AdItem backupAdInfo = new AdItem("");
        backupListener.onAdError(backupAdInfo);
    }
}
