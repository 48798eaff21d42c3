// Stand-in for the Tencent COS Android SDK (CosXmlResultListener), which no registry serves under this package name.
// Objects are kept as files of this machine (app.cos.client.core.CosClient), not sent to the network.
package app.cloud.storage.sdk.listener;

import app.cloud.storage.sdk.exception.HttpErrorException;
import app.cloud.storage.sdk.exception.NetworkException;
import app.cloud.storage.sdk.model.HttpRequest;
import app.cloud.storage.sdk.model.HttpResponse;

public interface ResponseCallback {
    void onSuccess(HttpRequest request, HttpResponse response);

    void onFailure(HttpRequest request, NetworkException networkException, HttpErrorException httpErrorException);
}
