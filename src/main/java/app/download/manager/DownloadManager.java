/*
 * Sets up the download environment and component registry, then passes download requests on to a
 * shared PreferenceUtil. The constructor runs init, which loads settings and registers the config,
 * event and download components; getInstance runs that constructor inside a runnable handed to
 * TaskDispatcher. The methods marked @MainThread wrap their arguments in runnables and dispatch
 * them the same way, so enqueue, pause and listener work happens wherever TaskDispatcher runs it.
 * Per-file settings come from DownloadConfigHolder, with an empty settings object used when there
 * is no entry.
 */
package app.download.manager;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.MainThread;

import com.liulishuo.filedownloader.FileDownloader;
import com.ss.android.socialbase.downloader.downloader.b;
import com.ss.android.socialbase.downloader.downloader.h;

import app.download.core.manager.config.DownloadConfigProvider;
import app.download.internal.config.DownloadEnv;
import app.download.core.manager.config.SettingsLoader;
import app.download.info.DownloadSettings;
import app.download.info.DownloadInfo;
import app.download.info.DownloadListener;
import app.download.info.DownloadTask;
import app.download.info.EmptyDownloadSettings;
import app.download.core.info.model.task.listener.GlobalDownloadListener;
import app.download.control.DownloadDialogFactory;
import app.download.control.PermissionResultListener;
import app.download.core.info.model.extra.AdReport;
import app.download.core.info.model.extra.DialogExtras;
import app.download.core.info.model.extra.DownloadStatusCallback;
import app.download.core.registry.impl.ComponentRegistry;

public class DownloadManager {
    public static volatile DownloadManager  instance;
    /**
     * Set when the manager is constructed and refreshed by touch; read through getLastUpdateTime.
     */
    public long mLastUpdateTime = System.currentTimeMillis();
    public final PermissionResultListener helper;
    public DownloadDialogFactory mConfig;

    /**
     * Field initialisers run before the constructor body, so the task manager and default settings
     * already exist when init and the request methods use them.
     */
    public final PreferenceUtil         mTaskManager  = PreferenceUtil.getInstance();
    public final DownloadSettings defaultConfig = new EmptyDownloadSettings();

    // Accessors used by the anonymous runnables below.
    public static DownloadManager setInstance(DownloadManager manager) {
        // Called from the runnable in getInstance; the volatile write publishes the fully
        // constructed manager to other threads.
        instance = manager;
        return manager;
    }

    public static PreferenceUtil requireTaskManager(DownloadManager manager) {
        return manager.getTaskManager();
    }

    public void flush() {
        AppPaths.getInstance().flush();
    }

    public long getLastUpdateTime() {
        return mLastUpdateTime;
    }

    public PermissionResultListener getHelper() {
        return helper;
    }

    public DownloadSettings getDefaultConfig() {
        return defaultConfig;
    }

    public final PreferenceUtil getTaskManager() {
        return mTaskManager;
    }

    public DownloadDialogFactory getConfig() {
        // Resolved on the first call from KeyValueStore and kept in mConfig for later calls.
        if (mConfig == null) {
            mConfig = KeyValueStore.getInstance();
        }
        return mConfig;
    }

    public DownloadManager(Context context) {
        // init runs first, and helper is assigned only after init returns.
        this.init(context);
        helper = CountDownTimerCompat.getInstance();
    }

    public static DownloadManager getInstance(final Context context) {
        DownloadManager mgr = instance;
        if (mgr == null) {
            synchronized (DownloadManager.class) {
                mgr = instance;
                if (mgr == null) {
                    // Construction, including the whole init sequence, happens inside this
                    // runnable. The return below reads the field after dispatch returns, so its
                    // value depends on whether TaskDispatcher has run the runnable by then.
                    TaskDispatcher.dispatch(new Runnable() {
                        @Override
                        public void run() {
                            setInstance(new DownloadManager(context));
                        }
                    });
                }
            }
        }
        return instance;
    }

    /** Start-up: sets up the app's file downloader (FileDownloader, app.download.core) and this manager. */
    public static void start(Context context) {
        FileDownloader.setup(context);
        getInstance(context);
    }

    public final void init(Context context) {
        //init download context env first
        DownloadEnv.init(context);
        // From here on the context comes from DownloadEnv.getContext, which relies on the init
        // call above.
        h.hc(DownloadEnv.getContext());
        SettingsLoader.getInstance().load();
        // Registers a component under the name misc_config with its parser, fetcher and callback;
        // the fetcher gets the context passed in, not the DownloadEnv one.
        ComponentRegistry.getInstance().init(DownloadEnv.getContext(),
                "misc_config",
                new MiscConfigParser(),
                new MiscConfigFetcher(context),
                new MiscConfigCallback());
        // The same listener instance is registered with ComponentRegistry and also passed to
        // h.hc(context).d.
        MiscConfigListener miscConfigListener = new MiscConfigListener();
        ComponentRegistry.getInstance().register(miscConfigListener);
        h.hc(context).d(miscConfigListener);

        ComponentRegistry.getInstance().register(new DownloadConfigProvider());
        b.d(new DownloaderInitializer());

        ComponentRegistry.getInstance().register(DownloadEventHandler.getInstance());
    }

    /**
     * Refreshes mLastUpdateTime to the current time; nothing else in this class calls it.
     */
    public void touch() {
        mLastUpdateTime = System.currentTimeMillis();
    }

    public com.ss.android.socialbase.downloader.h.b getDownloadInfo(String url) {
        // TextUtils.isEmpty treats null and "" alike, so both return null without querying the
        // registry.
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        return ComponentRegistry.getInstance().getDownloadInfo(DownloadEnv.getContext(), url);
    }

    public DownloadSettings getConfigFor(String filename) {
        // Example: with no AdReport assigned, or none holding an entry for "app.apk", the caller
        // gets defaultConfig, the EmptyDownloadSettings created once per manager.
        AdReport adData = DownloadConfigHolder.getInstance().getConfig();
        if (adData != null && adData.contains(filename)) {
            return adData.get(filename);
        }
        return defaultConfig;
    }

    @MainThread
    public void registerListener(final Context context, final int taskId, final DownloadListener listener, final DownloadTask task) {
        TaskDispatcher.dispatch(new Runnable() {
            @Override
            public void run() {
                requireTaskManager(DownloadManager.this).registerListener(context, taskId, listener, task);
            }
        });
    }

    /**
     * Passes all seven arguments on unchanged. The two variants below differ only in which of the
     * status callback and dialog extras they leave out, and in which PreferenceUtil method they
     * call.
     */
    @MainThread
    public void enqueueTask(final String filename, final long logExtra, final int type, final DownloadInfo downloadInfo,
                            final DownloadSettings config, final DownloadStatusCallback downloadListener,
                            final DialogExtras extras) {
        TaskDispatcher.dispatch(new Runnable() {
            @Override
            public void run() {
                requireTaskManager(DownloadManager.this).enqueueTask(filename, logExtra, type, downloadInfo, config, downloadListener, extras);
            }
        });
    }

    @MainThread
    public void enqueueTaskWithListener(final String filename, final long logExtra, final int type, final DownloadInfo downloadInfo,
                                        final DownloadSettings config,
                                        final DialogExtras extras) {
        TaskDispatcher.dispatch(new Runnable() {
            @Override
            public void run() {
                requireTaskManager(DownloadManager.this).enqueueTaskWithListener(filename, logExtra, type, downloadInfo, config, extras);
            }
        });
    }

    @MainThread
    public void enqueueTaskWithCallback(final String filename, final long logExtra, final int type, final DownloadInfo downloadInfo,
                                        final DownloadSettings config) {
        TaskDispatcher.dispatch(new Runnable() {
            @Override
            public void run() {
                requireTaskManager(DownloadManager.this).enqueueTaskWithCallback(filename, logExtra, type, downloadInfo, config);
            }
        });
    }

    /**
     * Uses the same deferred pattern: pausing and enabling are requested by filename and carried
     * out later by PreferenceUtil when the dispatcher runs them.
     */
    @MainThread
    public void pauseTask(final String filename, final int type) {
        TaskDispatcher.dispatch(new Runnable() {
            @Override
            public void run() {
                requireTaskManager(DownloadManager.this).pauseTask(filename, type);
            }
        });
    }

    @MainThread
    public void setTaskEnabled(final String filename, final boolean enabled) {
        TaskDispatcher.dispatch(new Runnable() {
            @Override
            public void run() {
                requireTaskManager(DownloadManager.this).setTaskEnabled(filename, enabled);
            }
        });
    }


    /**
     * Runs directly on the calling thread, unlike the dispatched request methods above.
     */
    public void setConfig(GlobalDownloadListener listener) {
        getTaskManager().setConfig(listener);
    }

    public String getProcessName() {
        return DownloadEnv.getVersion();
    }

    public com.ss.android.socialbase.downloader.h.b findDownloadInfo(String name, String downloadUrl, boolean matchSuffix) {
        // Only an empty URL with matchSuffix true falls back to getDownloadInfo, with name as the
        // lookup key. For example, ("a.apk", "", true) goes there, while ("a.apk", "", false)
        // still reaches the lookup below with an empty URL.
        if (TextUtils.isEmpty(downloadUrl) && matchSuffix) {
            return getDownloadInfo(name);
        }
        return h.hc(DownloadEnv.getContext()).hc(name, downloadUrl);
    }

}
