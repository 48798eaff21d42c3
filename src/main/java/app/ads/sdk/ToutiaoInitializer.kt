/*
 * Starts the TTAdSdk ad SDK with an app id read from the channel config extras. init calls
 * readAppId and then initWithAppId, which stores the id, records a start time and calls startSdk.
 * startSdk builds a TTAdConfig from appId and the app name, then starts the SDK with a callback.
 * The initialized flag becomes true only in the success callback, so isInitialized stays false
 * until the SDK reports success and stays false after a failure. One lazily created instance is
 * shared through the companion.
 */
package app.ads.sdk

import ad.controller.AbstractAdManager
import ad.controller.AdChannel
import ad.controller.AdConfig
import app.ads.config.AdConfigManager
import ad.controller.AdReporter
import ad.controller.AppLog
import ad.controller.AppUtils
import ad.controller.StringDecoder
import android.text.TextUtils
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import java.util.HashMap

/**
 * ToutiaoInitializer
 *
 * 功能说明：
 * - 该类负责初始化穿山甲（TTAdSdk）广告 SDK。
 * - 主要流程：读取渠道配置（AdConfig 中的 extras） -> 验证参数 -> 初始化并启动 SDK -> 在回调中标记初始化完成。
 */
class ToutiaoInitializer : AbstractAdManager() {
    private var initialized = false

    companion object {
        /** The companion under the name the Java callers use. */
        @JvmField
        val holder = this

        @Volatile
        private var instance: ToutiaoInitializer? = null

        fun get(): ToutiaoInitializer? = getInstance()

        /**
         * Double-checked locking on a volatile field, so concurrent first calls create only one
         * instance.
         */
        fun getInstance(): ToutiaoInitializer? {
            if (instance == null) {
                synchronized(ToutiaoInitializer::class.java) {
                    if (instance == null) {
                        instance = ToutiaoInitializer()
                    }
                }
            }
            return instance
        }
    }

    /**
     * Written by readAppId and again by initWithAppId; startSdk reads it when building the config
     * and the success callback logs it.
     */
    private var appId: String? = null
    /**
     * Set just before startSdk so the success callback can log elapsed milliseconds; for example,
     * a start at 1000 and a success at 1450 logs 450.
     */
    private var startTime: Long = 0


    init {
        object {}
        HashMap<String, Any>()
    }


    /**
     * 从渠道配置中读取 appId。
     *  - 优先使用传入的 `config`
     *  - 若未传入则回退到全局配置 AdConfigManager.getConfig()
     *  - 若仍为空则记录 warn；缺少 appId 时记录 warn 并上报诊断信息
     */
    override fun readAppId(config: AdConfig?): Boolean {
        // Falls back to the global config; a missing extra leaves appId null and is reported under
        // the Toutiao channel before returning false.
        val cfg = config ?: AdConfigManager.getConfig()
        if (cfg == null) {
            AppLog.warn(StringDecoder.decode(""))
            return false
        }
        appId = cfg.findExtraValue(StringDecoder.decode(""))
        if (appId == null) {
            AppLog.warn(StringDecoder.decode(""))
            AdReporter.track(AdChannel.Toutiao.ENTRY, StringDecoder.decode(""))
            return false
        }
        return true
    }

    fun getAppId(): String? = appId

    /**
     * 使用给定的 appId 启动穿山甲 SDK。
     */
    fun initWithAppId(appId: String?) {
        // A null or empty id returns before appId, startTime or the SDK are touched.
        if (TextUtils.isEmpty(appId)) {
            AppLog.warn(StringDecoder.decode(""))
            return
        }
        this.appId = appId

        AdReporter.track(StringDecoder.decode(""))

        // Catches exceptions thrown synchronously by init or start; failures the SDK reports
        // through its callback arrive in fail instead.
        try {
            startTime = System.currentTimeMillis()
            AppLog.debug(StringDecoder.decode(""))

            startSdk()


            AppLog.debug(StringDecoder.decode(""))
        } catch (e: Exception) {
            // 捕获并记录异常，避免初始化失败导致崩溃
            AppLog.warn(StringDecoder.decode("") + e.message)
            e.printStackTrace()
        }
    }

    /**
     * 返回是否已经完成 SDK 初始化。
     */
    override fun isInitialized(): Boolean = initialized

    fun startSdk() {
        // 取当前可用 Context 的 ApplicationContext
        val contextToUse = ActivityTracker.getBestContext()?.applicationContext
        // appName is null when no context is available, and the builder then receives null.
        val appName = contextToUse?.let { AppUtils.getAppName(it) }

        // init has to come before start, and start reports its outcome through the callback rather
        // than a return value.
        TTAdSdk.init(
            contextToUse,
            TTAdConfig.Builder().appId(appId).appName(appName ?: null).allowShowNotify(true)
                .useMediation(true).supportMultiProcess(false).directDownloadNetworkType(
                    2
                ).build()
        )

        TTAdSdk.start(object : TTAdSdk.Callback {
            override fun success() {
                // The only place the flag is set, so isInitialized turns true only after the SDK
                // reports success.
                initialized = true
                AppLog.error(
                    StringDecoder.decode("") + getAppId() + StringDecoder.decode("") + (System.currentTimeMillis() - startTime)
                )
            }

            // A failure logs the code and message but leaves initialized false, and nothing here
            // retries.
            override fun fail(code: Int, message: String?) {
                AppLog.error(StringDecoder.decode("") + code + StringDecoder.decode("") + message)
            }
        })
    }


    override fun init(config: AdConfig?) {
        AppLog.debug(StringDecoder.decode(""))
        // When readAppId fails, init returns before initWithAppId, so no SDK call is made.
        if (!readAppId(config)) {
            AppLog.warn(StringDecoder.decode(""))
            return
        }
        initWithAppId(appId)
    }
}
