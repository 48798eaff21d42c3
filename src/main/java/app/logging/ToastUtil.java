package app.logging;

import payment.api.AppEnv.PaymentSdk;

/**
 * 土丝工具
 */
public class ToastUtil {

    public static void showLongToast(String message){
        android.widget.Toast.makeText(PaymentSdk.getInstance().getContext(), message, 1).show();
    }
    public static void showShortToast(String message){
        android.widget.Toast.makeText(PaymentSdk.getInstance().getContext(), message, 0).show();
    }

    public static void placeholder() {}
}
