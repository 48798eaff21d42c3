// Stand-in for the Pangle (CSJ, TTAdSdk) ad SDK com.bytedance.sdk.openadsdk, which no registry serves: only the members the app calls; no ad is ever served.
package com.bytedance.sdk.openadsdk;

import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

public class CSJSplashAd {
    private final MediationBaseManager mediationManager = new MediationBaseManager();

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    public View getSplashView() {
        return null;
    }

    public void setSplashAdListener(SplashAdListener listener) {
    }

    public MediationBaseManager getMediationManager() {
        return mediationManager;
    }
}
