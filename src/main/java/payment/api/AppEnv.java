package payment.api;

/** Holder of the payment singleton under the name payment.api.AppEnv.PaymentSdk. */
public class AppEnv {

    /** Same singleton as sdk.core.PaymentSdk. */
    public static class PaymentSdk extends sdk.core.PaymentSdk {
        private PaymentSdk() {
        }
    }
}
