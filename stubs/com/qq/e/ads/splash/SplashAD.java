// Stand-in for the Tencent GDT (Youlianghui) ad SDK com.qq.e, which no registry serves: only the members the app calls; no ad is ever served.
package com.qq.e.ads.splash;

import android.content.Context;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

public class SplashAD {
    private final SplashADListener listener;

    public SplashAD(Context context, String posId, SplashADListener listener) {
        this.listener = listener;
    }

    /** No ad: ends in onNoAD. */
    public void fetchAdOnly() {
        if (listener != null) {
            AdError.post(() -> listener.onNoAD(AdError.noAd()));
        }
    }

    public void showAd(ViewGroup container) {
    }
}
