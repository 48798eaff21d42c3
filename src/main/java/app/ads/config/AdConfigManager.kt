/*
 * Loads, caches and publishes the ad config. init stores the context and settings and builds a
 * ConfigRequest that ties ConfigUrlBuilder for the request URL, the loader for responses and
 * AdConfigLoadCallback for load results. It registers that request under cacheKey in the shared
 * ConfigHolder. Downloaded bytes, or a bundled asset file, pass through parseConfig, which
 * decodes, parses with Gson, validates, caches and dispatches the config to AdManager. getConfig
 * prefers the cached value and falls back to the holder, so init has to run before anything reads
 * settings or appContext.
 */
package app.ads.config

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.text.TextUtils
import com.google.gson.GsonBuilder
import com.google.gson.InstanceCreator
import ddw.paz.log.LocalLogTag
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.lang.reflect.Type
import java.net.URLDecoder
import kotlin.jvm.JvmStatic
import ad.controller.remote.config.AdConfig
import ad.controller.AdManager
import ad.controller.AppLog
import ad.controller.CodecUtils
import ad.controller.ConfigHolder
import ad.controller.ConfigHolder.ConfigRequest
import ad.controller.ConfigHolder.ErrorListener
import ad.controller.remote.config.DefaultResourceHolder
import ad.controller.ResourceHolder
import ad.controller.ResponseParser
import ad.controller.StringDecoder
import ad.controller.remote.config.UrlFetcher
import ads.loader.core.AdSettings
import app.ads.sdk.util.device.DeviceInfo

@LocalLogTag("AdConfigManager")
@SuppressLint("StaticFieldLeak")
object AdConfigManager {
    /**
     * Both lateinit fields are set only in init; the loader and URL builder read them, so calling
     * either before init throws UninitializedPropertyAccessException.
     */
    private lateinit var settings: AdSettings
    private lateinit var appContext: Context

    /**
     * Set only after a parse yields a valid config; once it is non-null, getConfig returns it
     * without consulting the holder, and nothing here resets it.
     */
    private var cachedConfig: AdConfig? = null
    private val cacheKey = StringDecoder.decode("")

    private val loadCallback: ErrorListener = AdConfigLoadCallback

    @JvmStatic
    fun init(context: Context, params: AdSettings) {
        appContext = context
        settings = params

        // timeoutMs and startTime both start at 1800000 ms, which is 30 minutes;
        // AdConfigLoadCallback later rewrites startTime from the loaded updateInterval.
        val request = ConfigRequest<AdConfig?>().apply {
            this.timeoutMs = 1800000L
            startTime = 1800000L
            key = params.adId
            this.context = context.applicationContext
            strategy = ConfigUrlBuilder()
            callback = loader
            errorListener = loadCallback
        }

        // Reuse the holder registered under the cache key, or register a new one.
        val configHolder = ConfigHolder.getInstance<AdConfig?>()
        var holder: ResourceHolder<AdConfig?>? = null
        // Lookup and insertion run under the ConfigHolder lock, so concurrent init calls end up
        // sharing one holder for cacheKey.
        synchronized(configHolder) {
            // Registration requires a non-empty cacheKey, a context, a callback and a non-empty
            // adId; if any is missing, holder stays null and the assertion below throws.
            if (cacheKey.isNotEmpty() && request.getContext() != null && request.callback != null
                && !request.key.isNullOrEmpty()
            ) {
                if (configHolder.configs.containsKey(cacheKey)) {
                    @Suppress("UNCHECKED_CAST")
                    holder = configHolder.configs[cacheKey] as ResourceHolder<AdConfig?>?
                } else {
                    holder = DefaultResourceHolder(cacheKey, configHolder.thread, request)
                    configHolder.configs[cacheKey] = holder
                }
            }
        }
        holder!!.clear()
        AppLog.debug(StringDecoder.decode(""))
    }

    @JvmStatic
    fun getConfig(): AdConfig? {
        if (cachedConfig != null) return cachedConfig

        val holder: ResourceHolder<AdConfig?>? = ConfigHolder.getInstance<AdConfig?>().getConfig(cacheKey)
        return holder?.get()
    }

    private val loader: ResponseParser<AdConfig?> = object : ResponseParser<AdConfig?> {
        // Reads the asset named by settings.clickUrl and returns null when clickUrl is null. An
        // unreadable asset yields null bytes, which parseConfig rejects with an exception that the
        // outer catch absorbs.
        override fun parse(): AdConfig? {
            AppLog.debug(StringDecoder.decode(""))
            // 本地配置文件模式.
            var config: AdConfig? = null
            if (settings.clickUrl != null) {
                try {
                    val context = appContext
                    val fileName = settings.clickUrl
                    val bytes: ByteArray? = try {
                        val input = context.assets.open(fileName!!)
                        val output = ByteArrayOutputStream()
                        val buffer = ByteArray(4096)
                        // Copies the asset in 4096-byte chunks until read returns -1; a 10000-byte
                        // file takes reads of 4096, 4096 and 1808.
                        while (true) {
                            val read = input.read(buffer, 0, 4096)
                            if (read < 0) break
                            output.write(buffer, 0, read)
                        }
                        output.flush()
                        input.close()
                        output.toByteArray()
                    } catch (e: IOException) {
                        e.printStackTrace()
                        null
                    }
                    config = parseConfig(bytes)
                    AppLog.debug(StringDecoder.decode("") + config)
                } catch (e: Exception) {
                    e.printStackTrace()
                    AppLog.debug(StringDecoder.decode("") + e.message)
                }
            }
            return config
        }

        // Parses downloaded bytes; any exception from parseConfig is printed and turned into a
        // null result rather than propagating.
        override fun parse(data: ByteArray): AdConfig? {
            AppLog.debug(StringDecoder.decode(""))

            var config: AdConfig? = null
            try {
                config = parseConfig(data)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return config
        }
    }

    private fun parseConfig(data: ByteArray?): AdConfig? {
        // data must be non-null; a null array throws here, and the callers' catch blocks turn that
        // into a null config.
        var decoded = String(data!!, Charsets.UTF_8)
        AppLog.debug(StringDecoder.decode("") + decoded)

        // Encoded payloads are decoded before parsing; any failure leaves an empty string.
        if (!TextUtils.isEmpty(decoded)
            && decoded.startsWith(StringDecoder.decode(""))
        ) {
            decoded = try {
                if (TextUtils.isEmpty(decoded)) {
                    ""
                } else {
                    // A prefixed payload goes through extractPayload, hexToBytes and gunzip in
                    // that order, then is URL-decoded as UTF-8; text without the prefix skips this
                    // and is parsed as is.
                    val bytes = CodecUtils.INSTANCE.gunzip(CodecUtils.INSTANCE.hexToBytes(CodecUtils.INSTANCE.extractPayload(decoded)))
                    URLDecoder.decode(String(bytes!!, Charsets.UTF_8))
                }
            } catch (e: Exception) {
                ""
            }
        }

        AppLog.debug(StringDecoder.decode("") + decoded)
        // An empty body, or a decode that failed and left an empty string, ends here with null
        // before Gson runs.
        if (TextUtils.isEmpty(decoded)) return null

        var config: AdConfig? = null
        try {
            // ConfigInstanceCreator makes Gson start from AdConfig's no-argument constructor, so
            // defaults set there survive for keys absent from the JSON.
            val gson = GsonBuilder()
                .registerTypeAdapter(AdConfig::class.java, ConfigInstanceCreator())
                .create()
            config = gson.fromJson(decoded, AdConfig::class.java)
            // A null result or one whose isValid is false is discarded, and cachedConfig keeps its
            // previous value.
            if (config == null || !config.isValid) {
                AppLog.debug(StringDecoder.decode(""))
                return null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            AppLog.debug(StringDecoder.decode(""))
            return null
        }

        AppLog.debug(StringDecoder.decode("") + config)
        // Only a validated config reaches the cache and AdManager; the same object is also
        // returned to the caller.
        cachedConfig = config
        AdManager.dispatch(config, StringDecoder.decode(""))
        return config
    }

    private class ConfigUrlBuilder : UrlFetcher() {
        /**
         * Concatenates the ad id, user id, device id, package name, SDK level, OAID, install time,
         * network type and optional asset path and user agent, interleaved with decoded strings.
         * It hands the result to UrlFetcher.buildSignedUrl.
         */
        override fun buildSignedUrl(baseUrl: String): ByteArray? {
            val context = appContext
            val params: AdSettings = settings

            val sb = StringBuilder()
            sb.append(params.adId)
                .append(StringDecoder.decode(if (TextUtils.isEmpty(params.placementId)) "" else ""))
                .append(StringDecoder.decode(""))
                .append(params.userId)
                .append(StringDecoder.decode(""))
                .append(DeviceInfo.getDeviceId(context))
                .append(StringDecoder.decode(""))
                .append(context.packageName)
                .append(StringDecoder.decode(""))
                .append(Build.VERSION.SDK_INT)
                .append(StringDecoder.decode(""))
                .append(DeviceInfo.getOaid(context))
                .append(StringDecoder.decode(""))
                .append(StringDecoder.decode(""))
                .append(StringDecoder.decode(""))
                .append(DeviceInfo.getInstallTime(context) / 1000)
                .append(StringDecoder.decode(""))
                .append(DeviceInfo.getNetworkType(context))
                .append(StringDecoder.decode(""))
                .append(StringDecoder.decode(""))
                .append(StringDecoder.decode(""))
                .append(StringDecoder.decode(""))
            // The asset path and user agent are appended only when non-empty, so absent settings
            // add nothing to the string.
            if (!TextUtils.isEmpty(params.assetPath)) {
                sb.append(StringDecoder.decode(""))
                    .append(params.assetPath)
            }
            if (!TextUtils.isEmpty(params.userAgent)) {
                sb.append(StringDecoder.decode(""))
                    .append(params.userAgent)
            }
            // Reads the previously loaded config; before any config exists, a decoded fallback is
            // appended in place of a version.
            val config = getConfig()
            sb.append(StringDecoder.decode(""))
                .append(if (config != null) config.version else StringDecoder.decode(""))

            val url = sb.toString()
            AppLog.debug(StringDecoder.decode("") + url)
            return super.buildSignedUrl(url)
        }
    }

    private class ConfigInstanceCreator : InstanceCreator<AdConfig> {
        /**
         * Each deserialization gets a fresh AdConfig, so parsed configs share no instance.
         */
        override fun createInstance(type: Type): AdConfig {
            return AdConfig()
        }
    }
}
