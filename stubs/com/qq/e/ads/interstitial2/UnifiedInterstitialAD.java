// Stand-in for the Tencent GDT (Youlianghui) ad SDK com.qq.e, which no registry serves: only the members the app calls; no ad is ever served.
package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.AdError;

public class UnifiedInterstitialAD {
    private final UnifiedInterstitialADListener listener;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.listener = listener;
    }

    public void setMediaListener(UnifiedInterstitialMediaListener listener) {
    }

    public void setVideoOption(VideoOption option) {
    }

    public void setMaxVideoDuration(int seconds) {
    }

    public void setMinVideoDuration(int seconds) {
    }

    /** No ad: ends in onNoAD. */
    public void loadAD() {
        if (listener != null) {
            AdError.post(() -> listener.onNoAD(AdError.noAd()));
        }
    }

    public void show(Activity activity) {
    }
}
