// Stand-in for the Tencent COS Android SDK (CosXmlServiceConfig), which no registry serves under this package name.
// It never reaches the network: every upload or request answers failure through its callback.
package app.cos.client.core;

public class CosConfig {
    public String region;
    public boolean https;

    public static class Builder {
        private final CosConfig config = new CosConfig();

        public Builder setRegion(String region) {
            config.region = region;
            return this;
        }

        public Builder setHttps(boolean https) {
            config.https = https;
            return this;
        }

        public CosConfig build() {
            return config;
        }
    }
}
