/*
 * Settings object filled through the nested Builder and fixed when built, except for state, which
 * setState can still change. Each string field starts as an empty string in the Builder, so an
 * unset value reaches InitConfig as an empty string rather than null; a setter given null stores
 * null. build can be called more than once, and each call copies the Builder's current values into
 * a new InitConfig.
 */
package com.galbenex.bean;

/** Start-up settings of the app (COS storage, channel, core config path, app id), built by AppInitializer. */
public class InitConfig {
    public final String cosHost;
    public final String cosBucketName;
    public final String cosRegion;
    public final String channel;
    public final String coreConfigPath;
    public final String appId;
    public final String secretId;
    public final String secretKey;
    /** 1 turns debug logging on (LogHelper). */
    public int state;

    /**
     * Copies each builder field once. Since all eight string fields are final, later changes to
     * the Builder do not reach this object.
     */
    public InitConfig(Builder builder) {
        this.cosHost = builder.cosHost;
        this.cosBucketName = builder.cosBucketName;
        this.cosRegion = builder.cosRegion;
        this.channel = builder.channel;
        this.coreConfigPath = builder.coreConfigPath;
        this.appId = builder.appId;
        this.secretId = builder.secretId;
        this.secretKey = builder.secretKey;
    }

    public String getCosHost() {
        return cosHost;
    }

    public String getCosBucketName() {
        return cosBucketName;
    }

    public String getCosRegion() {
        return cosRegion;
    }

    public String getChannel() {
        return channel;
    }

    public String getCoreConfigPath() {
        return coreConfigPath;
    }

    public String getAppId() {
        return appId;
    }

    public String getSecretId() {
        return secretId;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public int getState() {
        return state;
    }

    /**
     * state is not taken from the Builder: it starts at 0 and can only be changed here after
     * construction.
     */
    public void setState(int state) {
        this.state = state;
    }

    public static class Builder {
        /**
         * The fields are public, so they can also be assigned directly instead of through the
         * chained setters.
         */
        public String cosHost = "";
        public String cosBucketName = "";
        public String cosRegion = "";
        public String channel = "";
        public String coreConfigPath = "";
        public String appId = "";
        public String secretId = "";
        public String secretKey = "";

        /**
         * Each setter returns this so calls chain, e.g. new
         * Builder().setChannel(c).setAppId(a).build().
         */
        public Builder setCosHost(String cosHost) {
            this.cosHost = cosHost;
            return this;
        }

        public Builder setCosBucketName(String cosBucketName) {
            this.cosBucketName = cosBucketName;
            return this;
        }

        public Builder setCosRegion(String cosRegion) {
            this.cosRegion = cosRegion;
            return this;
        }

        public Builder setChannel(String channel) {
            this.channel = channel;
            return this;
        }

        public Builder setCoreConfigPath(String coreConfigPath) {
            this.coreConfigPath = coreConfigPath;
            return this;
        }

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setSecretId(String secretId) {
            this.secretId = secretId;
            return this;
        }

        public Builder setSecretKey(String secretKey) {
            this.secretKey = secretKey;
            return this;
        }

        public InitConfig build() {
            return new InitConfig(this);
        }
    }
}
