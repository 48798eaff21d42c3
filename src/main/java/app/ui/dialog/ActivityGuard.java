package app.ui.dialog;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Ties a dialog to its activity: each time the activity comes back (e.g. from the permission screen) the
 * callback is asked whether it has what it needs (true ends the guard); when the activity is destroyed,
 * onDestroyed is called.
 */
public class ActivityGuard implements Application.ActivityLifecycleCallbacks {

    public interface ActivityGuardCallback {
        void onDestroyed();

        boolean hasPermission();
    }

    private final Activity activity;
    private final ActivityGuardCallback callback;

    private ActivityGuard(Activity activity, ActivityGuardCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public static void attach(Activity activity, ActivityGuardCallback callback) {
        if (activity == null || callback == null) {
            return;
        }
        activity.getApplication().registerActivityLifecycleCallbacks(new ActivityGuard(activity, callback));
    }

    private void detach() {
        activity.getApplication().unregisterActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityResumed(Activity a) {
        if (a == activity && callback.hasPermission()) {
            detach();
        }
    }

    @Override
    public void onActivityDestroyed(Activity a) {
        if (a == activity) {
            detach();
            callback.onDestroyed();
        }
    }

    @Override
    public void onActivityCreated(Activity a, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity a) {
    }

    @Override
    public void onActivityPaused(Activity a) {
    }

    @Override
    public void onActivityStopped(Activity a) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity a, Bundle outState) {
    }
}
