// Stand-in for the Pangle (CSJ, TTAdSdk) ad SDK com.bytedance.sdk.openadsdk, which no registry serves: only the members the app calls; no ad is ever served.
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    UNKNOWN, PRELOAD, LOAD
}
