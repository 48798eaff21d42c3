package paysdk.core.pay.vip.callback;

import android.content.Context;
import android.content.pm.PackageInfo;

import sdk.core.PaymentSdk;

/** What the host app tells the payment SDK about itself. */
public abstract class SdkListener {

    public abstract String getToken();

    public abstract boolean isFeatureSupported();

    public abstract String getAppId();

    /** Version name of the host app. */
    public String getVersion() {
        Context context = PaymentSdk.getInstance().getContext();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public String getPackageName() {
        Context context = PaymentSdk.getInstance().getContext();
        return context == null ? "" : context.getPackageName();
    }

    /** Restricted build/channel: features such as red packages are off. */
    public boolean isRestricted() {
        return !isFeatureSupported();
    }

    public boolean isQuickLoginEnabled() {
        return PaymentSdk.getInstance().getPaymentConfig() != null
                && PaymentSdk.getInstance().getPaymentConfig().isQuickLogin();
    }
}
