// Stand-in for the Tencent COS Android SDK (CosXmlService), which no registry serves under this package name.
// It never reaches the network: every upload or request answers failure through its callback.
package app.cos.client.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.cos.auth.core.provider.Credential;
import app.cos.exception.NetworkException;
import app.cos.listener.ResponseCallback;
import app.cos.model.request.UploadRequest;

public class CosClient {
    public final Context context;
    public final CosConfig config;
    public final Credential credential;

    public CosClient(Context context, CosConfig config, Credential credential) {
        this.context = context;
        this.config = config;
        this.credential = credential;
    }

    /** Sends a request (deleteObjectAsync): the stand-in answers failure. */
    public void sendRequest(UploadRequest request, ResponseCallback callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() ->
                callback.onFailure(request, new NetworkException(-1, "cos unavailable"), null));
    }
}
