// Stand-in for the Tencent COS Android SDK (TransferConfig), which no registry serves under this package name.
// Objects are kept as files of this machine (app.cos.client.core.CosClient), not sent to the network.
package app.cloud.storage.client.upload;

public class UploadConfig {
    public long maxFileSize;
    public long partSize;
    public long chunkSize;
    public long bufferSize;

    public static class Builder {
        private final UploadConfig config = new UploadConfig();

        public Builder setMaxFileSize(long value) {
            config.maxFileSize = value;
            return this;
        }

        public Builder setPartSize(long value) {
            config.partSize = value;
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

        public UploadConfig build() {
            return config;
        }
    }
}
