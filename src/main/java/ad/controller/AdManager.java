/*
 * Runs one-time setup of three ad SDK initializers with the same config and reports the outcome to
 * the listener held in the AdSdk settings. Whether setup counts as a success depends only on the
 * Toutiao initializer.
 */
package ad.controller;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ads.loader.core.AdSdk;
import app.ads.sdk.AdSdkInitializer;
import app.ads.sdk.KuaishouInitializer;
import app.ads.sdk.ToutiaoInitializer;

public final class AdManager {

    @JvmStatic
    public static final void dispatch(@Nullable AdConfig config, @NotNull String result) {
        AppLog.debug(DownloadManager.decode("") + result);
        AdSdk sdkManager = AdSdk.getInstance();
        AdStateListener settings = sdkManager.getSettings();
        // All three initializers are set up only while the Toutiao one is not ready; the other two
        // are skipped when they report themselves already done.
        if (!ToutiaoInitializer.holder.getInstance().isInitialized()) {
            ToutiaoInitializer.holder.getInstance().init(config);
            if (!AdSdkInitializer.holder.getInstance().isInitialized()) {
                AdSdkInitializer.holder.getInstance().init(config);
            }
            if (!KuaishouInitializer.holder.getInstance().isSdkInitialized()) {
                KuaishouInitializer.holder.getInstance().init(config);
            }
            // A ready Toutiao initializer leads to onStart below and a failed one to onStop; with
            // no listener nothing is reported.
            if (ToutiaoInitializer.holder.getInstance().isInitialized()) {
                if (settings == null) {
                    return;
                }
            } else if (settings != null) {
                settings.onStop();
                return;
            } else {
                return;
            }
        } else if (settings == null) {
            return;
        }
        settings.onStart();
    }
}
