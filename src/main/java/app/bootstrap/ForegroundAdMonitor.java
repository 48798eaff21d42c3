/*
 * Opens a full-screen ad activity when the app comes back to the foreground, but only under set
 * conditions. start saves the session identifier and registers a callback. Each stop stamps
 * lastBackgroundTime. Each foreground event checks adEnabled, a preference flag, the time since
 * that stamp, the session identifier and the activity type before it launches AdActivity. All
 * state is static and shared by every caller.
 */
package app.bootstrap;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;

import com.dl.huanle.voice.ui.act.AdActivity;

import app.ads.util.SessionInfo;
import app.compat.sdk.SdkVersion;
import app.device.util.ActivityTracker;
import app.device.util.DebugLog;
import app.device.util.PrefsHelper;
import app.logging.ActivityWatcher;
import app.util.strings.StringDecoder;

/**
 * 回前台是否自动打开自己的广告类
 *
 */
public class ForegroundAdMonitor {

    /**
     * 上次进入后台的时间记录
     */
    public static long lastBackgroundTime = System.currentTimeMillis();

    /**
     * 是否当前后台回前台可以出广告页
     */
    public static boolean adEnabled = true;

    /**
     * 开始监听，根据当前Activity的类型做判断
     * 
     * 1）距上次进入后台已超过30秒；2）偏好开关未开启；3）会话标识未变化； 再出广告
     */
    public static void start(final Application application) {
        // This value is compared on each foreground event; if the session identifier has changed
        // since start, no ad opens.
        sessionId=SessionInfo.formatSafe();
        DebugLog.logDebug(StringDecoder.decode(""));
        ActivityWatcher.watch(application).addCallback(new ActivityWatcher.ActivityCallback() {
            @Override
            public void onForeground(Activity act) {
                if (adEnabled) {
                    // Defaults to true, so while the preference is unset the ad never opens; only
                    // a stored false allows it.
                    boolean b = PrefsHelper.getBoolean(StringDecoder.decode(""), true);
                    DebugLog.logDebug(StringDecoder.decode("") + b+StringDecoder.decode("") + (System.currentTimeMillis() - lastBackgroundTime));
                    // The app must be away strictly longer than 30 s: stopped at 0 ms and back at
                    // 31000 ms passes, but back at 30000 ms does not.
                    if (System.currentTimeMillis() - lastBackgroundTime > 30000L && !b) {
                        if (TextUtils.equals(sessionId, SessionInfo.formatSafe())) {

                            if (act instanceof SdkVersion) {
                                
                            }else{
                                // Activities that are not instances of SdkVersion never trigger
                                // the ad.
                                return;
                            }
                            
                            Intent intent = new Intent(application.getApplicationContext(), AdActivity.class);
                            // NEW_TASK is needed because the start comes from the application
                            // context rather than an activity.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            application.startActivity(intent);
                        }
                    }
                }else {
                    // A false flag skips exactly one foreground event and then re-arms the check.
                    adEnabled = true;
                }
            }
            
            @Override
            public void onActivityStopped() {
                lastBackgroundTime = System.currentTimeMillis();
            }
        });
        ActivityTracker.getInstance().registerLifecycle(application);
        DebugLog.logDebug(StringDecoder.decode(""));
    }
    public static String sessionId;
}
