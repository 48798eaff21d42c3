/*
 * Every send method runs the same guard chain and returns at the first failure after logging why:
 * event key, payment config via loadValidConfig, application context, stored sent flag, then
 * cached device id. Requests that pass get the shared device and app fields from buildBaseParams
 * plus their own fields, and postEvent sends them asynchronously, so callers return at once. The
 * sent flags in KvStorage are the only persistent state. A flag is written only from the success
 * callback after the server reports code 0, so a failed or rejected send leaves it unset and the
 * next non-forced call tries again. All diagnostics go to StorageWriter.
 */
package app.report;

import android.content.Context;
import android.text.TextUtils;

import com.galbenex.bean.MarketingAdsConfig;
import com.sdk.globals.payment.bean.PaymentConfig;
import com.sdk.globals.payment.bean.UserInfo;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import app.net.client.HttpManager;
import app.core.DeviceInfo;
import app.core.TaskExecutor;
import app.center.config.ConfigManager;
import app.device.util2.DeviceIdUtil;
import app.device.util2.KvStorage;
import app.device.util2.StorageWriter;
import sdk.core.PaymentSdk;
import app.center.text.TextHelper;

/**
 * 营销广告事件上报，使用支付配置中的 host/channel/appId。
 * 配置未启用或缺少 host/channel 时直接跳过。
 *
 * <ul>
 *   <li>{@link #showAds()} 展示广告事件，上报成功后不再重复上报</li>
 *   <li>{@link #sendKeyedEvent(String)} 按 key 的事件，按 key 去重</li>
 *   <li>{@link #sendCountedEvent(String, String, int)} 带金额的订单事件，按 key 去重，附带用户信息</li>
 * </ul>
 */
public final class MarketingReporter {

    static {
        TextHelper.getText("");
    }

    /** 展示广告事件路径 */
    public static final String EVENT_PATH = TextHelper.getText("");

    /** 按 key 事件路径 */
    public static final String KEYED_PATH = TextHelper.getText("");

    /** 带金额的订单事件路径 */
    public static final String ACTION_PATH = TextHelper.getText("");

    /** 展示广告事件：上报成功后置为 true 的标记 key */
    public static final String ONCE_KEY = TextHelper.getText("");

    /** 按 key 事件：key 对应的标记前缀，置 true 表示该 key 已经成功上报过 */
    public static final String KEY_PREFIX = TextHelper.getText("");

    /** 订单事件：key 对应的标记前缀，置 true 表示该 key 已经成功上报过 */
    public static final String COUNT_KEY_PREFIX = TextHelper.getText("");

    /**
     * Builds one log record from a prefix, the tag, a separator and the message, and writes it
     * through StorageWriter, so each skip reason below is recorded under its caller's tag.
     */
    public static void logMessage(String tag, String msg) {
        StorageWriter.saveValue(TextHelper.getText("") + tag + TextHelper.getText("") + msg);
    }

    /**
     * 展示广告事件，上报成功后不再上报同一事件
     */
    public static void showAds() {
        // Non-forced, so a stored ONCE_KEY flag suppresses the send and a confirmed send sets it.
        sendAdsEvent(false);
    }

    /**
     * 按key触发事件
     *
     * @param eventKey 事件key
     */
    public static void sendKeyedEvent(String eventKey) {
        // Delegates with force false, so the per-key flag is both checked before sending and
        // written after a confirmed send.
        sendKeyedEvent(eventKey, false);
    }

    /**
     * Checks run in order, and the first missing piece returns null with its own log message:
     * payment config, its marketing ads config, the enabled switch, a non-empty host, then a
     * non-empty channel. Catching Throwable means callers see any failure, including one thrown by
     * PaymentSdk.getInstance, only as null.
     */
    public static PaymentConfig loadValidConfig(String tag) {
        try {
            PaymentConfig config = PaymentSdk.getInstance().getPaymentConfig();
            if (config == null) {
                logMessage(tag, TextHelper.getText(""));
                return null;
            }
            MarketingAdsConfig adsConfig = config.getMarketingAdsConfig();
            if (adsConfig == null) {
                logMessage(tag, TextHelper.getText(""));
                return null;
            }
            if (!adsConfig.isEnabled()) {
                logMessage(tag, TextHelper.getText(""));
                return null;
            }
            if (TextUtils.isEmpty(config.getHost())) {
                logMessage(tag, TextHelper.getText(""));
                return null;
            }
            if (TextUtils.isEmpty(config.getChannel())) {
                logMessage(tag, TextHelper.getText(""));
                return null;
            }
            return config;
        } catch (Throwable t) {
            logMessage(tag, TextHelper.getText("") + t.getMessage());
            return null;
        }
    }

    /**
     * 上报"展示广告"事件。
     *
     * @param force true 忽略已上报标记，成功后也不写标记；false 已上报过则跳过
     */
    public static void sendAdsEvent(boolean force) {
        TextHelper.getText("");
        final PaymentConfig config = loadValidConfig(TextHelper.getText(""));
        if (config == null) {
            return;
        }
        // Without the context no event is built, since buildBaseParams needs it for the package
        // name and the serial lookup.
        final Context ctx = ConfigManager.getContext();
        if (ctx == null) {
            logMessage(TextHelper.getText(""), TextHelper.getText(""));
            return;
        }
        // A missing flag reads as false, so on a fresh install the event is sent; force skips this
        // check entirely.
        if (!force && KvStorage.getBoolean(ONCE_KEY, false)) {
            logMessage(TextHelper.getText(""), TextHelper.getText(""));
            return;
        }
        // Only the already cached id is used; with none cached the event is dropped and no flag is
        // written.
        String deviceId = DeviceIdUtil.getCachedDeviceId();
        if (TextUtils.isEmpty(deviceId)) {
            logMessage(TextHelper.getText(""), TextHelper.getText(""));
            return;
        }
        try {
            JSONObject json = buildBaseParams(ctx, config, deviceId);
            // Forced sends pass no success action, so they never set the flag, and a later
            // non-forced call can still send once.
            Runnable onSuccess = force ? null : () -> KvStorage.put(ONCE_KEY, true);
            // The last argument is only written into postEvent's request log line.
            postEvent(TextHelper.getText(""), config, EVENT_PATH, json, onSuccess, force);
        } catch (Exception e) {
            StorageWriter.saveValue(TextHelper.getText("") + e.getMessage());
        }
    }

    public static void sendKeyedEvent(String eventKey, boolean force) {
        TextHelper.getText("");
        // Checked before loading config, so an empty key is rejected without touching the SDK.
        if (TextUtils.isEmpty(eventKey)) {
            logMessage(TextHelper.getText(""), TextHelper.getText(""));
            return;
        }
        final PaymentConfig config = loadValidConfig(TextHelper.getText(""));
        if (config == null) {
            return;
        }
        final Context ctx = ConfigManager.getContext();
        if (ctx == null) {
            logMessage(TextHelper.getText(""), TextHelper.getText(""));
            return;
        }
        // Flags are kept per key, so keys "a" and "b" each get their own entry and each is
        // reported once, independently of the other.
        final String storeKey = KEY_PREFIX + eventKey;
        if (!force && KvStorage.getBoolean(storeKey, false)) {
            logMessage(TextHelper.getText(""), TextHelper.getText("") + eventKey);
            return;
        }
        String deviceId = DeviceIdUtil.getCachedDeviceId();
        if (TextUtils.isEmpty(deviceId)) {
            logMessage(TextHelper.getText(""), TextHelper.getText("") + eventKey);
            return;
        }
        try {
            JSONObject json = buildBaseParams(ctx, config, deviceId);
            json.put(TextHelper.getText(""), eventKey);
            // The lambda captures the final storeKey, so the flag written later on the response
            // path is the same one checked above.
            Runnable onSuccess = force ? null : () -> KvStorage.put(storeKey, true);
            postEvent(TextHelper.getText(""), config, KEYED_PATH, json, onSuccess, force);
        } catch (Exception e) {
            // Any exception while building the body is logged with the key, and nothing is sent or
            // flagged.
            StorageWriter.saveValue(TextHelper.getText("") + e.getMessage() + TextHelper.getText("") + eventKey);
        }
    }


    /**
     * 带金额的订单事件（按eventKey去重上报，附带用户信息）。
     *
     * @param eventKey         事件key
     * @param orderAmount      订单金额
     * @param orderProductType 订单类型
     */
    public static void sendCountedEvent(String eventKey, String orderAmount,
                                        int orderProductType) {
        // Delegates with force false: the per-key flag is checked before sending and set after a
        // confirmed send.
        sendCountedEvent(eventKey, orderAmount, orderProductType, false);
    }


    public static void sendCountedEvent(String eventKey, String orderAmount,
                                        int orderProductType, boolean force) {
        TextHelper.getText("");
        if (TextUtils.isEmpty(eventKey)) {
            logMessage(TextHelper.getText(""), TextHelper.getText(""));
            return;
        }
        final PaymentConfig config = loadValidConfig(TextHelper.getText(""));
        if (config == null) {
            return;
        }
        final Context ctx = ConfigManager.getContext();
        if (ctx == null) {
            logMessage(TextHelper.getText(""), TextHelper.getText("") + eventKey);
            return;
        }
        // Order events keep their flags under COUNT_KEY_PREFIX, apart from the keyed-event flags.
        final String storeKey = COUNT_KEY_PREFIX + eventKey;
        if (!force && KvStorage.getBoolean(storeKey, false)) {
            logMessage(TextHelper.getText(""), TextHelper.getText("") + eventKey);
            return;
        }
        String deviceId = DeviceIdUtil.getCachedDeviceId();
        if (TextUtils.isEmpty(deviceId)) {
            logMessage(TextHelper.getText(""), TextHelper.getText("") + eventKey);
            return;
        }
        // The amount is validated only after the dedupe and device checks. Worked values: "12.345"
        // gives 1235 cents, "0.004" gives 0 and is dropped, and "0.005" rounds up to 1 and is
        // sent. An empty, unparsable or negative amount also yields less than 1 and stops here
        // without setting the flag.
        int cents = parseCents(orderAmount);
        if (cents < 1) {
            logMessage(TextHelper.getText(""), TextHelper.getText("") + orderAmount
                    + TextHelper.getText("") + orderProductType + TextHelper.getText("") + eventKey);
            return;
        }
        // Taken before buildBaseParams takes its own timestamp, so the two times in the body can
        // differ by the time spent building it.
        long timestamp = System.currentTimeMillis();
        try {
            JSONObject json = buildBaseParams(ctx, config, deviceId);
            json.put(TextHelper.getText(""), eventKey);
            // If this returns null, the next line throws; the catch below logs it and no request
            // is sent.
            UserInfo userInfo = PaymentSdk.getInstance().getUserInfo();
            json.put(TextHelper.getText(""), userInfo.getUserId());
            // The body carries both the integer cents and the two-decimal string from
            // formatAmount; for example, "12.345" gives 1235 and "12.35".
            json.put(TextHelper.getText(""), cents);
            json.put(TextHelper.getText(""), formatAmount(orderAmount));
            // Product type 2 selects one label text, and every other value selects the other.
            json.put(TextHelper.getText(""), TextHelper.getText(orderProductType == 2 ? "" : ""));
            json.put(TextHelper.getText(""), TextHelper.getText(""));
            json.put(TextHelper.getText(""), timestamp);
            Runnable onSuccess = force ? null : () -> KvStorage.put(storeKey, true);
            postEvent(TextHelper.getText(""), config, ACTION_PATH, json, onSuccess, force);
        } catch (Exception e) {
            StorageWriter.saveValue(TextHelper.getText("") + e.getMessage() + TextHelper.getText("") + eventKey);
        }
    }

    public static JSONObject buildBaseParams(Context ctx, PaymentConfig config, String deviceId) throws Exception {
        // Every event gets this timestamp, the channel and app id from the config, the package
        // name, and the device id under two keys.
        long timestamp = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        json.put(TextHelper.getText(""), config.getChannel());
        json.put(TextHelper.getText(""), deviceId);
        json.put(TextHelper.getText(""), deviceId);
        json.put(TextHelper.getText(""), config.getAppId());
        json.put(TextHelper.getText(""), ctx.getPackageName());
        json.put(TextHelper.getText(""), timestamp);
        json.put(TextHelper.getText(""), TextHelper.getText(""));
        // Serial and Android id are optional: each is added only when non-empty, so the set of
        // keys in the body varies by device.
        String serial = DeviceInfo.getSerial(ctx);
        if (!TextUtils.isEmpty(serial)) {
            json.put(TextHelper.getText(""), serial);
        }
        String mac = DeviceIdUtil.getAndroidId();
        if (!TextUtils.isEmpty(mac)) {
            json.put(TextHelper.getText(""), mac);
        }
        return json;
    }


    public static void postEvent(String tag, PaymentConfig config, String path, JSONObject json,
                                 Runnable onSuccess, boolean skipCache) {
        // The host is trimmed, and at most one trailing separator character is removed before the
        // path is appended, so a host ending in two separators keeps one.
        String base = config.getHost().trim();
        // 去掉 host 末尾的分隔符再拼接路径
        if (base.endsWith(TextHelper.getText(""))) {
            base = base.substring(0, base.length() - 1);
        }
        // url and body are fixed as final values on the caller's thread, so the task below sends
        // exactly what was logged, even if json changes afterwards.
        final String url = base + path;
        final String body = json.toString();
        // Each request is logged with its tag, force flag, URL, channel and body before it is
        // queued, so a record exists even if the send never completes.
        StorageWriter.saveValue(TextHelper.getText("") + tag
                + TextHelper.getText("") + skipCache + TextHelper.getText("") + url + TextHelper.getText("") + config.getChannel()
                + TextHelper.getText("") + body);
        // Request building and enqueueing run on the TaskExecutor, so postEvent returns without
        // waiting for the network.
        TaskExecutor.getExecutor().execute(() -> {
            RequestBody requestBody = RequestBody.create(MediaType.parse(TextHelper.getText("")), body);
            Request request = new Request.Builder()
                    .url(url)
                    .addHeader(TextHelper.getText(""), TextHelper.getText(""))
                    .post(requestBody)
                    .build();
            HttpManager.enqueueCallback(request, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // Network failures are only logged; onSuccess is not run, so a non-forced
                    // event stays eligible to be sent again.
                    StorageWriter.saveValue(TextHelper.getText("") + tag
                            + TextHelper.getText("") + path + TextHelper.getText("") + url + TextHelper.getText("")
                            + e.getMessage());
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    ResponseBody resBody = response.body();
                    // The body is read once into raw before the status check, so error responses
                    // can be logged with their content; a missing body counts as empty text.
                    String raw = resBody != null ? resBody.string() : "";
                    if (!response.isSuccessful()) {
                        StorageWriter.saveValue(TextHelper.getText("") + tag
                                + TextHelper.getText("") + path + TextHelper.getText("") + response.code()
                                + TextHelper.getText("") + raw);
                        return;
                    }
                    try {
                        // Empty or non-JSON text throws here and goes to the catch, which logs it
                        // and leaves the flag unset.
                        JSONObject resp = new JSONObject(raw);
                        // A missing code reads as -1, which takes the failure branch.
                        int code = resp.optInt(TextHelper.getText(""), -1);
                        JSONObject data = resp.optJSONObject(TextHelper.getText(""));
                        // The data flag is only logged; whether onSuccess runs depends on code
                        // alone, so code 0 with a false data flag still marks the event sent.
                        boolean success = data != null && data.optBoolean(TextHelper.getText(""), false);
                        if (code == 0) {
                            if (onSuccess != null) {
                                // Runs inside the response callback, so the stored flag appears
                                // only after the server has answered.
                                onSuccess.run();
                            }
                            StorageWriter.saveValue(TextHelper.getText("") + tag
                                    + TextHelper.getText("") + path + TextHelper.getText("") + success
                                    + TextHelper.getText("") + raw);
                        } else {
                            StorageWriter.saveValue(TextHelper.getText("") + tag
                                    + TextHelper.getText("") + path + TextHelper.getText("") + code
                                    + TextHelper.getText("") + raw);
                        }
                    } catch (Exception e) {
                        StorageWriter.saveValue(TextHelper.getText("") + tag
                                + TextHelper.getText("") + path + TextHelper.getText("") + e.getMessage()
                                + TextHelper.getText("") + raw);
                    }
                }
            });
        });
    }

    /**
     * Converts a decimal amount to whole cents by multiplying by 100 and rounding half up: "1.5"
     * gives 150 and "0.125" gives 13. Empty or unparsable input returns 0, which sendCountedEvent
     * treats as invalid.
     */
    public static int parseCents(String amount) {
        if (TextUtils.isEmpty(amount)) {
            return 0;
        }
        try {
            return new BigDecimal(amount.trim())
                    .multiply(BigDecimal.valueOf(100))
                    .setScale(0, RoundingMode.HALF_UP)
                    .intValue();
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Formats the amount with exactly two decimals, rounding half up: "5" gives "5.00" and "1.005"
     * gives "1.01". Empty input returns a fixed text, and unparsable input is returned trimmed, as
     * given.
     */
    public static String formatAmount(String amount) {
        if (TextUtils.isEmpty(amount)) {
            return TextHelper.getText("");
        }
        try {
            return new BigDecimal(amount.trim())
                    .setScale(2, RoundingMode.HALF_UP)
                    .toPlainString();
        } catch (Exception e) {
            return amount.trim();
        }
    }
}
