// Stand-in for the Tencent COS Android SDK (CosXmlServiceConfig), which no registry serves under this package name.
// Objects are kept as files of this machine (app.cos.client.core.CosClient), not sent to the network.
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
