// Stand-in for the Tencent COS Android SDK (DeleteObjectRequest), which no registry serves under this package name.
// It never reaches the network: every upload or request answers failure through its callback.
package app.cos.model.request;

import app.cos.model.HttpRequest;

public class UploadRequest extends HttpRequest {
    public UploadRequest(String bucket, String key) {
        this.bucket = bucket;
        this.key = key;
    }
}
