/*
 * Runs the launch flow: a second launch that is not the task root finishes at once, and the
 * privacy dialog blocks startup until it is confirmed. initApp switches off tracking and logging,
 * initializes the app and hands off to goToMainDelayed, which either jumps straight to goToMain or
 * shows the splash ad after 2000 ms. During the ad, a 7-second timer, the ad's dismiss and the
 * ad's error can each call goToMain. The navigated flag lets only the first call count. goToMain
 * then opens either the VIP guide or MainActivity, and the splash always finishes itself.
 */
package com.dl.huanle.voice.ui.act

import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.widget.RelativeLayout
import app.account.core.lib.showPayGuide
import app.logging.LogHelper
import app.ads.splash.BroadcastRegistry
import app.ads.splash.model.AdInfo
import app.center.config.ConfigManager
import app.callback.FlagListener
import app.stats.core.lib.tracker.ActivityTracker
import app.ads.retry.AbstractAdListener
import app.voice.core.lib.ad.EnvironmentBootstrap
import dialog.PrivacyRemindDialog
import app.startup.AppInitializer
import app.device.util.ActivityGate
import app.device.util.ActivityLaunchGuard
import app.device.util.DebugLog
import app.device.util.PrefsHelper
import app.voice.core.lib.config.ConfigStore
import app.ads.util.FlagUtils
import app.voice.presenter.VoiceSimplePresenter
import app.voice.callback.SimpleVoiceCallback
import app.util.strings.StringDecoder
import com.dl.huanle.voice.change.R
import com.dl.huanle.voice.common.base.BaseActivity

class SplashActivity : BaseActivity<VoiceSimplePresenter>(), SimpleVoiceCallback {

    /**
     * This is the 7000 ms fallback that calls goToMain. It is cancelled and set to null once an ad
     * shows or fails, so it can't navigate away over a visible ad.
     */
    var countDownTimer: CountDownTimer? = null
    /**
     * This is set by the first goToMain call. Later calls from the timer, the dismiss or the error
     * return early, so navigation and finish happen only once.
     */
    var navigated = false

    override fun getLayoutId(): Int = R.layout.activity_splash

    override fun createPresenter(): VoiceSimplePresenter = VoiceSimplePresenter(this)

    override fun useStatusBar(): Boolean = false

    override fun initData() {
        super.initData()

        // 多开检测：如果不是任务根节点，直接关闭（避免重复启动）
        if (!isTaskRoot) {
            finish()
            return
        }

        // 隐私同意检查：如果用户尚未同意隐私政策，显示对话框
        if (AppInitializer.enabled) {
            // initApp runs right away only when the initializer is enabled. Otherwise it waits for
            // onConfirm, and declining the dialog just closes the splash.
            initApp()
        } else {
            PrivacyRemindDialog.showDialog(this, object : PrivacyRemindDialog.PrivacyRemindListener {
                override fun onCancel() {
                    finish()
                }

                override fun onConfirm() {
                    AppInitializer.getInstance().reenable()
                    initApp()
                }
            })
        }
    }

    /**
     * 显示启动广告
     * 根据配置流程加载广告，广告结束或超时后跳转主页
     */
    private fun showAd() {
        // A value of 3 skips the ad entirely. A value of 1 also changes the extra string passed to
        // loadAd below.
        val versionCode = FlagUtils.getVersionCode()

        // 类型为 3 时不加载广告，直接跳主页
        if (versionCode == 3) {
            goToMain()
            return
        }

        PrefsHelper.putBoolean(StringDecoder.decode(""), false)
        BroadcastRegistry.register(this)

        // 设置超时兜底（7秒）
        countDownTimer = object : CountDownTimer(7000, 1000) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                goToMain()
            }
        }
        // The timer starts before the load request, so a load that never calls back still reaches
        // the main screen after 7 s.
        countDownTimer?.start()

        val showSplash = PrefsHelper.getBoolean(StringDecoder.decode(""), true)
        // The flag is read with a default of true, and its value picks which decoded ad unit is
        // requested.
        if (showSplash) {
            PrefsHelper.putBoolean(StringDecoder.decode(""), true)
        }
        DebugLog.logDebug(StringDecoder.decode("") + versionCode)

        // 加载广告
        val adUnit = if (showSplash) {
            StringDecoder.decode("")
        } else {
            StringDecoder.decode("")
        }

        EnvironmentBootstrap()
            .loadAd(this, adUnit, if (versionCode == 1) StringDecoder.decode("") else "", findViewById<RelativeLayout>(R.id.ad_container), object : AbstractAdListener() {
                override fun onAdShow(ad: AdInfo?) {
                    // If the splash is already finishing, for example because the timer fired
                    // first, a late onAdShow is ignored.
                    if (isFinishing) return
                    if (countDownTimer != null) {
                        // Once the ad is visible, leaving waits for onAdDismiss instead of the
                        // timeout.
                        countDownTimer?.cancel()
                        countDownTimer = null
                    }
                    DebugLog.logDebug(StringDecoder.decode(""))
                }

                override fun onAdDismiss() {
                    DebugLog.logDebug(StringDecoder.decode(""))
                    goToMain()
                }

                override fun onAdClicked() {}

                override fun onError(error: String?) {
                    DebugLog.logDebug(StringDecoder.decode("") + error)
                    // On a load error the timer is dropped and navigation happens at once, without
                    // waiting out the 7 s.
                    if (countDownTimer != null) {
                        countDownTimer?.cancel()
                        countDownTimer = null
                    }
                    goToMain()
                }
            })
    }

    /**
     * 初始化应用核心组件
     */
    private fun initApp() {
        ActivityTracker.instance.setEnabled(false)
        DebugLog.debugEnabled = false
        LogHelper.setLoggingEnabled(false)
        ConfigManager.setFlagListener(FlagListener { })

        // 初始化应用启动器
        AppInitializer.getInstance().init()
        // The 2000 ms delay applies only to the ad path, because goToMainDelayed may navigate
        // immediately.
        goToMainDelayed(2000)
    }

    /**
     * 跳转到主页
     */
    private fun goToMain() {
        if (navigated) return
        navigated = true

        // 首次进入时先展示 VIP 引导页
        val showVipGuide = PrefsHelper.getBoolean(StringDecoder.decode(""), true)
        // The VIP guide path finishes without opening MainActivity or the pay guide. Because the
        // flag is then written false, later launches take the MainActivity path.
        if (showVipGuide) {
            PrefsHelper.putBoolean(StringDecoder.decode(""), false)
            VoiceVipGuideActivity.start(this)
            finish()
            return
        }

        // MainActivity starts before the pay guide is requested, and the splash finishes last.
        MainActivity.start(this, 1)

        val VALUE_VIP = ConfigStore.getInt(StringDecoder.decode(""))
        DebugLog.logDebug(StringDecoder.decode("") + VALUE_VIP)
        // The pay guide is shown with the VALUE_VIP config int only when FlagUtils.isBlocked is
        // false.
        if (!FlagUtils.isBlocked()) {
            showPayGuide(VALUE_VIP, StringDecoder.decode(""))
        }

        finish()
    }

    private fun goToMainDelayed(delayMillis: Long) {
        // Both gate calls run on every path, before the ad-skip check.
        ActivityGate.tryShow(this, StringDecoder.decode(""))
        ActivityLaunchGuard.tryShow(this@SplashActivity, StringDecoder.decode(""))

        // 满足条件时跳过广告，直接跳转主页
        if (FlagUtils.isEnabled()) {
            goToMain()
            return
        }

        // This posts on the calling thread's looper. initApp is reached from initData or the
        // dialog's confirm callback.
        Handler(Looper.myLooper()!!).postDelayed({
            showAd()
        }, delayMillis)
    }
}
