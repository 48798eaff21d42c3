/*
 * Reports device state from Android services and keeps a server-based clock. fetchServerTime
 * requests a response from the configured host, parseDate extracts a date from it with
 * DATE_PATTERN, and setServerTime stores that instant together with the elapsed-realtime reading
 * at that moment. getCurrentTime then advances the stored server time by the elapsed time since.
 * While no positive server time is stored, it uses the device clock instead.
 */
package app.device.util2;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import app.center.text.TextHelper;
import app.core.AppLogger;
import app.net.RequestSender;
import app.net.core.BaseHandler;
import app.net.error.ApiException;
import app.center.config.ConfigManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 *  系统状态检测与服务器时间
 */

public class SystemStateUtils {

    /**
     * -1 means no server time yet; getCurrentTime ignores any value not above zero.
     */
    public static long serverTime = -1;
    /** SystemClock.elapsedRealtime() when serverTime was set. */
    public static long serverTimeSetAt;
    public static final Pattern DATE_PATTERN = Pattern
            .compile(TextHelper.getText(""));

    public static long getServerTime() {
        return serverTime;
    }


    /**
     * @return 是否正在充电 【依赖Context】
     */
    public static boolean isCharging(Context context) {
        try {
            // Registering a null receiver returns the current sticky broadcast without
            // subscribing, or null if there is none.
            final Intent batteryIntent = context.registerReceiver(null, new IntentFilter(TextHelper.getText("")));
            if (batteryIntent != null) {
                // A missing extra yields -1, so only a state of exactly 2 reports true; any
                // exception also gives false.
                int chargingState = batteryIntent.getIntExtra(TextHelper.getText(""), -1);
                return chargingState == 2;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


        return false;
    }

    /**
     * @return 设置项是否开启 【依赖Context】
     */
    public static boolean isSecureSettingOn(Context context) {
        // A missing setting defaults to 0. Any non-zero value, negatives included, counts as on,
        // unlike isSecureSettingSet, which needs a positive value: -1 is on here but not set
        // there.
        int isOn = Settings.Secure.getInt(context.getContentResolver(), TextHelper.getText(""), 0);
        AppLogger.DebugLogger.log(TextHelper.getText("") + isOn);
        return isOn != 0;
    }

    /**
     * @return 缺少 sim卡 【依赖Context】
     */
    public static boolean isSimAbsent(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(TextHelper.getText(""));
            int state = tm.getSimState();
            AppLogger.DebugLogger.log(TextHelper.getText("") + state);
            // Both absent and unknown SIM states count as missing; a failure to get the service or
            // state is logged and returns false.
            return state == TelephonyManager.SIM_STATE_ABSENT || state == TelephonyManager.SIM_STATE_UNKNOWN;
        } catch (Exception e) {
            AppLogger.DebugLogger.log(TextHelper.getText("") + e.getMessage());
        }
        return false;
    }

    public static long setServerTime(long serverTime) {
        SystemStateUtils.serverTime = serverTime;
        // Elapsed realtime keeps counting through sleep and does not move when the wall clock is
        // changed, so getCurrentTime can measure time since this call.
        SystemStateUtils.serverTimeSetAt = SystemClock.elapsedRealtime();
        return SystemStateUtils.serverTime;
    }

    public static Long parseTime(String time) throws Exception {
        return parseDate(time);
    }

    /**
     * @return 设置项是否大于 0 【依赖Context】
     */
    public static boolean isSecureSettingSet(Context context) {
        int isOn = Settings.Secure.getInt(context.getContentResolver(),
                TextHelper.getText(""), 0);
        AppLogger.DebugLogger.log(TextHelper.getText("") + isOn);
        return isOn > 0;
    }

    /**
     * Returns null when the pattern does not occur. Otherwise the first capture group is trimmed,
     * has occurrences of one substring replaced, and is parsed in a fixed time zone into epoch
     * milliseconds; parse throws ParseException if the text does not fit the format.
     */
    public static Long parseDate(String str) throws Exception {
        Matcher matcher = null;
        matcher = DATE_PATTERN.matcher(str);
        if (!matcher.find()) {
            // 没有时间回传
            return null;
        } else {
            str = matcher.group(1).trim();
            str = str.replace(TextHelper.getText(""), TextHelper.getText(""));
            SimpleDateFormat format = new SimpleDateFormat(TextHelper.getText(""));
            format.setTimeZone(TimeZone.getTimeZone(TextHelper.getText("")));
            Date date = format.parse(str);

            return date.getTime();
        }
    }

    public static void fetchServerTime() {
        RequestSender.getInstance().enqueueRequestWithFlag(ConfigManager.getConfig().getCosHost(), null, new BaseHandler<String>() {
            @Override
            public void handle(String result) {
                // A response without a date makes parseTime return null, which fails on unboxing
                // into setServerTime and lands in the catch, leaving the earlier server time as it
                // was.
                try {
                    // 保存时间

                    setServerTime(parseTime(result));
                    AppLogger.DebugLogger.log(TextHelper.getText("") + SystemStateUtils.getServerTime());
                } catch (Exception e) {
                    AppLogger.DebugLogger.log(TextHelper.getText("") + e.getMessage());
                }
            }

            // Request errors are ignored, so serverTime keeps its previous value, or -1 if it was
            // never set.
            @Override
            public void onError(ApiException exception) {

            }
        }, null, false);
    }

    public static long getCurrentTime() {
        // Example: serverTime 1,700,000 set at elapsed 50,000; at elapsed 53,000 this returns
        // 1,703,000.
        if (SystemStateUtils.serverTime > 0)
            return SystemStateUtils.serverTime + SystemClock.elapsedRealtime() - SystemStateUtils.serverTimeSetAt;
        return System.currentTimeMillis();
    }

}
