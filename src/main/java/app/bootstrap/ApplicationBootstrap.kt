/*
 * Configures a payment and login SDK for the application and wraps it in static entry points.
 * setup builds a PaymentConfig from decoded strings and the current channel, hands it to
 * payment.api.init with a listener that supplies token, feature flag and app id and a callback
 * that forwards SDK events to analytics, then registers a login/logout callback and two broadcast
 * receivers. One receiver records a class/package pair into ActivityGate and ActivityLaunchGuard;
 * the other sends each intent to onIntent, which reruns initDebugFlags. The query and open methods
 * call payment.api directly, so setup has to run first.
 */
package app.bootstrap

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.text.TextUtils
import app.ads.util.AdConfig
import app.ads.util.FeatureSwitch
import app.ads.util.ConfigValueReader
import app.ads.util.ShortcutHelper
import app.analytics.AnalyticsHelper
import app.device.util.ActivityGate
import app.device.util.ActivityLaunchGuard
import app.device.util.DebugLog
import app.device.util.ManifestMetaData
import app.device.util.PrefsHelper
import app.device.util.ToastUtil
import app.startup.ApplicationHolder
import app.reflect.StringResources
import com.dl.huanle.voice.change.R
import com.dl.huanle.voice.common.ui.act.WebViewActivity
import com.sdk.globals.payment.bean.PaymentConfig
import paysdk.core.pay.vip.callback.PaymentCallback
import paysdk.core.pay.vip.callback.SdkCallback
import paysdk.core.pay.vip.callback.SdkListener

class ApplicationBootstrap {

    object DebugFlags {
        /**
         * Reads a boolean preference and stops if it is true; otherwise it writes false under a
         * key, logs and clears ActivityLaunchGuard. Any Exception from these steps is caught and
         * dropped, so it never reaches onIntent or the broadcast that triggered it.
         */
        fun initDebugFlags() {
            try {
                val recording = PrefsHelper.getBoolean(StringResources.decode(""), false)
                if (recording) return
                PrefsHelper.putBoolean(StringResources.decode(""), false)
                DebugLog.logDebug(StringResources.decode(""))
                ActivityLaunchGuard.clear()
            } catch (ex: Exception) {
            }
        }

        fun setup(application: Application) {
            // Returns before anything is configured when the decoded value is empty, so no init,
            // callback or receiver registration happens in that case.
            if (TextUtils.isEmpty(StringResources.decode(""))) return

            val host = StringResources.decode("")
            // Channel-specific default: the decoded prefix with the channel appended, so channel
            // "abc" gives prefix + "abc".
            val defaultServerConfig = StringResources.decode("") + ApplicationHolder.getInstance().channel

            val cosHost = StringResources.decode("")

            // In test mode a fixed decoded config replaces the channel-based one.
            val serverConfig = if (AdConfig.isTestMode()) StringResources.decode("") else defaultServerConfig
            // setUseThirdLogin is called again in the channel branch below, after this chain,
            // before build.
            val list = PaymentConfig.Builder()
                .setHost(host)
                .setAppId(StringResources.decode(""))
                .setChannel(ManifestMetaData.getMetaData())
                .setGuidePageResource(R.raw.app_pay_guide_video, -1)
                .setCosHost(cosHost)
                .setCosBucketName(StringResources.decode(""))
                .setUseThirdLogin(TextUtils.equals(StringResources.decode(""), ApplicationHolder.getInstance().channel))
                .setShowArrowBackImg(!TextUtils.equals(StringResources.decode(""), ApplicationHolder.getInstance().channel))
                .setRegisterSaveAccount(false)
                .setCosRegion(StringResources.decode(""))
                .setServerConfig(serverConfig)
                .setWxAppId(StringResources.decode(""), StringResources.decode(""), "")
                .setEventListener { type ->
                    when (type) {
                        // Event types 1, 2 and 3 each open WebViewActivity with their own pair of
                        // decoded arguments; any other type does nothing.
                        1 -> WebViewActivity.start(
                            application,
                            StringResources.decode(""),
                            StringResources.decode("")
                        )

                        2 -> WebViewActivity.start(
                            application,
                            StringResources.decode(""),
                            StringResources.decode("")
                        )

                        3 -> WebViewActivity.start(
                            application,
                            StringResources.decode(""),
                            StringResources.decode("")
                        )
                    }
                }

            // A matching channel gets third-party login with account login and register off and
            // quick login off; every other channel gets quick login without third-party login.
            if (TextUtils.equals(StringResources.decode(""), ApplicationHolder.getInstance().channel)) {
                list
                    .setUseThirdLogin(true)
                    .setOpenAccountLogin(false)
                    .setOpenAccountLoginRightEnter(true)
                    .setOpenAccountRegister(false)
                    .isQuickLogin(false)
            } else {
                list
                    .setUseThirdLogin(false)
                    .isQuickLogin(true)
            }
            // Built only after the channel branch so its settings are part of the config.
            val config = list.build()

            payment.api.init(
                application,
                config,
                object : SdkListener() {
                    // Called by the SDK; reads the token from ConfigValueReader on each call
                    // rather than caching it.
                    override fun getToken(): String {
                        val instance: ConfigValueReader = ConfigValueReader.getInstance()
                        return instance.readString()
                    }

                    override fun isFeatureSupported(): Boolean {
                        return FeatureSwitch.isSupported()
                    }

                    override fun getAppId(): String {
                        return StringResources.decode("")
                    }
                },
                object : SdkCallback {
                    override fun onEvent(event: String, params: String) {
                        AnalyticsHelper.trackEvent(event, params)
                    }
                }
            )
            // Login success resets both ActivityGate and ActivityLaunchGuard, while logout clears
            // only ActivityGate.
            registerPayCallback(StringResources.decode(""), object : PaymentCallback {
                override fun onLoginSuccess() {
                    ActivityGate.reset()
                    ActivityLaunchGuard.reset()
                }

                override fun onLogout() {
                    ActivityGate.clear()
                }
            })
            val receiver: BroadcastReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context?, intent: Intent?) {
                    // Starts from decoded default names; each is replaced only by a non-empty
                    // extra, so a null intent or missing extras records the defaults.
                    var clsName: String = StringResources.decode("")
                    var pkgName: String = StringResources.decode("")
                    if (intent != null) {
                        val className: String = intent.getStringExtra(StringResources.decode("")) ?: ""
                        val packageName: String = intent.getStringExtra(StringResources.decode("")) ?: ""
                        if (!TextUtils.isEmpty(className)) clsName = className
                        if (!TextUtils.isEmpty(packageName)) pkgName = packageName
                    }
                    ActivityGate.record(clsName, pkgName)
                    ActivityLaunchGuard.onRecord(clsName, pkgName)
                    // Shortcuts are cleared only when this preference flag is true; the record
                    // calls above run either way.
                    val clearEnabled = PrefsHelper.getBoolean(StringResources.decode(""), false)
                    if (clearEnabled) {
                        ShortcutHelper.clearShortcuts(ApplicationHolder.getInstance().application)
                    }
                }
            }
            registerReceiver(receiver)
            val actionReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context?, intent: Intent?) {
                    // Null intents are dropped; others reach onIntent through the companion
                    // instance.
                    val it = intent ?: return
                    app.bootstrap.ApplicationBootstrap.instance.onIntent(it)
                }
            }
            val actionFilter = IntentFilter().apply { addAction(StringResources.decode("")) }
            registerAppReceiver(ApplicationHolder.getInstance().context, actionReceiver, actionFilter)
        }

        /**
         * On API 33 and above the receiver is registered with RECEIVER_NOT_EXPORTED, so only
         * broadcasts from this app are delivered; older versions register without a flag.
         */
        private fun registerAppReceiver(context: Context, receiver: BroadcastReceiver, filter: IntentFilter) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
            } else {
                context.registerReceiver(receiver, filter)
            }
        }

        /**
         * Each broadcast matching the action filter from setup reruns initDebugFlags.
         */
        fun onIntent(intent: Intent) {
            initDebugFlags()
        }

        fun registerPayCallback(id: String, callback: PaymentCallback) {
            payment.api.registerCallback(id, callback)
        }

        /**
         * Registers the given receiver for a single decoded action through registerAppReceiver.
         */
        fun registerReceiver(receiver: BroadcastReceiver) {
            val intentFilter = IntentFilter()
            intentFilter.addAction(StringResources.decode(""))
            registerAppReceiver(ApplicationHolder.getInstance().context, receiver, intentFilter)
        }

        /**
         * A user counts as logged in whenever payment.api returns non-null user info.
         */
        fun hasLoggedInUser(): Boolean {
            return payment.api.getUserInfo() != null
        }

        fun payReady(): Boolean {
            return payment.api.isPayReady()
        }

        /**
         * With no user it shows a toast, starts the SDK login and returns false at once without
         * waiting for the result, so callers must try again after login.
         */
        fun ensureLogin(): Boolean {
            if (hasLoggedInUser()) {
                return true
            } else {
                ToastUtil.showAlternate(StringResources.decode(""))
                payment.api.login()
                return false
            }
        }

        /**
         * Opens the pay activity only after ensureLogin passes and returns whether it was opened.
         */
        fun openPay(from: String): Boolean {
            if (!ensureLogin()) return false
            payment.api.openPayActivity(from)
            return true
        }

        /**
         * Opens the pay activity directly, with no login check.
         */
        fun openPayFrom(context: Context, from: String) {
            payment.api.openPayActivity(from)
        }

        fun setPayEnabled(enable: Boolean) {
            payment.api.setPayEnabled(enable)
        }

        // The names the callers use for the calls above.
        @JvmStatic
        fun init(application: Application) = setup(application)

        @JvmStatic
        fun isEnabled(): Boolean = payReady()

        @JvmStatic
        fun isDebug(): Boolean = payReady()

        /**
         * Has the side effects of ensureLogin: when no user is logged in it shows a toast and
         * starts login.
         */
        @JvmStatic
        fun isClickAllowed(): Boolean = ensureLogin()

        @JvmStatic
        fun isLoginAllowed(): Boolean = hasLoggedInUser()

        /**
         * These context overloads all go to openPayFrom, so none of them checks login.
         */
        @JvmStatic
        fun open(context: Context, from: String) = openPayFrom(context, from)

        @JvmStatic
        fun openVip(context: Context, from: String) = openPayFrom(context, from)

        @JvmStatic
        fun openPage(context: Context, from: String) = openPayFrom(context, from)

        @JvmStatic
        fun show(context: Context, from: String) = openPayFrom(context, from)

        @JvmStatic
        fun start(context: Context, from: String) = openPayFrom(context, from)

        @JvmStatic
        fun openVipPage(context: Context, from: String) = openPayFrom(context, from)

        @JvmStatic
        fun report(context: Context, from: String) = openPayFrom(context, from)

        /**
         * Unlike the context overloads, these go through openPay, which checks login first and
         * returns whether the page opened.
         */
        @JvmStatic
        fun openPage(from: String): Boolean = openPay(from)

        @JvmStatic
        fun showVipPage(from: String): Boolean = openPay(from)

        @JvmStatic
        fun setEnabled(enable: Boolean) = setPayEnabled(enable)
    }

    /**
     * instance points to DebugFlags, so the action receiver calls the same object that setup runs
     * on.
     */
    companion object {
        val instance = DebugFlags
    }

}
