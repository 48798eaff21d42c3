// Stand-in for the Tencent COS Android SDK (CosXmlResultListener), which no registry serves under this package name.
// It never reaches the network: every upload or request answers failure through its callback.
package app.cloud.storage.client.callback;

import app.cloud.storage.client.exception.HttpErrorException;
import app.cloud.storage.client.exception.NetworkException;
import app.cloud.storage.client.http.HttpRequest;
import app.cloud.storage.client.http.HttpResponse;

public interface ResponseCallback {
    void onSuccess(HttpRequest request, HttpResponse response);

    void onFailure(HttpRequest request, NetworkException networkException, HttpErrorException httpErrorException);
}
