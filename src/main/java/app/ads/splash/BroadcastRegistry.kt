package app.ads.splash

import android.app.Activity

/**
 * Registration of the splash screen for ad broadcasts. The app has no ad broadcast (no receiver and no sender in
 * the code), so there is nothing to register.
 */
object BroadcastRegistry {
    @JvmStatic
    fun register(activity: Activity) {
    }
}
