package paysdk.core.pay.vip.callback;

public interface CodeCallback {
    void onResultCode(int code);

    /** Same as onResultCode (the name the login screens call). */
    default void onEvent(int code) {
        onResultCode(code);
    }
}
