package app.stats.core.lib.tracker

import ad.controller.AppLog

/** Switch of the ad SDK's log (AppLog), turned off with the other logs when the app starts. */
class ActivityTracker private constructor() {
    fun setEnabled(enabled: Boolean) {
        AppLog.enabled = enabled
    }

    companion object {
        @JvmStatic
        val instance = ActivityTracker()
    }
}
