// Stand-in for the Tencent COS Android SDK (COSXMLUploadTask), which no registry serves under this package name.
// It never reaches the network: every upload or request answers failure through its callback.
package app.cos.transfer;

import android.os.Handler;
import android.os.Looper;

import app.cos.exception.NetworkException;
import app.cos.listener.ResponseCallback;
import app.cos.model.HttpRequest;

public class UploadTask {
    public final HttpRequest request = new HttpRequest();

    public interface ProgressListener {
        void onProgress(long complete, long target);
    }

    public void setProgressListener(ProgressListener listener) {
    }

    /** The stand-in never uploads: the callback gets a failure. */
    public void setResponseCallback(ResponseCallback callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() ->
                callback.onFailure(request, new NetworkException(-1, "cos unavailable"), null));
    }
}
