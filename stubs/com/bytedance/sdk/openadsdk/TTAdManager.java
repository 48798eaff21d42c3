// Stand-in for the Pangle (CSJ, TTAdSdk) ad SDK com.bytedance.sdk.openadsdk, which no registry serves: only the members the app calls; no ad is ever served.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative();
    }
}
