// Stand-in for the Tencent COS Android SDK (TransferConfig), which no registry serves under this package name.
// Objects are kept as files of this machine (app.cos.client.core.CosClient), not sent to the network.
package app.cloud.storage.sdk.transfer;

public class UploadConfig {
    public long maxSize;
    public long chunkSize;
    public long bufferSize;
    public long tempSize;

    public static class Builder {
        private final UploadConfig config = new UploadConfig();

        public Builder setMaxSize(long value) {
            config.maxSize = value;
            return this;
        }

        public Builder setChunkSize(long value) {
            config.chunkSize = value;
            return this;
        }

        public Builder setBufferSize(long value) {
            config.bufferSize = value;
            return this;
        }

        public Builder setTempSize(long value) {
            config.tempSize = value;
            return this;
        }

        public UploadConfig build() {
            return config;
        }
    }
}
