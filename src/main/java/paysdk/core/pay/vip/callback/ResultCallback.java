/*
 * Callback with one plain return signal and one that carries a string code.
 */
package paysdk.core.pay.vip.callback;

public interface ResultCallback {
    void onBack();

    void onBackWithMessage(String code);
}
