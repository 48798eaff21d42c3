package lib.pay.core.common.sdk;

/** Same singleton as sdk.core.PaymentSdk, under the name this package's callers import. */
public class PaymentSdk extends sdk.core.PaymentSdk {
    private PaymentSdk() {
    }
}
