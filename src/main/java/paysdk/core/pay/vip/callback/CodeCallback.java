package paysdk.core.pay.vip.callback;

public interface CodeCallback {
    void onResultCode(int code);
}
