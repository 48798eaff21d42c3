/*
 * Reads an app id from the channel config extras and marks itself initialized when that id is
 * non-empty, without calling any ad SDK. init drives the sequence: readAppId fills appId, or logs,
 * reports and stops. initWithAppId then sets the flag that isInitialized returns. A single lazily
 * created instance is shared through the companion.
 */
package app.ads.sdk

import ad.controller.AbstractAdManager
import ad.controller.AdChannel
import ad.controller.AdConfig
import app.ads.config.AdConfigManager
import ad.controller.AdReporter
import ad.controller.AppLog
import ad.controller.StringDecoder
import android.content.Context
import android.text.TextUtils

/**
 * AdSdkInitializer
 *
 * 功能说明：
 * - 读取 AdConfig 中的 appId，读取不到时告警并上报。
 * - 校验 appId 后记录是否已初始化。
 */
class AdSdkInitializer : AbstractAdManager() {
    private var appId: String? = null
    private var initialized = false

    /**
     * Uses the passed config, else the global one. Returns false when neither exists. Returns
     * false, leaving appId null, after reporting under the common channel when the extra is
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
            AdReporter.track(AdChannel.Common.ENTRY, StringDecoder.decode(""))
            return false
        }
        return true
    }

    /**
     * 校验 appId：为空时标记为未初始化，否则标记为已初始化。
     */
    fun initWithAppId(context: Context?, appIdValue: String) {
        AppLog.debug(StringDecoder.decode(""))
        // An empty id clears the flag, so a later call with an empty value undoes an earlier
        // success.
        if (TextUtils.isEmpty(appIdValue)) {
            AppLog.warn(StringDecoder.decode(""))
            initialized = false
            return
        }

        initialized = true
        AppLog.error(StringDecoder.decode("") + appIdValue)
    }

    /**
     * 是否已初始化（返回缓存的状态）。
     */
    override fun isInitialized(): Boolean = initialized

    companion object {
        /** The companion under the name the Java callers use. */
        @JvmField
        val holder = this

        @Volatile
        private var instance: AdSdkInitializer? = null

        fun get(): AdSdkInitializer? = getInstance()

        /**
         * Double-checked locking: the volatile field lets the unlocked read see a fully built
         * instance. The second check inside the lock stops two threads that both saw null from
         * each creating one.
         */
        fun getInstance(): AdSdkInitializer? {
            if (instance == null) {
                synchronized(AdSdkInitializer::class.java) {
                    if (instance == null) {
                        instance = AdSdkInitializer()
                    }
                }
            }
            return instance
        }
    }

    override fun init(config: AdConfig?) {
        AppLog.debug(StringDecoder.decode(""))
        // readAppId returns true only after assigning a non-null appId, which is what the !! below
        // relies on; on false it has already logged, and reported if the id was missing.
        if (!readAppId(config)) {
            AppLog.warn(StringDecoder.decode(""))
            return
        }

        AdReporter.track(StringDecoder.decode(""))

        // 使用兼容的 ApplicationContext（ActivityTracker.getBestContext 可能返回 Activity 或应用 Context）
        val appContext = ActivityTracker.getBestContext()?.applicationContext
        initWithAppId(appContext, appId!!)
    }
}
