/*
 * Immutable config with one enabled flag, filled from a builder whose fluent setter returns the
 * builder for chaining.
 */
package com.galbenex.bean;

public class MarketingAdsConfig {
    public final boolean enabled;

    public MarketingAdsConfig(Builder builder) {
        // The value is copied at build time, so later changes to the builder do not affect it.
        this.enabled = builder.enabled;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public static class Builder {
        public boolean enabled;

        public MarketingAdsConfig build() {
            return new MarketingAdsConfig(this);
        }

        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }
    }
}
