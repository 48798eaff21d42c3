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

    public abstract void handleResult(T result);
    public abstract void handleError(ApiException e);
    public void onFinish(){}
}
