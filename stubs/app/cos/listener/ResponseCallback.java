// Stand-in for the Tencent COS Android SDK (CosXmlResultListener), which no registry serves under this package name.
// Objects are kept as files of this machine (app.cos.client.core.CosClient), not sent to the network.
package app.cos.listener;

import app.cos.exception.HttpErrorException;
import app.cos.exception.NetworkException;
import app.cos.model.HttpRequest;
import app.cos.model.HttpResponse;

public interface ResponseCallback {
    void onSuccess(HttpRequest request, HttpResponse response);

    void onFailure(HttpRequest request, NetworkException networkException, HttpErrorException httpErrorException);
}
