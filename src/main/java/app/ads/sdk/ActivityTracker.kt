/*
 * Keeps static references to the context passed to init and to the most recently created and
 * resumed activities. The lifecycle callbacks registered in init keep these references current.
 * init must run before context or getBestContext is read, because appContext is lateinit. A
 * created activity is held only until some activity resumes or that activity is destroyed. Because
 * of this, getActivity returns an activity that is still starting before the resumed one.
 */
package app.ads.sdk

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle

@SuppressLint("StaticFieldLeak")
object ActivityTracker {
    @JvmStatic
    var resumedActivity: Activity? = null
        @Synchronized get

    private var createdActivity: Activity? = null

    @JvmStatic
    fun init(context: Context) {
        // Stored exactly as passed, so a caller that passes an Activity keeps that Activity as the
        // fallback context.
        appContext = context
        // Throws ClassCastException if applicationContext is not an Application.
        val app = context.applicationContext as Application


        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            // Records the newest created activity so getActivity can return it before it reaches
            // onResume.
            override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
                synchronized(ActivityTracker::class.java) {
                    createdActivity = activity
                }
            }

            // The resumed activity becomes the current one, and the pending created one is
            // dropped.
            override fun onActivityResumed(activity: Activity) {
                synchronized(ActivityTracker::class.java) {
                    updateResumedActivity(activity)
                }
                createdActivity = null
            }

            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

            // Identity comparison clears only references to this exact activity, leaving other
            // tracked activities in place.
            override fun onActivityDestroyed(activity: Activity) {
                synchronized(ActivityTracker::class.java) {
                    if (createdActivity === activity) createdActivity = null
                    if (resumedActivity === activity) updateResumedActivity(null)
                }
            }
        })
    }

    @SuppressLint("StaticFieldLeak")
    private lateinit var appContext: Context

    val context: Context get() = appContext

    @JvmStatic
    @Synchronized
    fun getActivity(): Activity? {
        // Example: while B is created but A is still resumed, this returns B; once B resumes, both
        // fields lead to B.
        return createdActivity ?: resumedActivity
    }

    @JvmStatic
    @Synchronized
    fun getBestContext(): Context? {
        // Falls back to the stored context when no activity is resumed, for example after the last
        // one is destroyed; before init, reading appContext throws
        // UninitializedPropertyAccessException.
        return resumedActivity ?: appContext
    }

    fun updateResumedActivity(activity: Activity?) {
        resumedActivity = activity
    }
}
