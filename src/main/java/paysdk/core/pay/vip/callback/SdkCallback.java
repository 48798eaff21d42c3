package paysdk.core.pay.vip.callback;

/** Event sink of the payment SDK (statistics). */
public interface SdkCallback {
    void onEvent(String event, String params);

    default void record(String event, String params) {
        onEvent(event, params);
    }

    default void putString(String event, String params) {
        onEvent(event, params);
    }
}
