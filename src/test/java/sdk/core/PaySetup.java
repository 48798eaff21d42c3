package sdk.core;

import org.robolectric.RuntimeEnvironment;

import android.app.Application;

import com.sdk.globals.payment.bean.PaymentConfig;

import paysdk.core.pay.vip.callback.SdkCallback;
import paysdk.core.pay.vip.callback.SdkListener;

/** ApplicationBootstrap.DebugFlags.setup returns at its first hidden string, so the tests start the payment SDK
 *  themselves, with a config built as setup builds it (local, unreachable server addresses). */
public final class PaySetup {
    public static final String HOST = "http://127.0.0.1:9/";

    public static Throwable init() {
        PaymentConfig config = new PaymentConfig.Builder().setHost(HOST).setAppId("app").setChannel("test")
                .setCosHost(HOST).setCosBucketName("bucket").setCosRegion("local").setServerConfig(HOST + "config")
                .setWxAppId("wxapp", "secret", "").setUseThirdLogin(true).isQuickLogin(false)
                .setOpenAccountLogin(true).setOpenAccountRegister(true).build();
        try {
            PaymentSdk.getInstance().init(RuntimeEnvironment.getApplication(), config,
                new SdkListener() {
                    @Override public String getToken() { return ""; }
                    @Override public boolean isFeatureSupported() { return true; }
                    @Override public String getAppId() { return "app"; }
                },
                (SdkCallback) (event, params) -> { });
            return null;
        } catch (RuntimeException e) {
            return e; // the first request's hidden URL or header
        }
    }
}
