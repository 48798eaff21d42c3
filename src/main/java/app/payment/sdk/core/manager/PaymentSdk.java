package app.payment.sdk.core.manager;

/** Same singleton as sdk.core.PaymentSdk, under the name this package's callers import. */
public class PaymentSdk extends sdk.core.PaymentSdk {
    private PaymentSdk() {
    }
}
