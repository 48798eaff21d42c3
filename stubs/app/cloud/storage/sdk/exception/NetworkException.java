// Stand-in for the Tencent COS Android SDK ( CosXmlClientException), which no registry serves under this package name.
// It never reaches the network: every upload or request answers failure through its callback.
package app.cloud.storage.sdk.exception;

public class NetworkException extends Exception {
    public int code;

    public NetworkException(int code, String message) {
        super(message);
        this.code = code;
    }
}
