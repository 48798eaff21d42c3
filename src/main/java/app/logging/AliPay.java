/*
 * Starts Alipay payments. The async entry checks the order string and whether a package is
 * installed, reporting codes 301 or 305 through PaymentManager's shared callback, then hands the
 * payment to a TaskExecutor worker. The worker path parses the order as JSON, takes an order-info
 * field and calls PayTask.payV2, which blocks until the Alipay flow returns. Each outcome of
 * doAlipayPay is posted to the main looper: success dismisses the PaymentManager dialog and calls
 * onSuccess with the order id, and the other results call onFail with -1.
 */
package app.logging;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.sdk.globals.payment.bean.AliPayResult;

import java.util.Map;

import org.json.JSONObject;

import sdk.core.PaymentSdk;
import sdk.callback.PairCallback;
import payment.flow.PaymentManager;
import app.center.text.TextHelper;
import app.core.TaskExecutor;

/**
 * 支付宝支付
 */
public class AliPay {

    public static final String TAG = TextHelper.getText("");

    /**
     * 支付宝同步调用
     *
     * @param order
     */
    public static void payAlipay(Activity activity, String orderId,String order, PairCallback callback) {
        // Runs doAlipayPay on the caller's thread, so this call blocks until PayTask.payV2
        // returns; payAlipayAsync calls it from a TaskExecutor worker.
        doAlipayPay(activity,orderId, order,callback);
    }

    /**
     * 支付宝异步调用
     *
     * @param order
     */
    public static void payAlipayAsync(Activity activity, String orderId,String order, PairCallback callback) {
        // The callback is stored in PaymentManager's static field before validation, so the early
        // failures below report through that shared slot.
        PaymentManager.payCallback = callback;

        // An empty or null order fails with code 301 before any work is scheduled.
        if (TextUtils.isEmpty(order)) {
            PaymentManager.payCallback.onFail(301, TextHelper.getText(""));
            return;
        }

        // Code 305 is reported and the payment is not started when RegisterHelper says the package
        // is missing.
        if (!RegisterHelper.isPackageInstalled(PaymentSdk.getInstance().getContext())) {
            PaymentManager.payCallback.onFail(305, TextHelper.getText(""));
            LogHelper.logError(TextHelper.getText(""));
            return;
        }

        LogHelper.verboseWithTag(TAG, TextHelper.getText("") + order + TextHelper.getText("") + orderId);
        // The payment runs on a worker because payV2 blocks, so this method returns at once.
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                payAlipay(activity, orderId,order ,callback);
            }
        });

        // Sent right after scheduling, without waiting for the worker's result.
        PaymentManager.sendCloseBroadcast();
    }



    public static void doAlipayPay(Activity activity, String orderId, String order,PairCallback callback) {
        PayTask alipay = new PayTask(activity);
        String errorMsg ;
        try {
            // A non-JSON order throws here and ends in the catch, giving onFail(-1) with the
            // exception's message.
            JSONObject jsonObject = new JSONObject(order);
            String orderInfo = jsonObject.optString(TextHelper.getText(""));
            // An empty field fails with -1 and returns without dismissing the PaymentManager
            // dialog, unlike the other outcomes.
            if (TextUtils.isEmpty(orderInfo)) {
                // 回主线程执行
                Handler mHandler = new Handler(Looper.getMainLooper());
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFail(-1, TextHelper.getText(""));
                    }
                });
                return;
            }

            LogHelper.verboseWithTag(TAG, TextHelper.getText("") + orderInfo);
            // The true argument asks PayTask to show its loading UI. The result comes back as a
            // key/value map that AliPayResult wraps.
            Map<String, String> payResultMap = alipay.payV2(orderInfo, true);

            LogHelper.verboseWithTag(TAG, TextHelper.getText("") + payResultMap);
            AliPayResult aliPayResult = new AliPayResult(payResultMap);
            String resultStatus = aliPayResult.getResultStatus();

            // Only a resultStatus equal to the success text counts as paid. Any other status,
            // including a missing one, takes the failure path with the result's string form as the
            // message.
            if (TextUtils.equals(resultStatus, TextHelper.getText(""))) {
                // 回主线程执行
                Handler mHandler = new Handler(Looper.getMainLooper());
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        PaymentManager.dismissDialog();
                        callback.onSuccess(TextHelper.getText(""), orderId);
                    }
                });
                return;
            } else {
                errorMsg = aliPayResult.toString();
            }
        } catch (Exception e) {
            LogHelper.verboseWithTag(TAG,TextHelper.getText("")+ e.getMessage());
            e.printStackTrace();
            errorMsg = e.getLocalizedMessage();
        }

        // 回主线程执行
        final String finalErrorMsg = errorMsg;
        // Shared failure exit for a non-success status and for exceptions; posting through the
        // handler keeps the callback on the main thread.
        Handler mHandler = new Handler(Looper.getMainLooper());
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                PaymentManager.dismissDialog();
                callback.onFail(-1, finalErrorMsg);
            }
        });
    }
}
