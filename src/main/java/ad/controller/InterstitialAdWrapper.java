/*
 * Wraps a unified interstitial ad as an AdBase with its own type code.
 */
package ad.controller;

import android.content.Context;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.ads.sdk.ActivityTracker;

public final class InterstitialAdWrapper extends AdBase {
    public final UnifiedInterstitialAD ad;

    public InterstitialAdWrapper(@Nullable Context mContext, @NotNull UnifiedInterstitialAD ad) {
        this.ad = ad;
    }

    @Override
    public void show() {
        // Shows on whatever activity ActivityTracker reports as resumed at call time.
        this.ad.show(ActivityTracker.getResumedActivity());
    }

    @Override
    public int getType() {
        return 536871040;
    }
}
