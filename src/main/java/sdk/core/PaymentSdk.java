/*
 * Keeps one process-wide instance that init fills with the application context, config, listener,
 * callback and a WeChat api. init then triggers the user refresh, the server config load and the
 * register setup. Getters return null until init runs, while getWxApi and getMainHandler create
 * their objects lazily on first use. recordTime and getServerTime together turn a server timestamp
 * into an offset applied to the local clock.
 */
package sdk.core;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.sdk.globals.payment.bean.PaymentConfig;
import com.sdk.globals.payment.bean.UserInfo;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import app.logging.PrefsStore;
import app.logging.RegisterHelper;
import app.logging.ServerConfigLoader;
import app.logging.UserManager;
import app.logging.WeChatPay;
import paysdk.core.pay.vip.callback.SdkCallback;
import paysdk.core.pay.vip.callback.SdkListener;

/**
 * Core of the payment SDK: holds the app context, config, current user, WeChat api and the server clock.
 * The other package names the code imports (payment.api.AppEnv.PaymentSdk, ...) extend this class.
 */
public class PaymentSdk {

    private static final PaymentSdk INSTANCE = new PaymentSdk();

    private Context context;
    private PaymentConfig paymentConfig;
    private SdkListener listener;
    private SdkCallback callback;
    private UserInfo userInfo;
    private IWXAPI wxApi;
    private Handler mainHandler;
    private long serverTimeOffset;
    private boolean serverTimeRecorded;

    protected PaymentSdk() {
    }

    public static PaymentSdk getInstance() {
        return INSTANCE;
    }

    public void init(Application application, PaymentConfig config, SdkListener sdkListener, SdkCallback sdkCallback) {
        // Keeping the application context rather than an activity's means the singleton does not
        // hold an activity alive.
        context = application.getApplicationContext();
        paymentConfig = config;
        listener = sdkListener;
        callback = sdkCallback;
        PrefsStore.init(context);
        wxApi = WeChatPay.createWxApi(context, config);
        UserManager.refreshUserInfo();
        ServerConfigLoader.INSTANCE.refreshServerConfig(false, null);
        RegisterHelper.init();
    }

    public Context getContext() {
        return context;
    }

    public Handler getMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public PaymentConfig getPaymentConfig() {
        return paymentConfig;
    }

    public SdkListener getListener() {
        return listener;
    }

    public SdkCallback getCallback() {
        return callback;
    }

    public IWXAPI getWxApi() {
        // Rebuilds the api when it is absent but init has supplied context and config. Before init
        // this returns null.
        if (wxApi == null && context != null && paymentConfig != null) {
            wxApi = WeChatPay.createWxApi(context, paymentConfig);
        }
        return wxApi;
    }

    /** Remembers the server clock (time in ms, from = where it came from). */
    public void recordTime(long time, String from) {
        // The offset is server time minus local time. A server time of 1,000,500 seen at local
        // 1,000,000 stores 500, so at local 1,002,000 getServerTime returns 1,002,500.
        serverTimeOffset = time - System.currentTimeMillis();
        serverTimeRecorded = true;
    }

    /** Server time in ms; the local clock until the server time is known. */
    public long getServerTime() {
        // Until a server time is recorded, the local clock is returned as is. After that, the last
        // recordTime call sets the offset.
        if (!serverTimeRecorded) {
            return System.currentTimeMillis();
        }
        return System.currentTimeMillis() + serverTimeOffset;
    }
}
