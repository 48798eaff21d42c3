/*
 * Runs an in-app purchase through two payment channels and keeps the shared state of the payment
 * in progress in static fields. startOrderPayment resets that state and checks that the wallet app
 * for the chosen payType is installed. It then calls createOrder, which posts CreateOrderParams
 * through OrderApi, and on success dispatches to fetchPrepayId (payType 1) or startPay (payType
 * 2). onWechatResponse, the resume dialog and checkOrderStatus end in either deliverSuccess or
 * failPayment, and both clear payCallback and pendingOrderId. checkPayAvailability separately
 * re-verifies an order id kept in preferences.
 */
package payment.flow;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.sdk.globals.payment.bean.CreateOrderParams;
import com.sdk.globals.payment.bean.HistoryOrderListBean;
import com.sdk.globals.payment.bean.PaymentConfig;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import java.text.SimpleDateFormat;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

import app.net.error.ApiException;
import app.net.core.BaseHandler;
import app.core.DeviceInfo;
import app.net.sdk.core.util.DownloadListener;
import app.order.api.OrderApi;
import sdk.callback.PairCallback;
import sdk.callback.SingleCallback;
import app.ui.dialog.CommonTipsDialog;
import sdk.core.PaymentSdk;
import app.logging.ActivityWatcher;
import app.logging.AliPay;
import app.logging.HistoryOrderStore;
import app.logging.LogHelper;
import app.logging.PrefsStore;
import app.logging.PriceRounder;
import app.logging.RegisterHelper;
import app.logging.ToastUtil;
import app.logging.UserManager;
import app.logging.VipManager;
import app.logging.WeChatPay;
import app.center.text.TextHelper;
import app.report.MarketingReporter;
import app.system.sdk.core.Preferences;
import app.system.sdk.core.RomDetector;

public class PaymentManager {

    /**
     * Receiver of the final outcome for onWechatResponse, failPayment and deliverSuccess.
     * deliverSuccess and failPayment null it after use, so one outcome is delivered per payment.
     */
    public static PairCallback payCallback;
    /**
     * Server order id of the payment in progress. It is set when createOrder succeeds, read by
     * checkOrderStatus, and cleared by failPayment and deliverSuccess.
     */
    public static String pendingOrderId;
    /**
     * Non-null means showDialog has built a dialog, so the next showDialog dismisses it instead of
     * building another.
     */
    public static Dialog loadingDialog;
    /**
     * Amount string of the current payment, passed to MarketingReporter in deliverSuccess and then
     * cleared.
     */
    public static String pendingToken;

    static {
        // 返回值未使用
        TextHelper.getText("");
    }

    /**
     * Preference key that checkPayAvailability reads to get the order id to verify.
     */
    public static final String encodedActionKey = TextHelper.getText("");
    /**
     * Prefix of a per-order preference key; deliverSuccess reads encodedSourceTag + orderKey for a
     * token that replaces the order id in its report.
     */
    public static final String encodedSourceTag = TextHelper.getText("");

    /**
     * Channel of the current payment (1 or 2 in startOrderPayment), kept so deliverSuccess can
     * report it.
     */
    public static int payType = 1;

    /**
     * True from order creation until the wrapper callback in startOrderPayment gets a result;
     * showDialog does nothing while it is false.
     */
    public static boolean paying = false;

    /**
     * 创建定单
     *
     * @param totalAmount 商品金额
     * @param productId   商品ID
     * @param remark      商品描述
     * @param payWay      支付渠道
     */
    public static void createOrder(final String totalAmount, final String productId, final String remark,
                                   final String payWay,
                                   final String orderNo, final String packageName,
                                   final SingleCallback listener) {
        // Fills the request from SDK config, ROM, device and preference data; the package-name
        // field carries a composite of several of these.
        final CreateOrderParams params = new CreateOrderParams();
        String sdkVer = PaymentSdk.getInstance().getListener().getVersion();
        String romVer = RomDetector.getInstance().getRomVersion();
        // ROM version normalising: an empty value gets a fallback text, a value longer than 10
        // characters keeps only its first 5 (a 12-character version becomes 5 characters, a
        // 10-character one stays whole), and the result is trimmed and lowercased.
        if (TextUtils.isEmpty(romVer)) {
            romVer = TextHelper.getText("");
        } else if (romVer.length() > 10) {
            romVer = romVer.substring(0, 5);
        }
        romVer = romVer.trim().toLowerCase();
        // Integer from Preferences, default 0; it is appended to the composite field and is also
        // read again by sendOrderBroadcast.
        final int packageucc = Preferences.getInstance().getInt(TextHelper.getText(""), 0);
        PaymentConfig payConfig = PaymentSdk.getInstance().getPaymentConfig();
        String channel = PaymentSdk.getInstance().getPaymentConfig().getChannel();
        String devId = DeviceInfo.getDeviceId(PaymentSdk.getInstance().getContext());
        params.setAppId(payConfig.getAppId());
        params.setOrderNo(orderNo);
        // Joins host package, channel (fallback text when empty), device id, the packageName
        // argument, SDK version, ROM version and packageucc, in that order, with looked-up
        // separators.
        params.setPackageName(PaymentSdk.getInstance().getListener().getPackageName() +
                TextHelper.getText("") + (TextUtils.isEmpty(channel) ? TextHelper.getText("") : channel) +
                TextHelper.getText("") + devId +
                TextHelper.getText("") + packageName +
                TextHelper.getText("") + sdkVer +
                TextHelper.getText("") + romVer +
                TextHelper.getText("") + packageucc);
        params.setProductId(productId);
        params.setUserId(PaymentSdk.getInstance().getUserInfo().getUserId());
        params.setRemark(remark);
        params.setTotalAmount(totalAmount);
        // The product-name field gets UserManager.getInstallTime(); the remark goes separately
        // into setRemark.
        params.setProductName(UserManager.getInstallTime());
        params.setPayWay(payWay);
        LogHelper.logError(TextHelper.getText("") + params);
        // Sent before the request, so receivers in this package get the reset before any order
        // broadcast from notifyOrder.
        sendResetBroadcast();
        OrderApi.createOrder(params, new BaseHandler<String>() {
            @Override
            public void handle(String response) {
                // A timestamp is stored for every response, whatever its code.
                PrefsStore.putLong3(TextHelper.getText(""),
                        System.currentTimeMillis());

                int code = getCode();
                LogHelper.logError(TextHelper.getText("") + code);
                // Only code 200 with a non-empty order id counts as created. A missing id fails
                // with 404, and malformed JSON fails with the HTTP code and the raw body.
                if (code == 200) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String orderId = jsonObject.optString(TextHelper.getText(""));
                        if (TextUtils.isEmpty(orderId)) {
                            listener.onFail(404, TextHelper.getText(""));
                            return;
                        }
                        // The listener gets the id before the order broadcast goes out.
                        listener.onSuccess(orderId);
                        notifyOrder(params);
                    } catch (JSONException e) {
                        listener.onFail(code, response);
                        e.printStackTrace();
                    }
                } else {
                    listener.onFail(code, response);
                }
            }

            @Override
            public void onError(ApiException e) {
                // Transport or API errors reach the listener with the exception's code and data
                // text.
                listener.onFail(e.getCode(), e.getDataText());
            }
        });
    }

    /**
     * Package-scoped broadcast (setPackage limits it to this app) carrying the composite package
     * string and packageucc, re-read from Preferences.
     */
    public static void sendOrderBroadcast(CreateOrderParams params) {
        int packageucc = Preferences.getInstance().getInt(TextHelper.getText(""), 0);
        Intent intent = new Intent(TextHelper.getText(""));
        intent.putExtra(TextHelper.getText(""), params.getPackageName());
        intent.putExtra(TextHelper.getText(""), packageucc);
        Context context = PaymentSdk.getInstance().getContext();
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    /**
     * Package-scoped broadcast with no extras, sent by createOrder before each request.
     */
    public static void sendResetBroadcast() {
        Intent intent = new Intent(TextHelper.getText(""));
        Context context = PaymentSdk.getInstance().getContext();
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    /**
     * Same package-scoped shape as the reset broadcast, with its own action text and no extras.
     */
    public static void sendCloseBroadcast() {
        Intent intent = new Intent(TextHelper.getText(""));
        Context context = PaymentSdk.getInstance().getContext();
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    /**
     * Only forwards to sendOrderBroadcast once an order id has been returned.
     */
    public static void notifyOrder(CreateOrderParams params) {
        sendOrderBroadcast(params);
    }


    /**
     * 支付购买
     *
     * @param activity 当前Activity
     * @param callback 回调监听
     */
    public static void startOrderPayment(final Activity activity, final String productId,
                                         final String amount, final int payType, final String remark,
                                         final String packageName, final PairCallback callback,
                                         final SingleCallback listener) {
        //重置状态
        pendingOrderId = null;
        loadingDialog = null;
        payCallback = null;
        // payType 1 needs RegisterHelper.isDefaultPackageInstalled and payType 2 needs
        // isPackageInstalled; a missing app fails with 305 before any order is created. Other
        // values pass these checks and fail with 404 after the order exists.
        if (payType == 1 && !RegisterHelper.isDefaultPackageInstalled(PaymentSdk.getInstance().getContext())) {
            paying = false;
            callback.onFail(305, TextHelper.getText(""));
            return;

        }
        if (payType == 2 && !RegisterHelper.isPackageInstalled(PaymentSdk.getInstance().getContext())) {
            paying = false;
            callback.onFail(305, TextHelper.getText(""));
            return;
        }
        // Local order number made before the server call; on success it is stored under a key
        // built from the server order id, linking the two ids.
        String orderNo = PriceRounder.generateOrderNo();
        pendingToken = amount;
        // The parameter shadows the static field, so the field is written through the class name.
        PaymentManager.payType = payType;
        // Wraps the caller's callback so paying is cleared on both outcomes; on success it also
        // records orderNo, then blanks another preference after the caller is notified.
        PairCallback pairCallback = new PairCallback() {
            @Override
            public void onSuccess(String msg, String orderId) {
                paying = false;
                PrefsStore.putString3(TextHelper.getText("") + orderId, orderNo);
                callback.onSuccess(msg, orderId);
                PrefsStore.putString3(TextHelper.getText(""), "");
            }

            @Override
            public void onFail(int code, String msg) {
                paying = false;
                callback.onFail(code, msg);
            }
        };
        // Set only after the install checks pass, so the resume dialog reacts only while an order
        // is in progress.
        paying = true;
        //创建订单
        createOrder(amount, productId, remark,
                TextHelper.getText(payType == 1 ? "" : ""),
                orderNo, packageName, new SingleCallback() {
                    @Override
                    public void onSuccess(String orderId) {
                        if (listener != null) {
                            listener.onSuccess(orderId);
                        }
                        //生成订单成功
                        pendingOrderId = orderId;
                        // Keeps the server order id in preferences under a looked-up key, besides
                        // the static field.
                        PrefsStore.putString3(TextHelper.getText(""), orderId);
                        LogHelper.debugDefaultTag(TextHelper.getText("") + orderId);
                        // Channel dispatch: 1 fetches payment data and then opens WeChat pay, 2
                        // queries and then opens Alipay, and any other value fails with 404.
                        if (payType == 1) {
                            fetchPrepayId(orderId, pairCallback);
                        } else if (payType == 2) {
                            startPay(activity, orderId, pairCallback);
                        } else {
                            pairCallback.onFail(404, TextHelper.getText(""));
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String error) {
                        if (listener != null) {
                            listener.onSuccess(TextHelper.getText(""));
                        }
                        LogHelper.debugDefaultTag(TextHelper.getText("") + errorCode + TextHelper.getText("") + error);
                        // Failure goes through the wrapper so paying is reset before the caller
                        // hears of it.
                        pairCallback.onFail(errorCode, error);
                    }
                });
    }

    /**
     * Ignored when payCallback is null. errCode 0 is verified with the server instead of trusted;
     * -2 (user cancel in the WeChat SDK) fails with a fixed text; other codes carry errStr, and
     * the string concatenation turns a null errStr into "null".
     */
    public static void onWechatResponse(BaseResp baseResp) {
        if (payCallback != null) {
            if (baseResp.errCode == 0) {
                //支付成功，更新
                checkOrderStatus(true);
            } else if (baseResp.errCode == -2) {
                payCallback.onFail(baseResp.errCode, TextHelper.getText(""));
            } else {
                payCallback.onFail(baseResp.errCode, "" + baseResp.errStr);
            }
        }
    }


    /**
     * 获取预付款ID
     *
     * @param orderId  订单ID
     * @param callback 回调监听
     */
    public static void fetchPrepayId(String orderId, final PairCallback callback) {
        // Sends the order id through OrderApi.cancelOrder; on code 200 the response body goes to
        // WeChatPay.payWeChat with the callback, otherwise the callback fails with the code and
        // body. The failure paths tolerate a null callback.
        LogHelper.debugDefaultTag(TextHelper.getText(""));
        OrderApi.cancelOrder(orderId, new BaseHandler<String>() {
            @Override
            public void handle(String data) {
                int code = getCode();
                LogHelper.logError(TextHelper.getText("") + code + TextHelper.getText("") + data);
                if (code == 200) {
                    //拉起支付
                    WeChatPay.payWeChat(data, callback);
                } else {
                    if (callback != null) {
                        callback.onFail(code, data);
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
                LogHelper.logError(TextHelper.getText("") + e);
                if (callback != null) {
                    callback.onFail(e.getCode(), e.getMessage());
                }
            }
        });
    }

    /**
     * @param orderId  订单ID
     * @param callback 支付回调
     */
    public static void startPay(final Activity activity, String orderId, final PairCallback callback) {
        // Same shape as fetchPrepayId, but it uses queryPayResult and AliPay.payAlipayAsync, which
        // also get the activity and order id.
        LogHelper.debugDefaultTag(TextHelper.getText(""));
        OrderApi.queryPayResult(orderId, new BaseHandler<String>() {
            @Override
            public void handle(String data) {
                int code = getCode();
                LogHelper.logError(TextHelper.getText("") + code + TextHelper.getText("") + data);
                if (code == 200) {
                    AliPay.payAlipayAsync(activity, orderId, data, callback);
                } else {
                    if (callback != null) {
                        callback.onFail(code, data);
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
                LogHelper.logError(TextHelper.getText("") + e);
                if (callback != null) {
                    callback.onFail(e.getCode(), e.getMessage());
                }
            }
        });
    }


    /**
     * Needs payCallback to be set. It shows a toast, fails with code 300, then clears the callback
     * and order id so no later result reaches the same callback.
     */
    public static void failPayment(String msg) {
        ToastUtil.showShortToast(TextHelper.getText(""));
        payCallback.onFail(300, TextHelper.getText(""));
        payCallback = null;
        pendingOrderId = null;
    }

    /**
     * 请求api检查订单结果
     *
     * @param isNeedCheck 是否需要检查
     */
    public static void requestStatusCheck(boolean isNeedCheck) {
        // Thin entry point used by the dialog's left button.
        checkOrderStatus(isNeedCheck);
    }

    /**
     * 支付成功
     */
    public static void handlePaySuccess(String orderKey) {
        // Thin entry point into deliverSuccess.
        deliverSuccess(orderKey);
    }

    /**
     * 查询订单详情
     *
     * @param orderId 订单ID
     */
    public static void queryOrder(String orderId, BaseHandler<String> baseHandler) {
        // The handler gets the raw response; callers parse the status themselves.
        OrderApi.queryOrderStatus(orderId, baseHandler);
    }

    /**
     * 取消支付
     */
    public static void cancelPayment(String msg) {
        // Thin entry point into failPayment.
        failPayment(msg);
    }

    /**
     * 更新支付状态
     *
     * @param isNeedCheck 是否检查api
     */
    public static void checkOrderStatus(boolean isNeedCheck) {
        // false skips the server and reports success for pendingOrderId at once.
        if (!isNeedCheck) {
            handlePaySuccess(pendingOrderId);
            return;
        }

        //这里查询核验下api
        queryOrder(pendingOrderId, new BaseHandler<String>() {
            @Override
            public void handle(String data) {
                LogHelper.logError(TextHelper.getText("") + pendingOrderId + TextHelper.getText("") + getCode() + TextHelper.getText("") + data);
                // An empty body, unparseable JSON or a status field that does not match the
                // expected text (case-insensitive) all cancel; only a match reports success.
                if (TextUtils.isEmpty(data)) {
                    cancelPayment(TextHelper.getText(""));
                    return;
                }
                JSONObject jsonObject = DownloadListener.parseJson(data);
                if (null == jsonObject) {
                    cancelPayment(TextHelper.getText(""));
                    return;
                }
                String result = jsonObject.optString(TextHelper.getText(""));
                if (!TextHelper.getText("").equalsIgnoreCase(result)) {
                    //支付失败
                    cancelPayment(TextHelper.getText("") + result);
                    return;
                }

                //支付成功
                handlePaySuccess(pendingOrderId);
            }

            @Override
            public void onError(ApiException e) {
                LogHelper.logError(TextHelper.getText("") + pendingOrderId + TextHelper.getText("") + getCode() + TextHelper.getText("") + e);
                // Errors cancel too, so each path ends in exactly one of failPayment or
                // deliverSuccess.
                cancelPayment(TextHelper.getText(""));
            }
        });
    }


    /**
     * 响应支付成功
     *
     * @param orderKey 订单ID
     */
    public static void deliverSuccess(String orderKey) {
        // An empty token makes the report use orderKey itself. The report is sent before
        // payCallback is called, and the three fields are cleared last.
        String sourceToken = PrefsStore.getString(encodedSourceTag + orderKey, "");
        MarketingReporter.sendCountedEvent(TextUtils.isEmpty(sourceToken) ? orderKey : sourceToken, pendingToken, payType);
        payCallback.onSuccess(DownloadListener.getString(TextHelper.getText(""),
                TextHelper.getText("")), orderKey);
        payCallback = null;
        pendingOrderId = null;
        pendingToken = null;
    }

    // 注册Activity回调
    public static void initialize() {
        // The flag makes repeated calls register a single activity callback.
        if (!initialized) {
            initialized = true;
            ActivityWatcher.getInstance(PaymentSdk.getInstance().getContext()).addCallback(new ActivityWatcher.ActivityCallback() {
                @Override
                public void onActivityResumed(final Activity activity) {
                    LogHelper.logError(TextHelper.getText(""));
                    // After 1500 ms, the dialog is handled only if the app is still in the
                    // foreground, using the activity that resumed.
                    PaymentSdk.getInstance().getMainHandler().postDelayed(() -> {
                        if (ActivityWatcher.getInstance(PaymentSdk.getInstance().getContext()).isForeground()) {
                            showDialog(activity);
                        }
                    }, 1500);
                }

                @Override
                public void onActivityStopped() {
                    LogHelper.logError(TextHelper.getText(""));
                }
            });
        }
    }

    /**
     * Set once by initialize and never reset in this class.
     */
    public static boolean initialized = false;

    public static void showDialog(Activity activity) {
        LogHelper.logError(TextHelper.getText("") + paying);
        LogHelper.logError(TextHelper.getText("") + loadingDialog);
        LogHelper.logError(TextHelper.getText("") + activity);
        // No-op unless paying. An existing dialog is dismissed and cleared instead of shown again,
        // so successive resumes alternate between building and dismissing. The left button asks
        // the server for the order status.
        if (!paying) {
            return;
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
            return;
        }
        loadingDialog = CommonTipsDialog.createWithButtons(activity, TextHelper.getText(""),
                TextHelper.getText(""),
                TextHelper.getText(""), TextHelper.getText(""), new CommonTipsDialog.ActionListener() {
                    @Override
                    public void onLeftClick() {
                        requestStatusCheck(true);
                    }

                    @Override
                    public void onRightClick() {

                    }
                });
    }

    /**
     * Dismisses only a showing dialog, but clears the field in every case.
     */
    public static void dismissDialog() {
        LogHelper.logError(TextHelper.getText(""));
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
    }

    public static void checkPayAvailability(@NotNull final PairCallback callback) {
        // This local shadows the static field, so the callbacks below verify the stored id, not
        // the payment in progress.
        final String pendingOrderId = PrefsStore.getString(encodedActionKey, "");
        LogHelper.debugDefaultTag(TextHelper.getText("") + pendingOrderId);
        // Failure codes: VIP already 300, no stored id 301, empty response 302, bad JSON 303,
        // status mismatch 304, transport error 400.
        if (VipManager.isVip()) {
            LogHelper.debugDefaultTag(TextHelper.getText(""));
            callback.onFail(300, TextHelper.getText(""));
            return;
        }
        if (TextUtils.isEmpty(pendingOrderId)) {
            LogHelper.debugDefaultTag(TextHelper.getText(""));
            callback.onFail(301, TextHelper.getText(""));
            return;
        }
        queryOrder(pendingOrderId, new BaseHandler<String>() {
            @Override
            public void handle(String data) {
                LogHelper.debugDefaultTag(TextHelper.getText("") + pendingOrderId + TextHelper.getText("") + getCode() + TextHelper.getText("") + data);
                if (TextUtils.isEmpty(data)) {
                    callback.onFail(302, TextHelper.getText(""));
                } else {
                    JSONObject jsonObject = DownloadListener.parseJson(data);
                    if (null == jsonObject) {
                        callback.onFail(303, TextHelper.getText(""));
                        return;
                    }
                    String verifyResult = jsonObject.optString(TextHelper.getText(""));
                    String userType = jsonObject.optString(TextHelper.getText(""));
                    String token = jsonObject.optString(TextHelper.getText(""));
                    if (TextHelper.getText("").equalsIgnoreCase(verifyResult)) {
                        // Keeps the higher VIP mode (current 2, reported 1 stays 2).
                        // Integer.parseInt sits outside the try, so a non-numeric userType throws
                        // out of handle before any callback.
                        UserManager.updateVipType(Math.max(VipManager.getVipMode(), Integer.parseInt(userType)));
                        PrefsStore.putString3(TextHelper.getText(""), "");
                        Context context = PaymentSdk.getInstance().getContext();
                        String channel = TextHelper.getText("");
                        // Defaults kept if parsing below stops early: amount 1.0 and a fallback
                        // channel text.
                        float payToken = 1.0f;
                        // Any exception ends the remaining steps but keeps values already read. If
                        // the date parse fails, the report is already sent but the history entry
                        // is skipped; a missing amount makes optDouble return NaN.
                        try {
                            payToken = (float) jsonObject.optDouble(TextHelper.getText(""));
                            String time = jsonObject.optString(TextHelper.getText(""));
                            int gift = jsonObject.optInt(TextHelper.getText(""));
                            channel = jsonObject.optString(TextHelper.getText(""));
                            // Channel text matching the first value maps to 1, the second to 2,
                            // and anything else to 1.
                            int payTypeC = TextUtils.equals(TextHelper.getText(""), channel) ? 1 :
                                    TextUtils.equals(TextHelper.getText(""), channel) ? 2 : 1;
                            MarketingReporter.sendCountedEvent(TextUtils.isEmpty(token) ? pendingOrderId : token, String.valueOf(payToken), payTypeC);
                            SimpleDateFormat formatter = new SimpleDateFormat(TextHelper.getText(""), Locale.getDefault());
                            long payTimeMillis = formatter.parse(time).getTime();
                            HistoryOrderStore.save(new HistoryOrderListBean.HistoryOrderDetailBean(gift, payTimeMillis, payTypeC, 0.0f, token, payToken));
                        } catch (Exception e) {
                            // 解析失败时按已取得的值继续
                        }
                        // The caller hears of success before the broadcast; the broadcast carries
                        // the channel (fallback when empty) and the amount as text, scoped to this
                        // package.
                        callback.onSuccess(data, pendingOrderId);
                        Intent intent = new Intent(TextHelper.getText(""));
                        if (TextUtils.isEmpty(channel)) {
                            intent.putExtra(TextHelper.getText(""), TextHelper.getText(""));
                        } else {
                            intent.putExtra(TextHelper.getText(""), channel);
                        }
                        intent.putExtra(TextHelper.getText(""), String.valueOf(payToken));
                        intent.setPackage(context.getPackageName());
                        context.sendBroadcast(intent);

                    } else {
                        callback.onFail(304, TextHelper.getText(""));
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
                LogHelper.logError(TextHelper.getText("") + pendingOrderId + TextHelper.getText("") + getCode() + TextHelper.getText("") + e);
                // Transport errors map to 400 whatever the server code was.
                callback.onFail(400, TextHelper.getText(""));
            }
        });
    }
}
