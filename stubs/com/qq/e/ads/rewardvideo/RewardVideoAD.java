// Stand-in for the Tencent GDT (Youlianghui) ad SDK com.qq.e, which no registry serves: only the members the app calls; no ad is ever served.
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;

import com.qq.e.comm.util.AdError;

public class RewardVideoAD {
    private final RewardVideoADListener listener;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.listener = listener;
    }

    /** No ad: ends in onError. */
    public void loadAD() {
        if (listener != null) {
            AdError.post(() -> listener.onError(AdError.noAd()));
        }
    }

    public boolean hasShown() {
        return false;
    }

    public boolean isValid() {
        return false;
    }

    public void showAD(Activity activity) {
    }
}
