package app.center.payment.core;

import payment.api.PaymentSdkKt;

/** Opens the login page when no user is logged in (payment.api login). */
public class LoginHelper {
    public static void login() {
        PaymentSdkKt.login();
    }
}
