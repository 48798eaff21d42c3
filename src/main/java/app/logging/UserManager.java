/*
 * Keeps the signed-in user as JSON in a preferences file through MessageBackend and mirrors it
 * into PaymentSdk's in-memory user. saveUserInfo is the write path used by clearUser and by
 * refreshUserInfo's VIP callback: it stores JSON, or an empty string for null, then updates
 * PaymentSdk. refreshUserInfo loads the stored user, installs it and requests fresh VIP info by
 * user ID. updateVipType and checkUserState work on a remote file whose path is formatted with the
 * user ID: the first uploads encoded VIP data, the second deletes the file and logs out.
 */
package app.logging;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.sdk.globals.payment.bean.UserInfo;

import app.AppConfig;
import app.callback.LoginCallback;
import app.core.HttpUtil;
import app.core.JsonUtil;
import app.core.MessageBackend;
import app.net.RequestSender;
import app.net.core.BaseHandler;
import app.net.error.ApiException;
import common.util.Preferences;
import common.util.TimeFormat;
import payment.api.PaymentSdkKt;
import sdk.config.HostConstants;
import payment.api.AppEnv.PaymentSdk;

import static app.center.text.TextHelper.getText;

public class UserManager {

    public static final String PREF_FILE = getText("");
    public static final String USER_KEY = getText("");

    public static void saveUserJson(String json) {
        Context context = AppConfig.context;
        MessageBackend.getInstance().putValue(context, PREF_FILE, USER_KEY, json);
    }

    public static String getInstallTime() {
        String userId = "";
        // A stored shared ID wins. Otherwise the app's formatted first install time is used, and
        // if the package lookup fails, a fixed text from getText is returned.
        String sharedId = Preferences.getInstance().getString(getText(""), null);
        if (!TextUtils.isEmpty(sharedId)) {
            userId = sharedId;
        } else {
            try {
                Context c = PaymentSdk.getInstance().getContext();
                PackageInfo packageInfo = c.getPackageManager().getPackageInfo(c.getPackageName(), 0);
                userId = TimeFormat.formatTime(packageInfo.firstInstallTime);
            } catch (Exception e) {
                userId = getText("");
            }
        }
        return userId;
    }

    public static UserInfo readUserInfo() {
        Context context = AppConfig.context;
        String userDataString = MessageBackend.getInstance().getValue(context, PREF_FILE, USER_KEY, "");
        LogHelper.debugDefaultTag(getText("") + userDataString);
        UserInfo accountData = null;
        // An empty value, which clearUser writes, yields null, the same as a missing entry.
        if (!TextUtils.isEmpty(userDataString)) {
            accountData = JsonUtil.fromJson(userDataString, UserInfo.class);
        }
        return accountData;
    }

    public static UserInfo refreshUserInfo() {
        final UserInfo userInfo = readUserInfo();
        // Set even when null, so a cleared store also clears the in-memory user.
        PaymentSdk.getInstance().setUserInfo(userInfo);
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getUserId())) {
            String targetUrl = String.format(HostConstants.wxUrl, userInfo.getUserId());
            // Asynchronous: the method returns the locally read user before this response arrives.
            RequestSender.getInstance().enqueueRequestWithFlag(targetUrl, null, new BaseHandler<UserInfo.VipInfo>() {

                @Override
                public void onError(ApiException error) {

                }

                @Override
                public void handle(UserInfo.VipInfo data) {
                    LogHelper.logError(getText("") + data + getText("") + getCode());
                    if (getCode() == 200) {
                        // Reads the user PaymentSdk holds now, not the copy read above, then
                        // attaches the VIP info and persists it.
                        com.sdk.globals.payment.bean.UserInfo user = PaymentSdk.getInstance().getUserInfo();
                        user.setVipInfo(data);
                        saveUserInfo(user, getText(""));
                    }
                }
            }, UserInfo.VipInfo.class, true);
        }
        return userInfo;
    }

    public static void checkUserState(final LoginCallback callback) {
        UserInfo userInfo = PaymentSdk.getInstance().getUserInfo();
        // Needs a non-null in-memory user. Both outcomes are posted to the main handler, and only
        // a successful delete logs out before onBack is called.
        String tempJsonUrl = String.format(getText(""), userInfo.getUserId());
        CosFileManager.deleteFile(tempJsonUrl, new BaseHandler<Boolean>() {
            @Override
            public void onError(ApiException error) {
                PaymentSdk.getInstance().getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (null != callback) {
                            callback.onBackWithMessage(error.getDataText());
                        }
                    }
                });
            }

            @Override
            public void handle(Boolean data) {
                PaymentSdk.getInstance().getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        PaymentSdkKt.logout(null);
                        if (null != callback) {
                            callback.onBack();
                        }
                    }
                });
            }
        });
    }

    public static void clearUser() {
        saveUserInfo(null, getText(""));
    }

    public static void saveUserInfo(UserInfo data, String from) {
        if (data == null) {
            saveUserJson("");
        } else {
            saveUserJson(JsonUtil.toJson(data));
        }
        // from only labels this log line.
        LogHelper.debugDefaultTag(getText("") + data + getText("") + from);
        PaymentSdk.getInstance().setUserInfo(data);
    }

    public static void updateVipType(int vipType) {
        // Needs a non-null user with VipInfo, which is changed in place. Type 1 sets 99999 days, 2
        // adds 365, 3 adds 31 and 0 resets to 0; other types keep the days, so type 2 on 10 days
        // gives 375. The open time is set to now only while it is still 0.
        UserInfo userInfo = PaymentSdk.getInstance().getUserInfo();
        UserInfo.VipInfo vipInfo = userInfo.getVipInfo();
        vipInfo.setVipType(vipType);
        if (vipInfo.getVipOpenTime() == 0) {
            vipInfo.setVipOpenTime(System.currentTimeMillis());
        }
        int vipStatus = vipType;
        if (vipStatus == 1) {
            vipInfo.setVipValidDays(99999);
        } else if (vipStatus == 2) {
            vipInfo.setVipValidDays(vipInfo.getVipValidDays() + 365);
        } else if (vipStatus == 3) {
            vipInfo.setVipValidDays(vipInfo.getVipValidDays() + 31);
        } else if (vipStatus == 0) {
            vipInfo.setVipValidDays(0);
        }

        String json = JsonUtil.toJsonTree(vipInfo).toString();
        String eVip = HttpUtil.encode(json);
        String tempJsonUrl = String.format(getText(""), userInfo.getUserId());
        // The upload result is ignored on both success and error.
        CosFileManager.uploadFile(tempJsonUrl, eVip, new BaseHandler<String>() {
            @Override
            public void onError(ApiException error) {
            }

            @Override
            public void handle(String uploadData) {
            }
        });
    }
}
