package app.net.core;

import app.net.error.ApiException;

public abstract class BaseHandler<T> {

    public String key = "";
    public int code;

    public void setKey(String key) { this.key = key; }
    public String getKey(){ return key; }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    // Callers deliver through handle(T) / handle(ApiException) / onError(ApiException); subclasses
    // override any of handle, onSuccess, handleResult (result) and handle, onError, onFailure, handleError (error).
    public void handleResult(T result) {}
    public void handleError(ApiException e) {}
    public void onFinish(){}

    private boolean deliveringResult;
    private boolean deliveringError;

    public void handle(T result) { deliverResult(result); }
    public void onSuccess(T result) { deliverResult(result); }

    public void handle(ApiException e) { deliverError(e); }
    public void onError(ApiException e) { deliverError(e); }
    public void onFailure(ApiException e) { deliverError(e); }

    // Runs every result method once; the ones not overridden come back here and return.
    private void deliverResult(T result) {
        if (deliveringResult) return;
        deliveringResult = true;
        try {
            handle(result);
            onSuccess(result);
            handleResult(result);
        } finally {
            deliveringResult = false;
        }
    }

    // Runs every error method once; the ones not overridden come back here and return.
    private void deliverError(ApiException e) {
        if (deliveringError) return;
        deliveringError = true;
        try {
            handle(e);
            onError(e);
            onFailure(e);
            handleError(e);
        } finally {
            deliveringError = false;
        }
    }
}
