/*
 * Counts started activities for the whole app to tell foreground from background, and forwards
 * that state to registered callbacks. A single instance is registered with the application the
 * first time it is requested. After that, the system's lifecycle events drive the counter:
 * callbacks get onForeground when the first activity starts and onActivityStopped when the last
 * one stops. Every resume is also passed on.
 */
package app.logging;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Watches the app's activities: started count (foreground or not) and resume/stop callbacks. */
public class ActivityWatcher implements Application.ActivityLifecycleCallbacks {

    /** Callbacks of the watcher; override the ones needed. */
    public abstract static class ActivityCallback {
        /** The app came to the foreground with this activity. */
        public void onForeground(Activity activity) {
        }

        public void onActivityResumed(Activity activity) {
        }

        /** The app went to the background. */
        public void onActivityStopped() {
        }
    }

    /**
     * The instance is created and registered only once, under the class lock in watch.
     */
    private static ActivityWatcher instance;

    /**
     * A copy-on-write list lets callbacks be added or removed while a notification loop runs over
     * it.
     */
    private final List<ActivityCallback> callbacks = new CopyOnWriteArrayList<>();
    /**
     * This counts activities that have started and not yet stopped; the app is in the foreground
     * while it is above zero.
     */
    private int startedCount;
    /**
     * Unlike startedCount, this total only grows.
     */
    private long count;

    public static synchronized ActivityWatcher watch(Application application) {
        if (instance == null) {
            instance = new ActivityWatcher();
            // Registering only when the instance is created keeps the same callbacks from being
            // added to the application twice.
            application.registerActivityLifecycleCallbacks(instance);
        }
        return instance;
    }

    /**
     * The application context is cast to Application, so the context must belong to a normal app
     * process.
     */
    public static ActivityWatcher getInstance(Context context) {
        return watch((Application) context.getApplicationContext());
    }

    public void addCallback(ActivityCallback callback) {
        // Null and duplicate callbacks are ignored, so each callback is notified once per event.
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void removeCallback(ActivityCallback callback) {
        callbacks.remove(callback);
    }

    public boolean isForeground() {
        return startedCount > 0;
    }

    /** How many activities were started since the watch began. */
    public long getCount() {
        return count;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        count++;
        startedCount++;
        // The foreground event fires only on the move from 0 to 1, not for later activities of the
        // same visit.
        if (startedCount == 1) {
            for (ActivityCallback callback : callbacks) {
                callback.onForeground(activity);
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        for (ActivityCallback callback : callbacks) {
            callback.onActivityResumed(activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The counter never goes below zero. A stop that arrives when it is already 0 still
        // notifies the callbacks again.
        if (startedCount > 0) {
            startedCount--;
        }
        if (startedCount == 0) {
            for (ActivityCallback callback : callbacks) {
                callback.onActivityStopped();
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
