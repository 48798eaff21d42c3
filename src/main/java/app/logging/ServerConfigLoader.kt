package app.logging

import android.text.TextUtils
import app.center.text.TextHelper
import app.core.HttpUtil
import app.core.JsonUtil
import app.core.MessageBackend
import app.net.RequestSender
import app.net.core.BaseHandler
import app.net.error.ApiException
import com.sdk.globals.payment.bean.ServerConfigInfo
import payment.api.AppEnv.PaymentSdk
import kotlin.math.abs

/**
 * The same lastFetchTime is shared by every caller in the process, so an unforced call from one
 * place can block a fetch from another.
 */
object ServerConfigLoader {
    // 上次请求时间，用于防抖
    @JvmField
    var lastFetchTime = 0L
    
    /**
     * 获取价格配置
     * @param forced 是否强制刷新，忽略间隔时间
     * @param mHandler 回调
     */
    fun fetchServerConfig(forced: Boolean, mHandler: BaseHandler<ServerConfigInfo>?) {
        val curr = System.currentTimeMillis()
        // 防抖处理，避免频繁请求
        if (abs(curr - lastFetchTime) < 5000 && !forced) {
            LogHelper.debugDefaultTag(TextHelper.getText(""))
            // A rejected call still reaches the handler through onError with code 111, the same
            // code used below when the response has no price config.
            mHandler?.onError(ApiException(111, TextHelper.getText("")))
            return
        }

        // 更新最后请求时间
        lastFetchTime = curr

        // Cached values are loaded before the request so the config has something while it is in
        // flight.
        restoreCachedConfig()
        LogHelper.debugDefaultTag(TextHelper.getText(""))
        val url = PaymentSdk.getInstance().paymentConfig.serverConfig
        // This inner handler updates the shared payment config first and only then forwards to
        // mHandler, which may be null.
        RequestSender.getInstance().enqueueRequestWithFlag(url, null, object : BaseHandler<ServerConfigInfo>() {
            override fun handle(responseInfo: ServerConfigInfo?) {
                LogHelper.debugDefaultTag(TextHelper.getText("") + responseInfo)
                // A response without priceConfig counts as a failure. guideConfig and
                // redPackageConfig are copied as received, so a null there clears the current
                // value.
                if (responseInfo != null && responseInfo.priceConfig != null) {
                    // 更新价格配置
                    PaymentSdk.getInstance().paymentConfig.priceConfig = responseInfo.priceConfig
                    PaymentSdk.getInstance().paymentConfig.guideConfig = responseInfo.guideConfig
                    PaymentSdk.getInstance().paymentConfig.redPackageConfig =
                        responseInfo.redPackageConfig
                    // saveConfig catches its own exceptions, so a failed write never keeps the
                    // caller from being notified.
                    saveConfig(responseInfo)
                    // 通知价格配置变更
                    mHandler?.handle(responseInfo)
                } else {
                    mHandler?.onError(ApiException(111, TextHelper.getText("")))
                }
            }

            // On failure, whatever restoreCachedConfig loaded stays in place.
            override fun onError(e: ApiException) {
                LogHelper.debugDefaultTag(TextHelper.getText("") + e.message)
                // 请求失败，不更新配置
                mHandler?.onError(e)
            }
        }, ServerConfigInfo::class.java, true)
    }

    /**
     * Fetch server config if its address is set, then fetch server details
     */
    fun refreshServerConfig(forced: Boolean, mHandler: BaseHandler<ServerConfigInfo>?) {
        // Only proceed if serverConfig is set
        if (!TextUtils.isEmpty(PaymentSdk.getInstance().paymentConfig.serverConfig)) {
            // Without a serverConfig address nothing is fetched and mHandler is never called.
            this.fetchServerConfig(forced, mHandler)
        }
        // This runs in both cases and does not wait for the fetch above to finish.
        ServerTimeUtil.fetchServerDetail(null)
    }

    /**
     * 从缓存恢复价格配置
     */
    fun restoreCachedConfig() {
        try {
            // When either priceConfig or guideConfig is missing, all three fields are overwritten
            // from the cache, including one that was already set.
            if (PaymentSdk.getInstance().paymentConfig.priceConfig != null && PaymentSdk.getInstance().paymentConfig.guideConfig != null) {
                return  // 已有配置，无需恢复
            }
            val jsonStr = MessageBackend.getInstance().fetch(PaymentSdk.getInstance().context,
                TextHelper.getText(""), TextHelper.getText(""), "")
            if (TextUtils.isEmpty(jsonStr)) return
            // The stored text is passed through HttpUtil.parseJson before JSON decoding, the
            // reverse of the HttpUtil.toParams step in saveConfig.
            val obj = JsonUtil.fromJson(HttpUtil.parseJson(jsonStr), ServerConfigInfo::class.java)
            PaymentSdk.getInstance().paymentConfig.priceConfig = obj.priceConfig
            PaymentSdk.getInstance().paymentConfig.guideConfig = obj.guideConfig
            PaymentSdk.getInstance().paymentConfig.redPackageConfig = obj.redPackageConfig
            LogHelper.logError(TextHelper.getText(""))
        } catch (e: Exception) {
            // Any failure, such as malformed cached data, is only logged, and the config keeps its
            // earlier values.
            LogHelper.logError(TextHelper.getText("") + e.message)
        }
    }

    /**
     * The whole response is stored, not just the three copied fields, for restoreCachedConfig to
     * read back.
     */
    fun saveConfig(info: ServerConfigInfo) {
        try {
            MessageBackend.getInstance().post(PaymentSdk.getInstance().context,
                TextHelper.getText(""), TextHelper.getText(""),
                HttpUtil.toParams(JsonUtil.toJson(info)))
        } catch (e: Exception) {
            LogHelper.logError(TextHelper.getText("") + e.message)
        }
    }
}
