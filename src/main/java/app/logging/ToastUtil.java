/*
 * Shows Android toasts using the PaymentSdk context, in long or short duration, for the given
 * message text; placeholder does nothing.
 */
package app.logging;

import payment.api.AppEnv.PaymentSdk;

/**
 * 土丝工具
 */
public class ToastUtil {

    public static void showLongToast(String message){
        android.widget.Toast.makeText(PaymentSdk.getInstance().getContext(), message, android.widget.Toast.LENGTH_LONG).show();
    }
    public static void showShortToast(String message){
        android.widget.Toast.makeText(PaymentSdk.getInstance().getContext(), message, android.widget.Toast.LENGTH_SHORT).show();
    }

    public static void placeholder() {}
}
