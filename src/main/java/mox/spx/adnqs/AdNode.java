/*
 * Base for a loaded ad that records its slot key, channel and placement with a creation time and a
 * lifetime, so callers can test whether a cached ad has expired.
 */
package mox.spx.adnqs;

import app.ads.config.AdConfigManager;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import ad.controller.AdConfig;
import ad.controller.AdChannel;

public abstract class AdNode {
    public String adKey;
    public AdChannel config;
    public String placementId;

    public long createTime;
    public long cacheDuration;


    public AdNode() {
    }

    public AdNode(String adzKey, String vendorName, AdChannel config, String placementId) {
        this.adKey = adzKey;
        this.config = config;
        this.placementId = placementId;
        this.createTime = System.currentTimeMillis();

        // Lifetime comes from the DSP entry matched by the channel's string form; a missing
        // config, a missing entry or a non-positive value falls back to 30 minutes, 1,800,000 ms.
        long validCacheDuration = 0L;
        AdConfig adConfig = AdConfigManager.getConfig();
        if (adConfig != null) {
            final AdConfig.DspInfo dspInfo = adConfig.findDspInfo(config.toString());
            if (dspInfo != null) {
                validCacheDuration = dspInfo.getLifetimeMillis();
            }
        }

        if (validCacheDuration <= 0L) {
            validCacheDuration = 1000L * 60L * 30;
        }

        this.cacheDuration = validCacheDuration;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface AdFormType {
    }

    @AdFormType
    public abstract int getFormType();

    public AdChannel getConfig() {
        return config;
    }


    public String getPlacementId() {
        return placementId;
    }


    public String getAdKey() {
        return adKey;
    }

    /**
     * 是否过期
     */
    public boolean isExpired() {
        // The check is strictly greater than: created at 1000 with the default lifetime, the ad
        // counts as expired from 1,800,001 ms on.
        return System.currentTimeMillis() > createTime + cacheDuration;
    }
}
