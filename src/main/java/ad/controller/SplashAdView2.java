/*
 * Holds a loaded splash ad together with its position id and index. When bound to a container it
 * shows the ad and counts the show; otherwise it reports an error to the listener.
 */
package ad.controller;

import android.view.ViewGroup;

import com.qq.e.ads.splash.SplashAD;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ads.loader.core.AdViewBinder;

public final class SplashAdView2 extends AdViewBinder {
    public SplashAD splashAd;
    public BaseAdLoader2.AdLoadCallback listener;
    public String posId;
    public int index;
    
    public SplashAdView2(@Nullable final SplashAD splashAd, @Nullable final BaseAdLoader2.AdLoadCallback listener, @NotNull final String posId, final int index) {
        super();
        this.splashAd = splashAd;
        this.listener = listener;
        this.posId = posId;
        this.index = index;
    }
    
    @Override
    public void bindView(@Nullable final ViewGroup viewGroup) {
        if (this.splashAd != null && viewGroup != null) {
            this.splashAd.showAd(viewGroup);
            AdFrequencyHelper.incrementCounter(this.posId, this.index);
            // Besides AdFrequencyHelper's counter, a preference keyed by the count prefix,
            // position id and index is read, defaulting to 0, and stored plus one.
            PrefsStore.putInt(AdFrequencyHelper.countKeyPrefix + StringDecoder.decode("") + this.posId + StringDecoder.decode("") + this.index, PrefsStore.getInt(AdFrequencyHelper.countKeyPrefix + StringDecoder.decode("") + this.posId + StringDecoder.decode("") + this.index, 0) + 1);
        } else {
            // Reached when either the ad or the container is null; nothing is shown or counted.
            this.listener.onError(StringDecoder.decode(""));
        }
    }
}
