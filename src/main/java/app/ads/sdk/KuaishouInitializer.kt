/*
 * Reads the channel key for the Kuaishou ad SDK from config extras and hands it to logSafely,
 * which reports an event and logs the key at error level. No SDK setup call is made here.
 * isInitialized asks KsAdSDK.haseInit directly instead of keeping its own state, and treats any
 * exception as not initialized. A single lazily created instance is shared through the companion.
 */
package app.ads.sdk

import ad.controller.AbstractAdManager
import ad.controller.AdChannel
import ad.controller.AdConfig
import app.ads.config.AdConfigManager
import ad.controller.AdReporter
import ad.controller.AppLog
import ad.controller.StringDecoder
import com.kwad.sdk.api.KsAdSDK

/**
 * KuaishouInitializer
 *
 * 功能说明：
 * - 对应快手广告 SDK（com.kwad.sdk）。
 * - 读取渠道 SDK Key，读取不到时进行告警与上报。
 * - 通过 KsAdSDK.haseInit() 判断 SDK 是否已初始化。
 */
class KuaishouInitializer : AbstractAdManager() {
    private var appId: String? = null
    private var initialized = false

    /**
     * Uses the passed config, else the global one. Returns false when neither exists. Returns
     * false, leaving appId null, after reporting under the Kuaishou channel when the key is
     * missing. Returns true otherwise.
     */
    override fun readAppId(config: AdConfig?): Boolean {
        val cfg = config ?: AdConfigManager.getConfig()
        if (cfg == null) {
            AppLog.warn(StringDecoder.decode(""))
            return false
        }
        appId = cfg.findExtraValue(StringDecoder.decode(""))
        if (appId == null) {
            AppLog.warn(StringDecoder.decode(""))
            AdReporter.track(AdChannel.Kuaishou.ENTRY, StringDecoder.decode(""))
            return false
        }
        return true
    }

    /**
     * 以 error 级别记录传入的内容。
     */
    fun log(message: String?) {
        AppLog.error(StringDecoder.decode("") + message)
    }

    /**
     * 使用 SDK 提供的 API 检查是否已完成内部初始化。
     */
    override fun isInitialized(): Boolean {
        // Any exception from the SDK query reads as false rather than reaching the caller.
        return try {
            KsAdSDK.haseInit()
        } catch (_: Exception) {
            false
        }
    }

    fun isSdkInitialized(): Boolean = isInitialized()

    /**
     * The tracking call sits outside the try, so only failures from log are caught and logged with
     * their message.
     */
    fun logSafely(message: String?) {
        AdReporter.track(StringDecoder.decode(""))
        try {
            log(message)
        } catch (e: Exception) {
            AppLog.warn(StringDecoder.decode("") + e.message)
            e.printStackTrace()
        }
    }

    companion object {
        /** The companion under the name the Java callers use. */
        @JvmField
        val holder = this

        @Volatile
        private var instance: KuaishouInitializer? = null

        fun get(): KuaishouInitializer? = getInstance()

        /**
         * Double-checked locking on a volatile field, so concurrent first calls create only one
         * instance.
         */
        fun getInstance(): KuaishouInitializer? {
            if (instance == null) {
                synchronized(KuaishouInitializer::class.java) {
                    if (instance == null) {
                        instance = KuaishouInitializer()
                    }
                }
            }
            return instance
        }
    }

    override fun init(config: AdConfig?) {
        // When the flag is set, init returns before any config is read.
        if (initialized) return

        AppLog.debug(StringDecoder.decode(""))
        // On failure, readAppId has already logged, and it has also reported if the key was
        // missing.
        if (!readAppId(config)) {
            AppLog.warn(StringDecoder.decode(""))
            return
        }

        // appId is non-null here because readAppId returned true.
        logSafely(appId)
    }
}
