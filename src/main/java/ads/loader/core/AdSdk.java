/*
 * Starts the ad SDK: init stores the application context, then stops early outside the main
 * process or when required params are missing. Otherwise it wires the result callback, activity
 * tracking, config, frequency counting, a background cache-cleaning thread, a startup report and
 * the local config cache, in that order. An exception during setup is logged, not rethrown.
 * getHelper lazily creates the shared AdNodeCache under a lock, and getInstance returns a
 * holder-initialized singleton.
 */
package ads.loader.core;

import android.content.Context;

import java.util.Random;

import ad.controller.AdFrequencyHelper;
import ad.controller.AdNodeCache;
import ad.controller.AdReporter;
import ad.controller.AdStateListener;
import ad.controller.AppLog;
import ad.controller.AppUtils;
import ad.controller.ConfigCache;
import ad.controller.StaleCacheCleaner;
import ad.controller.StringDecoder;

import app.ads.sdk.ActivityTracker;
import app.ads.config.AdConfigManager;

public class AdSdk {

    public static Context appContext;

    /**
     * Never assigned in this class, so it stays null unless set from elsewhere.
     */
    public AdStateListener settings;

    public static void init(Context context, AdParams params) {
        // init log
        AppLog.TAG = StringDecoder.decode("");
        AppLog.debug(StringDecoder.decode(""));

        try {
            appContext = context.getApplicationContext();

            // In a secondary process init returns with only appContext set, so none of the later
            // subsystems are started there.
            if (!AppUtils.isMainProcess(context)) {
                AppLog.debug(StringDecoder.decode(""));
                return ;
            }

            // placementId and appId are required
            if (params.placementId == null ||
                params.appId == null) {
                AppLog.error(StringDecoder.decode(""));
                return ;
            }

            // setting params
            AdReporter.resultCallback = params.callback;

            // init activity
            ActivityTracker.init(context);
            // config
            AdConfigManager.init(context, params);

            // frequency
            if ((AdFrequencyHelper.context = appContext) == null) {
                if (AdFrequencyHelper.INSTANCE == null) {
                    throw null;
                }
                Random random = new Random();
                if (random.nextInt(AdFrequencyHelper.magicCode) > 10) {
                    random.nextInt(12);
                } else {
                    random.nextInt(11122);
                }
            }
            // Runs after AdFrequencyHelper.context was assigned appContext inside the condition
            // above.
            AdFrequencyHelper.init();

            // StaleCacheCleaner runs on its own thread, so init does not wait for it.
            new Thread(StaleCacheCleaner.INSTANCE).start();
            AdReporter.sendReport(StringDecoder.decode(""),
                    null, null, null);

            // init local data cache
            ConfigCache.appContext = context;
            // ConfigCache is given the passed context rather than appContext, just before its
            // init.
            ConfigCache.INSTANCE.init();

        } catch (Exception e) {
            // Setup stops at the first failing step; the remaining steps are skipped and init
            // returns normally.
            e.printStackTrace();
            AppLog.error(StringDecoder.decode("") + e.getMessage());
        }
    }

    /**
     * get adNodeCache.
     * @return AdNodeCache.
     */
    public static AdNodeCache getHelper() {
        // The static field is read without locking first; only when it is null is it re-read
        // inside the lock, so a cache created meanwhile by another thread is reused instead of
        // replaced.
        AdNodeCache cache = AdNodeCache.instance;
        if (cache == null) {
            synchronized (AdNodeCache.class) {
                if (AdNodeCache.instance != null) {
                    cache = AdNodeCache.instance;
                } else {
                    cache = new AdNodeCache();
                    AdNodeCache.instance = cache;
                }
            }
        }
        return cache;
    }

    /**
     * Holder's static field is created on first access to Holder, which the JVM does lazily and
     * with thread-safe class initialization.
     */
    public static AdSdk getInstance() { return Holder.mInstance; }

    public static class Holder {
        public static final AdSdk mInstance = new AdSdk();
    }

    public AdStateListener getSettings() {
        return settings;
    }
}
