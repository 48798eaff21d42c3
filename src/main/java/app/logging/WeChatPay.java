/*
 * Launches WeChat Pay and prepares the WeChat API object it uses. payWeChat parses a JSON payment
 * response and stores the callback in PaymentManager's shared field. It fails with 301 on a null
 * parse or with 305 when RegisterHelper reports the default package missing. Otherwise it copies
 * the response into a PayReq and sends it through the IWXAPI held by PaymentSdk. payWeChat calls
 * no success callback itself and only logs sendReq's result. createWxApi builds and registers the
 * API for the configured app id, and registers it again whenever a matching broadcast arrives.
 */
package app.logging;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.sdk.globals.payment.bean.PaymentConfig;
import com.sdk.globals.payment.bean.PaymentResponse;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import sdk.core.PaymentSdk;
import sdk.callback.PairCallback;
import payment.flow.PaymentManager;
import app.center.text.TextHelper;
import app.core.base.common.util.JsonHelper;

/**
 * 微信端渠道支付
 */
public class WeChatPay {

    public static void payWeChat(String weChatJson, PairCallback callback) {
        PaymentResponse response = JsonHelper.fromJson(weChatJson, PaymentResponse.class);
        // Set before validation so the shared slot holds this callback even when the checks below
        // fail. The first failure calls the argument directly and the second calls the field,
        // which here are the same object.
        PaymentManager.payCallback = callback;
        if (response == null) {
            callback.onFail(301, TextHelper.getText(""));
            LogHelper.logError(TextHelper.getText(""));
            return;
        }

        if (!RegisterHelper.isDefaultPackageInstalled(PaymentSdk.getInstance().getContext())) {
            PaymentManager.payCallback.onFail(305, TextHelper.getText(""));
            LogHelper.logError(TextHelper.getText(""));
            return;
        }

        IWXAPI wxApi = PaymentSdk.getInstance().getWxApi();
        PayReq req = new PayReq();
        // Fields map one-to-one from the response with no checks, so empty values pass straight
        // into the request.
        req.appId = response.getAppid();
        req.partnerId = response.getPartnerid();
        req.prepayId = response.getPrepayid();
        req.packageValue = response.getPackageInfo();
        req.nonceStr = response.getNoncestr();
        req.timeStamp = response.getTimestamp();
        req.sign = response.getSign();

        // A false result is only logged, and the close broadcast is still sent.
        boolean result = wxApi.sendReq(req);
        LogHelper.logError(TextHelper.getText("") + result);

        PaymentManager.sendCloseBroadcast();
    }

    /**
     * Returns null when the app id is empty or any step throws, since the catch swallows every
     * exception.
     */
    public static IWXAPI createWxApi(Context activity, PaymentConfig paymentConfig) {
        try {
            if (!TextUtils.isEmpty(paymentConfig.getWxAppId())) {
                // Created with no app id; registerApp then binds the configured one.
                IWXAPI api = WXAPIFactory.createWXAPI(activity, null);
                api.registerApp(paymentConfig.getWxAppId());
                BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        LogHelper.logError(TextHelper.getText(""));
                        api.registerApp(paymentConfig.getWxAppId());
                    }
                };
                //收到广播时重新将该app注册到微信
                activity.registerReceiver(broadcastReceiver, new IntentFilter(TextHelper.getText("")));
                return api;
            }
        } catch (Exception e) {
        }

        return null;
    }

}
