package sdk.callback;

/** Result carrying one string (e.g. the created order id). */
public interface SingleCallback {
    void onSuccess(String result);

    void onFail(int code, String msg);
}
