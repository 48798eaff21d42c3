package app.net.call.callback;

/**
 * Http请求类
 */
public class ApiRequest {

    public ResponseCallback params = null;

    public Class<?> responseType = null;

    public boolean decrypt = false;

    public ApiRequest(ResponseCallback params, Class<?> type) {
        this.params = params;
        this.responseType = type;
    }

    public ApiRequest(ResponseCallback params, Class<?> type, boolean decrypt) {
        this.params = params;
        this.responseType = type;
        this.decrypt = decrypt;
    }
}
