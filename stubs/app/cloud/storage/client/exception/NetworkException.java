// Stand-in for the Tencent COS Android SDK (CosXmlClientException), which no registry serves under this package name.
// Objects are kept as files of this machine (app.cos.client.core.CosClient), not sent to the network.
package app.cloud.storage.client.exception;

public class NetworkException extends Exception {
    public int code;

    public NetworkException(int code, String message) {
        super(message);
        this.code = code;
    }
}
