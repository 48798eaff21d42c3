/*
 * Adapts LoginCallback to a success/failure pair: onBack maps to onSuccess, and onBackWithMessage
 * passes its code to onFailure as the error text.
 */
package app.payment.api.entry.contract;

import app.callback.LoginCallback;

/** Result of deleting the account: onSuccess / onFailure(message). */
public interface CountDownTimerCompat extends LoginCallback {
    void onSuccess();

    void onFailure(String error);

    @Override
    default void onBack() {
        onSuccess();
    }

    @Override
    default void onBackWithMessage(String code) {
        onFailure(code);
    }
}
