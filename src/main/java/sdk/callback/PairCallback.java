package sdk.callback;

/** Result of a payment: two strings on success (message, order id), a code and message on failure. */
public interface PairCallback {
    void onSuccess(String first, String second);

    void onFail(int code, String msg);
}
