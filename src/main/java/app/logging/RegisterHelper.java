/*
 * Looks up this device's registration record over HTTP by device identifier and caches the
 * formatted registration time in preferences. When the lookup returns 404 or no record, it posts a
 * JSON body of device details instead. registerDevice drives the flow: it builds a key from a text
 * prefix plus the device id and fetches the configured COS host plus that key. On a miss it hands
 * the same key to upload, then postJson, which fills the body through fillParams. scheduleRetry
 * runs init, and so registerDevice, again ten seconds later unless the preference it reads already
 * holds a value.
 */
package app.logging;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.sdk.globals.payment.bean.RegisterInfoBean;

import org.json.JSONObject;

import app.center.text.TextHelper;
import app.core.DeviceInfo;
import app.core.HttpUtil;
import app.device.util2.DeviceIdUtil;
import app.net.RequestSender;
import app.net.core.BaseHandler;
import app.net.error.ApiException;
import sdk.core.PaymentSdk;
import app.util.Preferences;
import app.util.RomDetector;
import app.util.TimeFormat;

/**
 * 设备注册信息管理器：按设备标识查询服务器上的注册时间并缓存到本地，
 * 未查到注册信息时上报设备信息。
 *
 * <p>Device registration manager: queries the server for the registration time
 * by device identifier and caches it locally; uploads device information
 * when no registration record is found.</p>
 */
public class RegisterHelper {

    /**
     * Runs asynchronously: the method returns once the request is enqueued, and every outcome is
     * handled in the two callbacks below.
     */
    public static void registerDevice() {
        String deviceId = DeviceIdUtil.getDeviceId();

        LogHelper.debugDefaultTag(TextHelper.getText("")
                + deviceId);

        // TextUtils.isEmpty treats null and an empty string alike, so no request is sent without
        // an identifier.
        if (TextUtils.isEmpty(deviceId)) {
            LogHelper.debugDefaultTag(TextHelper.getText(""));
            return;
        }

        // The key is used both as the tail of the lookup URL and as the upload target, which is
        // why it is final for the anonymous handler.
        final String key = TextHelper.getText("") + deviceId;

        String url = PaymentSdk.getInstance()
                .getPaymentConfig().getCosHost() + key;

        RequestSender.getInstance().enqueueRequestWithFlag(
                url,
                null,
                new BaseHandler<RegisterInfoBean>() {
                    @Override
                    public void handle(RegisterInfoBean registerInfoBean) {

                        int code = getCode();
                        LogHelper.debugDefaultTag(TextHelper.getText("")
                                + code);

                        // A 404 status or a missing body both count as not registered, so device
                        // details are uploaded and no time is cached.
                        if (404 == code || registerInfoBean == null) {

                            upload(
                                    key,
                                    DeviceIdUtil.getCachedDeviceId(),
                                    DeviceIdUtil.getAndroidId()
                            );
                            return;
                        }

                        long registerTime = registerInfoBean.getRegisterTime();
                        // A registration time of -1 is replaced by the app's install time from
                        // DeviceInfo, so a time is still cached.
                        if (registerTime == -1) {
                            registerTime = DeviceInfo.getInstallTime(
                                    PaymentSdk.getInstance().getContext()
                            );
                        }

                        String formatTime = TimeFormat.formatTime(registerTime);
                        LogHelper.debugDefaultTag(TextHelper.getText("")
                                + formatTime);

                        // Only the formatted string is stored, so readers of this preference get
                        // text rather than milliseconds.
                        Preferences.getInstance().putString(
                                TextHelper.getText(""), formatTime);

                    }

                    @Override
                    public void handle(ApiException e) {

                        // Failures are only logged (status code, response text and request key),
                        // and nothing is uploaded or cached on this path.
                        int code = getCode();
                        LogHelper.debugDefaultTag(TextHelper.getText("")
                                + code);
                        LogHelper.debugDefaultTag(TextHelper.getText("")
                                + e.getDataText());
                        LogHelper.debugDefaultTag(TextHelper.getText("")
                                + getKey());
                    }
                },
                RegisterInfoBean.class,
                true
        );
    }

    /**
     * Public entry for the upload path, which only forwards to postJson.
     */
    public static void upload(String key, String oldId, String aid) {
        postJson(key, oldId, aid);
    }

    public static void postJson(final String key,
                                final String oldId,
                                final String aid) {

        // A new body is built on each call, and fillParams fills it in place.
        JSONObject objectJson = new JSONObject();
        fillParams(objectJson, oldId, aid);

        // Both callbacks are empty, so the upload's outcome is neither logged nor retried here.
        JsonSender.send(key, HttpUtil.createJsonBody(objectJson.toString()), new BaseHandler<String>() {
            @Override
            public void handle(String s) {
            }

            @Override
            public void handle(ApiException e) {
            }
        });
    }

    /**
     * 填充上报的设备参数，出错时忽略。
     */
    public static void fillParams(JSONObject objectJson,
                                  String oldId,
                                  String aid) {
        // Any exception from a getter or put is swallowed; entries put before it stay in the
        // object, so postJson may send a partial body.
        try {
            PaymentSdk sdk = PaymentSdk.getInstance();
            Context context = sdk.getContext();

            // A null or empty old id is replaced with an empty string before it is put.
            if (TextUtils.isEmpty(oldId)) {
                oldId = "";
            }

            objectJson.put(TextHelper.getText(""),
                    aid);
            objectJson.put(TextHelper.getText(""),
                    oldId);
            // The ROM name is lower-cased and trimmed so the value does not vary by letter case or
            // surrounding spaces.
            objectJson.put(TextHelper.getText(""),
                    RomDetector.getInstance().getName().toLowerCase().trim());
            objectJson.put(TextHelper.getText(""),
                    DeviceInfo.getInstallTime(context));
            objectJson.put(TextHelper.getText(""),
                    DeviceInfo.getMacAddress(context));
            objectJson.put(TextHelper.getText(""),
                    sdk.getPaymentConfig().getChannel());

        } catch (Exception e) {
        }

    }

    /**
     * Retries registration only while the preference read here is null or empty.
     */
    public static void scheduleRetry() {
        String value = Preferences.getInstance()
                .getString(TextHelper.getText(""), null);
        if (!TextUtils.isEmpty(value)) {
            return;
        }

        // The delay is 10 * 1000 = 10000 ms on the SDK's main handler, and each call made while
        // the value is empty posts another run.
        PaymentSdk.getInstance()
                .getMainHandler()
                .postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        init();
                    }
                }, 10 * 1000);
    }

    /**
     * Checks a fixed package name from TextHelper through the two-argument overload, with the same
     * body as isDefaultPackageInstalled.
     */
    public static boolean isPackageInstalled(Context context) {
        String packageName = TextHelper.getText("");
        return isPackageInstalled(context, packageName);
    }

    public static boolean isPackageInstalled(Context context,
                                             String packageName) {

        boolean result;
        // getPackageInfo throws NameNotFoundException for an absent package, and that or any other
        // exception yields false.
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(packageName, 0);
            result = packageInfo != null;
        } catch (Exception e) {
            result = false;
        }
        return result;
    }

    public static boolean isDefaultPackageInstalled(Context context) {
        String packageName = TextHelper.getText("");

        return isPackageInstalled(context, packageName);
    }

    /**
     * Only delegates to registerDevice, and the delayed retry calls this method.
     */
    public static void init() {
        registerDevice();
    }
}
