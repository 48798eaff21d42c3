/*
 * Holds the per-request options AsyncCallback reads: the result callback, the optional type to
 * parse JSON into, and whether the body must be decoded first.
 */
package app.net.call.callback;

/**
 * Http请求类
 */
public class ApiRequest {

    public ResponseCallback callback = null;

    public Class<?> responseType = null;

    public boolean decrypt = false;

    public ApiRequest(ResponseCallback callback, Class<?> type) {
        this.callback = callback;
        this.responseType = type;
    }

    public ApiRequest(ResponseCallback callback, Class<?> type, boolean decrypt) {
        this.callback = callback;
        this.responseType = type;
        this.decrypt = decrypt;
    }
}
