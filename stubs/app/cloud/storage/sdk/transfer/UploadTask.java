// Stand-in for the Tencent COS Android SDK (TransferManager), which no registry serves under this package name.
// It never reaches the network: every upload or request answers failure through its callback.
package app.cloud.storage.sdk.transfer;

import app.cos.client.core.CosClient;

public class UploadTask {
    public final CosClient client;
    public final UploadConfig config;

    public UploadTask(CosClient client, UploadConfig config) {
        this.client = client;
        this.config = config;
    }

    public UploadJob start(String bucket, String key, String localPath, String uploadId) {
        UploadJob task = new UploadJob();
        task.request.bucket = bucket;
        task.request.key = key;
        return task;
    }
}
