package paysdk.core.pay.vip.callback;

/** Listener of the user's login and VIP state. */
public interface PaymentCallback {
    void onLoginSuccess();

    void onLogout();

    /** The VIP state changed (login, purchase). */
    default void onVipChanged() {
        onLoginSuccess();
    }

    /** The user was cleared or refreshed without VIP. */
    default void onRefresh() {
        onLogout();
    }
}
