/*
 * Answers and broadcasts VIP state. Two booleans, the VIP flag and auto-renew, live in a
 * preferences file through MessageBackend and default to false. isVip decides from the in-memory
 * user's VipInfo and the server time. Listeners registered by tag in the static vipListeners map
 * are called on the main handler: with onVipChanged by notifyVipChanged, or with onRefresh by
 * refreshVipStatus.
 */
package app.logging;

import android.content.Context;
import android.text.TextUtils;

import com.sdk.globals.payment.bean.UserInfo;

import java.util.HashMap;
import java.util.Set;

import paysdk.core.pay.vip.callback.PaymentCallback;
import app.core.MessageBackend;
import app.report.MarketingReporter;
import payment.api.PaymentSdkKt;
import payment.api.AppEnv.PaymentSdk;

import static app.center.text.TextHelper.getText;

public class VipManager {
    public static final String PREF_FILE = getText("");
    public static final String VIP_FLAG_KEY = getText("");
    public static final String AUTO_RENEW_KEY = getText("");
    /**
     * Keyed by tag, so registering a tag again replaces its listener; it is iterated only inside
     * runnables posted to the main handler.
     */
    public static HashMap<String, PaymentCallback> vipListeners = new HashMap<>();

    public static void setAutoRenew(boolean z) {
        Context c = PaymentSdk.getInstance().getContext();
        MessageBackend.getInstance().putValue(c, PREF_FILE, AUTO_RENEW_KEY, z);
    }

    public static boolean isAutoRenew() {
        Context c = PaymentSdk.getInstance().getContext();
        return MessageBackend.getInstance().getValue(c, PREF_FILE, AUTO_RENEW_KEY, false);
    }

    public static void addVipListener(String tag, PaymentCallback listener) {
        // Empty tags and null listeners are ignored without notice.
        if (!TextUtils.isEmpty(tag) && listener != null) {
            vipListeners.put(tag, listener);
        }
    }

    public static int getVipMode() {
        // Delegates to PaymentSdkKt; no local state is read.
        int status = PaymentSdkKt.getVipStatus();
        return status;
    }

    public static void setVipFlag(boolean z) {
        Context c = PaymentSdk.getInstance().getContext();
        MessageBackend.getInstance().putValue(c, PREF_FILE, VIP_FLAG_KEY, z);
    }

    public static boolean isVipFlag() {
        Context c = PaymentSdk.getInstance().getContext();
        return MessageBackend.getInstance().getValue(c, PREF_FILE, VIP_FLAG_KEY, false);
    }

    public static boolean isVip() {
        UserInfo user = PaymentSdk.getInstance().getUserInfo();
        if (user == null) {
            return false;
        }
        UserInfo.VipInfo vipInfo = user.getVipInfo();
        if (vipInfo == null) {
            return false;
        }
        // Type 0 is never VIP and type 1 always is. Any other type is VIP while the server time is
        // at or before the open time plus the valid days in milliseconds.
        switch (vipInfo.getVipType()) {
            case 0:
                return false;
            case 1:
                return true;
            default:
                long open = vipInfo.getVipOpenTime();
                // For example, 31 days gives 2,678,400,000 ms, so with an open time of 1,000,000
                // the user stays VIP through server time 2,679,400,000.
                long validDay = vipInfo.getVipValidDays() * 24 * 3600 * 1000L;
                if (PaymentSdk.getInstance().getServerTime() <= open + validDay) {
                    return true;
                }
                return false;
        }
    }

    public static void notifyVipChanged() {
        PaymentSdk.getInstance().getMainHandler().post(() -> {
            if (vipListeners.isEmpty()) {
                return;
            }
            Set<String> keySet = vipListeners.keySet();
            for (String key : keySet) {
                PaymentCallback listener = vipListeners.get(key);
                if (listener != null) {
                    listener.onVipChanged();
                }
            }
        });
    }

    public static void refreshVipStatus() {
        UserInfo userInfo = PaymentSdk.getInstance().getUserInfo();
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getUserId())) {
            // Reported only when a user ID is present; the listener refresh below runs either way.
            MarketingReporter.sendKeyedEvent(userInfo.getUserId());
        }
        PaymentSdk.getInstance().getMainHandler().post(() -> {
            if (vipListeners.isEmpty()) {
                return;
            }
            Set<String> keySet = vipListeners.keySet();
            for (String key : keySet) {
                PaymentCallback listener = vipListeners.get(key);
                if (listener != null) {
                    listener.onRefresh();
                }
            }
        });
    }
}
