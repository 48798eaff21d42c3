// Stand-in for the Tencent COS Android SDK (COSXMLUploadTask), which no registry serves under this package name.
// The upload stores the local file as the object through CosClient (a folder of this machine).
package app.cloud.storage.sdk.transfer;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import app.cloud.storage.sdk.exception.NetworkException;
import app.cloud.storage.sdk.listener.ResponseCallback;
import app.cloud.storage.sdk.model.HttpRequest;
import app.cloud.storage.sdk.model.HttpResponse;
import app.cos.client.core.CosClient;

public class UploadJob {
    public final HttpRequest request = new HttpRequest();
    private final CosClient client;
    private final String localPath;

    UploadJob(CosClient client, String localPath) {
        this.client = client;
        this.localPath = localPath;
    }

    public interface ProgressListener {
        void onProgress(long complete, long target);
    }

    public interface ErrorListener {
        void onError(Object error);
    }

    public void setErrorListener(ErrorListener listener) {
    }

    public void setProgressListener(ProgressListener listener) {
    }

    /** Runs the upload; the callback gets the object's address (body) or the failure. */
    public void setCallback(ResponseCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                HttpResponse response = new HttpResponse();
                response.body = client.putObject(request.bucket, request.key, localPath);
                if (callback != null) callback.onSuccess(request, response);
            } catch (IOException e) {
                if (callback != null) callback.onFailure(request, new NetworkException(-1, e.toString()), null);
            }
        });
    }
}
