package app.voice.core.lib.config

import ad.controller.PrefsStore

/** Numbers kept by the app's config (the ad SDK's preference store). */
object ConfigStore {
    @JvmStatic
    fun getInt(key: String?): Int = PrefsStore.getInt(key, 0)
}
