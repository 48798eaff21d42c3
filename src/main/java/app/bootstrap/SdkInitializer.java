/*
 * Sets up crash reporting through Bugly and analytics through Umeng, both tagged with the channel
 * read from manifest metadata; the two methods are independent and each takes the Application.
 */
package app.bootstrap;

import android.app.Application;

import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import app.device.util.AppUtils;
import app.device.util.DebugLog;
import app.device.util.ManifestMetaData;
import app.util.strings.StringDecoder;

/**
 * Third-party SDK setup.
 */
public class SdkInitializer {

    public static void initCrashReport(Application application) {
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(application);
        strategy.setAppChannel(ManifestMetaData.getMetaData());
        // Crash data is uploaded only when running in the main process.
        strategy.setUploadProcess(AppUtils.isMainProcess(application));
        CrashReport.initCrashReport(application, StringDecoder.decode(""), false, strategy);
    }

    public static void initAnalytics(Application application) {
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        // Umeng logging is on only when the debug flag file exists.
        UMConfigure.setLogEnabled(DebugLog.hasDebugFlagFile());
        UMConfigure.init(application, StringDecoder.decode(""), ManifestMetaData.getMetaData(), UMConfigure.DEVICE_TYPE_PHONE, "");
    }
}
