/*
 * Shows an ad in the fl_ad_group container and then moves on to MainActivity. initView either
 * skips straight to the main screen or starts the ad SDK, logs analytics events, arms a 5-second
 * timeout and asks AdLoader to fill the container. The listener drops the timeout once the ad
 * loads, and on dismiss clears the container and leaves. The finishing flag, set by finishAd,
 * makes the timeout and the dismiss callback return early once the screen is already leaving.
 */
package com.dl.huanle.voice.ui.act

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Pair
import android.view.KeyEvent
import android.widget.FrameLayout
import ads.core.AdSdk
import ads.core.model.BaseAd
import app.ads.retry.AbstractAdListener
import app.ads.retry.AdLoader
import app.ads.util.FlagUtils
import app.analytics.AnalyticsHelper
import app.device.util.DebugLog
import app.util.strings.StringDecoder
import app.voice.callback.SimpleVoiceCallback
import app.voice.presenter.VoiceSimplePresenter
import com.dl.huanle.voice.change.R
import com.dl.huanle.voice.common.base.BaseActivity

@SuppressLint("NonConstantResourceId")
class AdActivity : BaseActivity<VoiceSimplePresenter>(), SimpleVoiceCallback {

    /**
     * Bound to the main looper so finishTimeout runs on the UI thread; cancelPendingFinish clears
     * everything queued here.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Set only by finishAd; it stays true for the rest of this activity's life.
     */
    private var finishing = false
    // Leaves the ad screen if the ad has not come up in time
    private val finishTimeout = Runnable {
        if (!finishing) {
            finishAd()
        }
    }
    override fun initView() {
        super.initView()
        val versionCode = FlagUtils.getVersionCode()
        // When the flag is enabled or the version code is 3, no ad is loaded or tracked.
        if (FlagUtils.isEnabled() || versionCode == 3) {
            finishAd()
            finish()
            return
        }
        AdSdk.initAdSdk(this)
        AnalyticsHelper.trackEventPairs(
            StringDecoder.decode(""),
            Pair.create(StringDecoder.decode(""), StringDecoder.decode(""))
        )
        // Armed before the load starts, so a load that never calls back still ends the screen
        // after 5000 ms.
        scheduleFinish()
        AnalyticsHelper.trackEventPairs(
            StringDecoder.decode(""),
            Pair.create(StringDecoder.decode(""), StringDecoder.decode(""))
        )
        // Only version code 1 passes a decoded ad id; every other version passes an empty id.
        val adId = if (versionCode == 1) StringDecoder.decode("") else ""
        AdLoader().loadAd(
            this, StringDecoder.decode(""),
            adId, findViewById(R.id.fl_ad_group), adListener
        )
    }

    private fun scheduleFinish() {
        handler.postDelayed(finishTimeout, 5000)
    }

    override fun onDestroy() {
        // Clearing the handler here stops finishTimeout from navigating after the activity is
        // destroyed.
        cancelPendingFinish()
        DebugLog.logDebug(StringDecoder.decode(""))
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back is consumed so the ad cannot be skipped; every other key goes to the default
        // handling.
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            // 不处理手机返回键
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        DebugLog.logDebug(StringDecoder.decode(""))
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_ad
    }

    private val adListener: AbstractAdListener = object : AbstractAdListener() {
        override fun onAdLoaded(baseAd: BaseAd) {
            DebugLog.logDebug(StringDecoder.decode(""))
            AnalyticsHelper.trackEventPairs(
                StringDecoder.decode(""),
                Pair.create(StringDecoder.decode(""), StringDecoder.decode(""))
            )
            // After a load, leaving depends on onAdDismiss, because the timeout is gone.
            cancelPendingFinish()
        }

        // Errors are only logged; if no ad has loaded, the armed timeout still ends the screen.
        override fun onError(msg: String) {
            DebugLog.logDebug(StringDecoder.decode("") + msg)
        }

        override fun onAdClicked() {

        }

        override fun onAdDismiss() {
            DebugLog.logDebug(StringDecoder.decode(""))
            cancelPendingFinish()
            // The timeout already moved on to the main screen, so nothing more is done.
            if (finishing) {
                return
            }
            if (findViewById<FrameLayout>(R.id.fl_ad_group) != null) {
                val mFlAdGroup = findViewById<FrameLayout>(R.id.fl_ad_group)
                mFlAdGroup?.removeAllViews()
            }
            finishAd()
            finish()
        }
    }

    private fun openMainScreen() {
        // MainActivity is started only when it is not already active; this activity finishes in
        // both cases.
        if (!MainActivity.isActive()) {
            val intent = Intent(this, MainActivity::class.java)
            startActivity(intent)
        }
        finish()
    }

    private fun cancelPendingFinish() {
        // A null token removes every pending callback and message on this handler, not only
        // finishTimeout.
        handler.removeCallbacksAndMessages(null)
    }

    private fun finishAd() {
        // Set before navigating so any later timeout or dismiss callback returns early.
        finishing = true
        closeAd(false)
    }

    private fun closeAd(b: Boolean) {
        openMainScreen()
    }

    override fun createPresenter(): VoiceSimplePresenter {
        return VoiceSimplePresenter(this)
    }
}
