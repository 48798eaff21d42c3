// Stand-in for the Tencent COS Android SDK (CosXmlServiceException), which no registry serves under this package name.
// Objects are kept as files of this machine (app.cos.client.core.CosClient), not sent to the network.
package app.cloud.storage.sdk.exception;

public class HttpErrorException extends Exception {
    public int statusCode;

    public HttpErrorException(int statusCode, String message) {
        super(message);
        this.statusCode = statusCode;
    }

    public int getCode() {
        return statusCode;
    }
}
