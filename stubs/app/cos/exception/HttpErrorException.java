// Stand-in for the Tencent COS Android SDK ( CosXmlServiceException), which no registry serves under this package name.
// It never reaches the network: every upload or request answers failure through its callback.
package app.cos.exception;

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
