// Stand-in for the Tencent COS Android SDK (TransferConfig), which no registry serves under this package name.
// Objects are kept as files of this machine (app.cos.client.core.CosClient), not sent to the network.
package app.cos.transfer;

public class TransferConfig {
    public long totalSize;
    public long fileSize;
    public long chunkSize;
    public long bufferSize;

    public static class Builder {
        private final TransferConfig config = new TransferConfig();

        public Builder setTotalSize(long value) {
            config.totalSize = value;
            return this;
        }

        public Builder setFileSize(long value) {
            config.fileSize = value;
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

        public TransferConfig build() {
            return config;
        }
    }
}
