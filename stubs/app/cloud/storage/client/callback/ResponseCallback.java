// Stand-in for the Tencent COS Android SDK (CosXmlResultListener), which no registry serves under this package name.
// Objects are kept as files of this machine (app.cos.client.core.CosClient), not sent to the network.
package app.cloud.storage.client.callback;

import app.cloud.storage.client.exception.HttpErrorException;
import app.cloud.storage.client.exception.NetworkException;
import app.cloud.storage.client.http.HttpRequest;
import app.cloud.storage.client.http.HttpResponse;

public interface ResponseCallback {
    void onSuccess(HttpRequest request, HttpResponse response);

    void onFailure(HttpRequest request, NetworkException networkException, HttpErrorException httpErrorException);
}
