package sdk.core;

import org.robolectric.RuntimeEnvironment;

import android.app.Application;

import com.sdk.globals.payment.bean.PaymentConfig;

import paysdk.core.pay.vip.callback.SdkCallback;
import paysdk.core.pay.vip.callback.SdkListener;

/** ApplicationBootstrap.DebugFlags.setup returns at its first hidden string, so the tests start the payment SDK
 *  themselves, with local, unreachable server addresses. The login options are the tests' own choice, not setup's:
 *  for this build's null channel setup turns third-party login off and quick login on, and then LoginActivity opens
 *  GuestLoginDialog at once, which stops at its hidden service name (GuestLoginDialog:27); with quick login off and
 *  account login and register on, the login screen opens on its account form, so the jobs behind it can run. */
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
