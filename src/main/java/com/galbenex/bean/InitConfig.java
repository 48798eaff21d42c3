package com.galbenex.bean;

/** App-wide settings made by AppInitializer.initSdkConfig (COS host/bucket/region, channel, app id). */
public class InitConfig {
    private String cosHost;
    private String cosBucketName;
    private String cosRegion;
    private String channel;
    private String coreConfigPath;
    private String appId;
    private String secretId;
    private String secretKey;
    /** 1 = debug logging on. */
    private int state;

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

    public static class Builder {
        private final InitConfig config = new InitConfig();

        public Builder setCosHost(String cosHost) {
            config.cosHost = cosHost;
            return this;
        }

        public Builder setCosBucketName(String cosBucketName) {
            config.cosBucketName = cosBucketName;
            return this;
        }

        public Builder setCosRegion(String cosRegion) {
            config.cosRegion = cosRegion;
            return this;
        }

        public Builder setChannel(String channel) {
            config.channel = channel;
            return this;
        }

        public Builder setCoreConfigPath(String coreConfigPath) {
            config.coreConfigPath = coreConfigPath;
            return this;
        }

        public Builder setAppId(String appId) {
            config.appId = appId;
            return this;
        }

        public InitConfig build() {
            return config;
        }
    }
}
