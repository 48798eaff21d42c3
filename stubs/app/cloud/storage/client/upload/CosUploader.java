// Stand-in for the Tencent COS Android SDK (TransferManager), which no registry serves under this package name.
// Objects are kept as files of this machine (app.cos.client.core.CosClient), not sent to the network.
package app.cloud.storage.client.upload;

import app.cos.client.core.CosClient;

public class CosUploader {
    public final CosClient client;
    public final UploadConfig config;

    public CosUploader(CosClient client, UploadConfig config) {
        this.client = client;
        this.config = config;
    }

    public UploadTask upload(String bucket, String key, String localPath, String uploadId) {
        UploadTask task = new UploadTask(client, localPath);
        task.request.bucket = bucket;
        task.request.key = key;
        return task;
    }
}
