package ad.controller.remote.config

/** The ad config bean (ad.controller.AdConfig) under the name the config loader imports. */
typealias AdConfig = ad.controller.AdConfig

/** The holder that caches, loads and re-syncs a config (ad.controller.ConfigManager). */
typealias DefaultResourceHolder<T> = ad.controller.ConfigManager<T>

/** Trace points of the config loader. */
object ConfigLog {
    @JvmStatic
    fun trace() {
        ad.controller.AppLog.debug(Throwable().stackTrace.getOrNull(1)?.toString())
    }
}
