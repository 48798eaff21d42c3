// Stand-in for the Tencent COS Android SDK (DeleteObjectRequest), which no registry serves under this package name.
// Objects are kept as files of this machine (app.cos.client.core.CosClient), not sent to the network.
package app.cos.model.request;

import app.cos.model.HttpRequest;

public class UploadRequest extends HttpRequest {
    public UploadRequest(String bucket, String key) {
        this.bucket = bucket;
        this.key = key;
    }
}
