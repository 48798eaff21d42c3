/*
 * Holds the process-wide download setup in mutable static fields, which callers fill through
 * setters or direct assignment and the rest of the downloader reads back through getters. Several
 * getters build a default or do-nothing implementation on their first call and cache it in the
 * field, so later reads return that same instance until a setter replaces it. The application
 * context must be stored by init or initContext before getContext or getDefaultSaveDir is used.
 * isInitialized reports whether five required components have been supplied.
 */
package app.download.internal.config;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Environment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ss.android.socialbase.downloader.h.b;
import com.ss.android.socialbase.downloader.u.d;

import java.io.File;

import org.json.JSONObject;

import app.download.core.api.base.config.AppInfo;
import app.download.core.api.base.config.AppInfoProvider;
import app.download.core.api.base.config.ClientFactory;
import app.download.core.api.base.config.DialogProvider;
import app.download.core.api.base.config.DialogStateFlag;
import app.download.core.api.base.config.DownloadConfiguration;
import app.download.core.api.base.config.DownloadConnectionConfig;
import app.download.core.api.base.config.DownloadParams;
import app.download.core.api.base.config.DownloadPolicy;
import app.download.core.api.base.config.DownloadTaskListener;
import app.download.core.api.base.config.EnvironmentProvider;
import app.download.core.api.base.config.FileCache;
import app.download.core.api.base.config.NetworkHelper;
import app.download.core.api.base.config.PermissionRequester;
import app.download.core.api.base.config.SettingsProvider;
import app.download.core.api.base.config.StorageHelper;
import app.download.core.api.base.config.Strategy;
import app.download.core.api.base.config.TaskManager;
import app.dialog.DialogHelper;
import app.dialog.PermissionHelper;
import app.sdk.download.api.core.log.DownloadLogger;
import app.download.core.api.base.model.DownloadConfig;
import app.download.core.listener.base.DownloadCallbacks.DownloadListener;
import app.download.core.listener.base.DownloadCallbacks.EventListener;
import app.download.core.listener.base.DownloadManager;

public class DownloadEnv {

    public static PermissionRequester permissionRequester;

    public static StorageHelper storageHelper;

    public static AppInfoProvider threadPool;

    public static DownloadParams downloadParams;

    public static ClientFactory clientFactory;

    public static NetworkHelper networkHelper;

    public static SettingsProvider settingsProvider;

    public static DownloadPolicy downloadPolicy;

    public static DownloadConfig configuration;

    /**
     * Fallback that getSettingsJson returns when no settings are available; it is one shared
     * mutable object, so anything put into it is seen by every later caller.
     */
    public static final JSONObject EMPTY_SETTINGS = new JSONObject();

    public static DownloadListener downloadListener;

    public static DialogProvider dialogProvider;

    public static AppInfo appInfoProvider;

    /**
     * Stays null until setDownloadConnectionConfig is called; both getDownloadConfig and
     * isInitialized read it directly.
     */
    public static DownloadConnectionConfig downloadConfig; // 可设置下载配置

    public static EnvironmentProvider environmentProvider;

    public static FileCache fileCache;

    public static DownloadTaskListener defaultListener;

    public static DownloadConfiguration eventHandler;

    public static TaskManager taskManager;

    public static Strategy strategy;

    public static DialogStateFlag dialogStateFlag;

    public static DownloadLogger logger;

    public static Context appContext;

    public static void init(Context mContext) {
        // Strict entry point: rejects a null context or a missing application context and, unlike
        // initContext, always overwrites any context stored earlier.
        if (mContext == null || mContext.getApplicationContext() == null)
            throw new IllegalArgumentException("Context is null");
        // Only the application context is kept, so a passed Activity is not held for the life of
        // the process.
        appContext = mContext.getApplicationContext();
    }

    public static String getVersion() {
        return "1.7.0";
    }

    @NonNull
    public static DownloadLogger getLogger() {
        // Lazily installs a logger whose logError discards everything, so callers never need a
        // null check; setting null through setLogger makes the next call create a fresh no-op.
        if (logger == null) {
            logger = new DownloadLogger() {
                @Override
                public void logError(Throwable ex, String msg) {

                }
            };
        }
        return logger;
    }
    public static void setLogger(DownloadLogger logger) {
        DownloadEnv.logger = logger;
    }


    /**
     * 获取下载连接配置
     *
     * @return 连接配置类，可能为空
     */
    @Nullable
    public static DownloadConnectionConfig getDownloadConfig() {
        return downloadConfig;
    }

    public static void addEventListener(EventListener listener) {
        // Listeners are registered with the logger object held by DownloadManager and are not
        // stored in this class.
        DownloadManager.logger().addListener(listener);
    }


    public static EnvironmentProvider getEnvironmentProvider() {
        return environmentProvider;
    }

    public static void setEnvironmentProvider(EnvironmentProvider provider) {
        environmentProvider = provider;
    }

    public static AppInfo getAppInfo() {
        return appInfoProvider;
    }

    @NonNull
    public static Strategy getStrategy() {
        return strategy;
    }

    public static void setStrategy(Strategy strategy) {
        DownloadEnv.strategy = strategy;
    }

    public static AppInfoProvider getThreadPool() {
        return threadPool;
    }

    public static NetworkHelper getNetworkHelper() {
        return networkHelper;
    }

    @NonNull
    public static ClientFactory getClientFactory() {
        // Empty anonymous implementation, so every ClientFactory method keeps its interface
        // default until a real factory is assigned.
        if (clientFactory == null) {
            clientFactory = new ClientFactory() {
            };
        }
        return clientFactory;
    }

    public static Context getContext() {
        // Throws instead of returning null, so any caller that runs before init or initContext
        // fails at once.
        if (appContext == null)
            throw new IllegalArgumentException("Context is null");
        return appContext;
    }

    public static boolean isInitialized() {
        // True only when params, storage helper, settings provider, connection config and strategy
        // are all set; components with lazy fallbacks are not checked because their getters supply
        // defaults.
        return downloadParams != null && storageHelper != null
                && settingsProvider != null && downloadConfig != null && strategy != null;
    }

    @Nullable
    public static DownloadConfiguration getEventHandler() {
        return eventHandler;
    }

    /**
     * 获取默认的保存路径
     *
     * @return 默认保存路径
     */
    public static String getDefaultSaveDir() {
        try {
            final ApplicationInfo applicationInfo = getContext().getApplicationInfo();
            final int targetSdkVersion = applicationInfo.targetSdkVersion;
            // Picks the app-specific Downloads folder on Android 10 or later when the app targets
            // 10 without legacy external storage, or targets a later level; for example, a device
            // on 11 with targetSdkVersion 29 and legacy storage granted takes the else branch.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
                    (targetSdkVersion == Build.VERSION_CODES.Q && !Environment.isExternalStorageLegacy()
                            || targetSdkVersion > Build.VERSION_CODES.Q)) {
                return getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
            } else {
                // Joins the shared external storage root, the platform separator and the folder
                // name from the settings key default_save_dir_name, using "ByteDownload" when that
                // key is absent.
                JSONObject jsonObject = getSettingsJson();
                return Environment.getExternalStorageDirectory().getPath()
                        + File.separator
                        + jsonObject.optString("default_save_dir_name", "ByteDownload");
            }
        } catch (Throwable e) {
            // Any throwable, including the context exception from getContext or a null
            // getExternalFilesDir result, yields null, so callers must handle a missing path.
            return null;
        }
    }

    @NonNull
    public static DownloadPolicy getDownloadPolicy() {
        if (downloadPolicy == null) {
            downloadPolicy = new DownloadPolicy() {
            };
        }
        return downloadPolicy;
    }

    @NonNull
    public static DownloadConfig getConfiguration() {
        if (configuration == null) {
            // Built from an empty builder and cached, so every caller shares one default instance
            // until setConfiguration replaces it.
            configuration = new DownloadConfig.Builder().build();
        }
        return configuration;
    }

    public static FileCache getFileCache() {
        return fileCache;
    }

    public static StorageHelper getStorageHelper() {
        return storageHelper;
    }

    @NonNull
    public static JSONObject getSettingsJson() {
        // Falls back to the shared empty object when either the provider or its result is null, so
        // callers can use optString and similar lookups without null checks.
        if (settingsProvider != null && settingsProvider.getSettings() != null) {
            return settingsProvider.getSettings();
        }
        return EMPTY_SETTINGS;
    }

    public static void initContext(Context context) {
        // Lenient variant: fills the context only when none is stored yet and ignores a null
        // context, so the first successful call wins and later calls do nothing.
        if (appContext == null
                && context != null
                && context.getApplicationContext() != null) {
            appContext = context.getApplicationContext();
        }
    }

    public static TaskManager getTaskManager() {
        return taskManager;
    }

    public static DownloadParams getDownloadParams() {
        return downloadParams;
    }


    @NonNull
    public static PermissionRequester getPermissionRequester() {
        if (permissionRequester == null) {
            // Defaults to the PermissionHelper implementation unless a requester was set earlier.
            permissionRequester = new PermissionHelper();
        }
        return permissionRequester;
    }

    @NonNull
    public static DownloadTaskListener getDefaultListener() {
        // Empty anonymous implementation, so the DownloadTaskListener interface defaults apply
        // until a real listener is assigned.
        if (defaultListener == null) {
            defaultListener = new DownloadTaskListener() {
            };
        }
        return defaultListener;
    }

    public static DialogStateFlag getDialogStateFlag() {
        return dialogStateFlag;
    }

    @NonNull
    public static DialogProvider getDialogProvider() {
        if (dialogProvider == null) {
            // Defaults to DialogHelper unless setDialogProvider supplied another provider first.
            dialogProvider = new DialogHelper();
        }
        return dialogProvider;
    }

    public static DownloadListener getDownloadListener() {
        if (downloadListener == null) {
            // Fallback listener that ignores every event, so callers can notify without a null
            // check.
            downloadListener = new DownloadListener() {
                @Override
                public void onEvent(b downloadInfo, d baseException, int eventType) {

                }
            };
        }
        return downloadListener;
    }

    public static void setDownloadParams(@NonNull DownloadParams params) {
        downloadParams = params;
    }

    public static void setDialogProvider(@NonNull DialogProvider dialogProvider) {
        DownloadEnv.dialogProvider = dialogProvider;
    }

    public static void setStorageHelper(@NonNull StorageHelper storageHelper) {
        DownloadEnv.storageHelper = storageHelper;
    }

    public static void setPermissionRequester(@NonNull PermissionRequester requester) {
        DownloadEnv.permissionRequester = requester;
    }

    public static void setSettingsProvider(@NonNull SettingsProvider settingsProvider) {
        DownloadEnv.settingsProvider = settingsProvider;
    }

    public static void setConfiguration(@NonNull DownloadConfig configuration) {
        DownloadEnv.configuration = configuration;
    }

    public static void setDownloadConnectionConfig(@NonNull DownloadConnectionConfig connectionConfig) {
        DownloadEnv.downloadConfig = connectionConfig;
    }

    public static void log(String msg) {
        // Messages go to DownloadManager's logger, not to the DownloadLogger held in this class.
        DownloadManager.logger().log(msg);
    }
}
