/*
 * Holds app-wide startup state in a lazily created singleton and runs SDK setup in stages.
 * init(Context, Application) stores the application and, when a base context is given, reads the
 * manifest channel, sets up preferences and shared config, and loads the enabled flag from
 * preferences. initSdk builds a remote config for ConfigManager, while init() and startUp() lead
 * to startServices. That method registers event reporting and starts monitors in the main process
 * only, then starts analytics and crash reporting on a worker thread. The static enabled and
 * started flags gate startServices, and reenable writes enabled back to preferences.
 */
package app.startup;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.galbenex.bean.InitConfig;

import java.util.Map;

import org.jetbrains.annotations.Nullable;

import app.center.config.ConfigManager;
import app.callback.FlagCallback;
import app.core.register.report.event.api.AdReport;
import app.ads.util.FlagUtils;
import app.lifecycle.ForegroundMonitor;
import app.ads.retry.asset.AssetCache;
import app.core.sdk.base.common.report.callback.EventCallback;
import app.util.strings.StringDecoder;
import app.bootstrap.ApplicationBootstrap;
import app.bootstrap.ForegroundAdMonitor;
import app.bootstrap.SdkInitializer;
import app.analytics.AnalyticsHelper;
import app.device.util.AppUtils;
import app.device.util.DebugLog;
import app.device.util.ManifestMetaData;
import app.device.util.PrefsHelper;
import app.device.util.ThreadPoolManager;
import app.download.manager.DownloadManager;
import app.shared.runtime.config.AppConfig;

public class AppInitializer {
    public Application application;
    public String channel;
    /**
     * Static, so it is shared by the whole process; init overwrites it from preferences, so
     * startServices runs only if the stored value is true or reenable ran after init.
     */
    public static boolean enabled = true;
    /**
     * Set by the first startServices call that passes the enabled check and never reset in this
     * class, so every later call returns early.
     */
    public static boolean started = false;

    /**
     * Bound to the main looper, so anything posted through getMainHandler runs on the UI thread
     * whatever thread posts it.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * The instance is built the first time getInstance touches this class, and class
     * initialization makes that construction happen once and thread-safely.
     */
    public static class AppInitializerHolder {
        @SuppressLint("StaticFieldLeak")
        public static final AppInitializer instance = new AppInitializer();
    }

    public static AppInitializer getInstance() {
        return AppInitializerHolder.instance;
    }

    public void init(@Nullable Context baseContext, Application application) {
        this.application = application;
        // The application is stored even when baseContext is null, so getContext works, but the
        // channel, preferences and enabled flag are then left as they were.
        if (baseContext == null) return;
        channel = ManifestMetaData.getMetaData();
        PrefsHelper.init(application);
        AppConfig.setApplication(application);
        final String FLAG = StringDecoder.decode("");
        // Has to come after PrefsHelper.init because it reads preferences, with false as the
        // fallback.
        enabled = PrefsHelper.getBoolean(FLAG, false);
    }


    public void initSdk() {
        initSdkConfig();
    }

    public Context getContext() {
        return application.getApplicationContext();
    }

    public final void initSdkConfig() {
        InitConfig initConfig = new InitConfig.Builder()
                .setCosHost(StringDecoder.decode(""))
                .setCosBucketName(StringDecoder.decode(""))
                .setCosRegion(StringDecoder.decode(""))
                .setChannel(ManifestMetaData.getMetaData())
                .setCoreConfigPath(StringDecoder.decode(""))
                .setAppId(StringDecoder.decode(""))
                .build();
        ConfigManager.init(application, initConfig, new FlagCallback() {
            @Override
            public void onResult(boolean enabled) {
            }
        });

    }

    /** Called once the user has agreed (SplashActivity). */
    public void init() {
        startUp();
    }

    public void startUp() {
        startServices();
    }

    public Handler getMainHandler() {
        return mainHandler;
    }

    /**
     * Runs at most once, and only while enabled; most of the setup happens only in the main process.
     */
    public final void startServices() {
        // Both checks come before started is set, so a call while disabled leaves started false
        // and a later call after reenable can still run.
        if (!enabled) return;
        if (started) return;
        started = true;
        if (AppUtils.isMainProcess(application)) {
            // Events from the reporter are passed unchanged to AnalyticsHelper.
            AdReport.register(application, FlagUtils.isEnabled(),
                    true, StringDecoder.decode(""), channel, new EventCallback() {
                        @Override
                        public void onEvent(String eventName, String eventType, Map<String, String> params) {
                            AnalyticsHelper.trackEventWithMap(eventName, eventType, params);
                        }
                    });
            ApplicationBootstrap.Companion.getInstance().setup(application);

            ForegroundAdMonitor.start(application);
            DownloadManager.start(application);
            AssetCache.getInstance().prepareAssets();
            ForegroundMonitor.getInstance().registerLifecycle(application);

            DebugLog.logDebug(StringDecoder.decode(""));
        }
        // Runs in every process that gets past the guards and off the calling thread, so analytics
        // and crash reporting may finish after startServices returns.
        ThreadPoolManager.getInstance().execute(() -> {
            SdkInitializer.initAnalytics(application);
            SdkInitializer.initCrashReport(application);
        });
    }

    /**
     * Stores true under the same key that init reads, so the next launch keeps services enabled;
     * started is left unchanged.
     */
    public void reenable() {
        enabled = true;
        final String FLAG = StringDecoder.decode("");
        PrefsHelper.putBoolean(FLAG, true);
    }

    public Application getApplication() {
        return application;
    }
}
