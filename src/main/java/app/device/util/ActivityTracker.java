/*
 * Keeps a name-keyed map of live activities and a reference to the one in the foreground, both
 * filled only after registerLifecycle has attached the callbacks to an Application. A resume adds
 * the activity and makes it current, a stop clears the current activity only if it is that same
 * instance, and a destroy removes its map entry. One shared tracker is reached through
 * getInstance, which delegates to a nested holder class.
 */
package app.device.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import app.reflect.StringResources;

import java.util.LinkedHashMap;
import java.util.Map;

public class ActivityTracker {
    /**
     * LinkedHashMap iterates in insertion order, and putting an existing key again replaces the
     * value but keeps the key's first position.
     */
    public Map<String, Activity> activitiesByName = new LinkedHashMap<>();
    public Activity currentActivity;

    /**
     * INSTANCE is built once, when the JVM first initializes this holder class, which happens on
     * the first getInstance call.
     */
    public static class InstanceHolder {
        @SuppressLint("StaticFieldLeak")
        public static final ActivityTracker INSTANCE = new ActivityTracker();
        public static ActivityTracker getInstance() {
            return INSTANCE;
        }
    }

    public static ActivityTracker getInstance() {
        return InstanceHolder.getInstance();
    }

    public void registerLifecycle(Application app) {
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {
                if(activity != null) {
                    addActivity(activity);
                    // The lock is the class object, and only this resume path takes it.
                    synchronized (ActivityTracker.class) {
                        DebugLog.logDebug(StringResources.StringDecoder.decode("") + activity);
                        setCurrentActivity(activity);
                    }
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {
                DebugLog.logDebug(StringResources.StringDecoder.decode("") + activity);
                // Identity check: if A resumes, then B resumes, then A stops, the current activity
                // stays B.
                if(getCurrentActivity() == activity) setCurrentActivity(null);
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if(activity != null) removeActivity(activity);
                // This also runs when activity is null; null equals a null current, so the result
                // is unchanged.
                if(getCurrentActivity() == activity) setCurrentActivity(null);
            }
        });
    }


    // Activities are keyed by the last part of their split simple class name.
    public final void addActivity(Activity activity) {
        // String.split treats the separator as a regular expression, and the last element is the
        // whole simple name when the separator does not occur. Two classes whose names end in the
        // same part share one key, and the later put overwrites the earlier.
        String[] splitPath = activity.getClass().getSimpleName().split(StringResources.StringDecoder.decode(""));
        activitiesByName.put(splitPath[splitPath.length - 1], activity);
    }

    public final void removeActivity(Activity activity) {
        if(activitiesByName.size() > 0 && activity != null) {
            String[] splitPath = activity.getClass().getSimpleName().split(StringResources.StringDecoder.decode(""));
            // Removal is by key alone, so it drops whichever instance currently holds that name,
            // not necessarily this one.
            if(activitiesByName.get(splitPath[splitPath.length - 1]) != null) {
                activitiesByName.remove(splitPath[splitPath.length - 1]);
            }
        }
    }

    /**
     * Private, so the callbacks above are the only writers of currentActivity in this code.
     */
    private Activity setCurrentActivity(Activity currentActivity) {
        this.currentActivity = currentActivity;
        return this.currentActivity;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }
}
