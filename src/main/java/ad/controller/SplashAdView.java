/*
 * Places a CSJ splash ad's view into a container and counts each successful placement per slot and
 * index. bindView does nothing when the ad or the container is null. Otherwise it empties the
 * container and adds the splash view, unless that view already has a parent. A successful add
 * calls AdFrequencyHelper.incrementCounter and bumps a stored count keyed by countKeyPrefix,
 * slotId and index.
 */
package ad.controller;

import android.view.View;
import android.view.ViewGroup;

import ads.loader.core.AdViewBinder;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SplashAdView extends AdViewBinder {

    public final CSJSplashAd splashAd;
    public final String slotId;
    public final int index;

    public SplashAdView(@Nullable CSJSplashAd splashAd, @NotNull String slotId, int index) {

        this.splashAd = splashAd;
        this.slotId = slotId;
        this.index = index;
    }

    @Override
    public void bindView(@Nullable ViewGroup container) {
        if (this.splashAd != null && container != null) {
            String target = DownloadManager.decode("");
            AppLog.debug(target);
            container.removeAllViews();

            View splashView = this.splashAd.getSplashView();
            // The container was already emptied before this check, so a view attached elsewhere
            // leaves the container blank and nothing is counted.
            if (splashView.getParent() != null) {
                return;
            }

            container.addView(splashView);
            AdFrequencyHelper.incrementCounter(this.slotId, index);

            // Increment the stored show count for this slot.
            PrefsStore.putInt(
                    AdFrequencyHelper.countKeyPrefix + DownloadManager.decode("") + this.slotId + DownloadManager.decode("") + this.index, PrefsStore.getInt(
                            AdFrequencyHelper.countKeyPrefix + DownloadManager.decode("") + this.slotId + DownloadManager.decode("") + this.index,
                            0
                    ) + 1
            );
        }
    }
}
