// Stand-in for the Tencent COS Android SDK (COSXMLUploadTask), which no registry serves under this package name.
// It never reaches the network: every upload or request answers failure through its callback.
package app.cloud.storage.client.upload;

import android.os.Handler;
import android.os.Looper;

import app.cloud.storage.client.callback.ResponseCallback;
import app.cloud.storage.client.exception.NetworkException;
import app.cloud.storage.client.http.HttpRequest;

public class UploadTask {
    public final HttpRequest request = new HttpRequest();

    public interface ProgressListener {
        void onProgress(long complete, long target);
    }

    public interface StartListener {
        void onStateChanged(Object state);
    }

    public void setStartListener(StartListener listener) {
    }

    public void setProgressListener(ProgressListener listener) {
    }

    /** The stand-in never uploads: the callback gets a failure. */
    public void setCallback(ResponseCallback callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() ->
                callback.onFailure(request, new NetworkException(-1, "cos unavailable"), null));
    }
}
