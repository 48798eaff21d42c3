/*
 * Receives the results of one request. Only onSuccess and onError must be implemented; the other
 * methods do nothing by default.
 */
package app.net.call.callback;

import app.net.call.error.ApiException;

/**
 * 请求结果回调接口
 */
public abstract class ResponseCallback<T> {

    public abstract void onSuccess(T result);

    public abstract void onError(ApiException e);

    public void onFinish() {
    }

    public void onStatus(final int code) {
    }

    public void onRawString(String raw) {
    }
}
