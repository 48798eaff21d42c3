/*
 * Hosts a single HomeFragment, runs start-up checks through a PaymentPresenter, and turns the back
 * key into a two-press exit. initView asks the presenter for a payment check, may show an ad, and
 * refreshes the server config. initData then attaches the fragment and sets a process-wide running
 * flag, which onDestroy clears. Permission results and restarts are passed on to the fragment,
 * which exists only after initData.
 */
package com.dl.huanle.voice.ui.act

import android.content.Context
import android.content.Intent
import android.widget.Toast
import app.ads.util.AdCooldownHelper
import app.ads.util.AdsHelper
import app.device.util.StatusBarHelper
import app.device.util.PrefsHelper
import app.server.config.ServerConfigManager
import app.reflect.StringResources.StringDecoder
import app.voice.callback.PaymentView
import app.voice.presenter.PaymentPresenter
import com.dl.huanle.voice.change.R
import com.dl.huanle.voice.common.base.BaseActivity
import com.dl.huanle.voice.ui.frag.HomeFragment

class MainActivity : BaseActivity<PaymentPresenter>(), PaymentView {

    private var homeFragment: HomeFragment? = null
    /**
     * Epoch milliseconds of the last back press that showed the toast; starting at 0 means the
     * first press always shows it.
     */
    private var lastBackPressTime: Long = 0

    companion object {

        /**
         * Lives in the companion, so all instances share it, and isActive reports whichever
         * instance last ran initData or onDestroy.
         */
        private var isRunning: Boolean = false

        /**
         * 启动活动
         *
         * @param context        上下文
         */
        fun start(context: Context, adType: Int) {
            val i = Intent(context, MainActivity::class.java)
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(i)
            AdsHelper.recordLaunch(StringDecoder.decode(""))
        }

        fun isActive(): Boolean {
            return isRunning
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_main
    }

    override fun initView() {
        super.initView()
        if (presenter != null) {
            presenter!!.checkPayment()
        }
        // The stored flag reads as true when it is absent, so the ad path runs only after a false
        // value has been saved.
        if (!PrefsHelper.getBoolean(StringDecoder.decode(""), true)) {
            AdCooldownHelper.showAdIfDue(
                StringDecoder.decode(""),
                AdCooldownHelper.getIntervalSeconds()
            )
        }
        ServerConfigManager.getInstance().refreshConfig(false)
    }

    override fun initData() {
        super.initData()

        //设置状态栏颜色
        StatusBarHelper.applyStatusBar(this, true, R.color.app_base_bg_style_color)
        homeFragment = HomeFragment()

        // Adding and showing the fragment in one transaction puts it in the page container, and
        // committing allowing state loss keeps the commit from throwing after the state is saved.
        homeFragment?.let {
            supportFragmentManager.beginTransaction()
                .add(R.id.ld_act_main_page_container, it).show(it)
                .commitAllowingStateLoss()
        }

        isRunning = true
    }

    override fun onBackPressed() {
        handleBackPress()
    }

    fun handleBackPress() {
        val currentTime = System.currentTimeMillis()
        // Example: a press at 10,000 ms shows the toast, a second press at 11,500 ms (a gap of
        // 1,500) exits, and a press at 12,500 ms (a gap of 2,500) shows the toast again and
        // restarts the window.
        if (currentTime - lastBackPressTime > 2000) {
            Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT)
                .show()
            lastBackPressTime = currentTime
        } else {
            exitApp()
        }
    }

    fun exitApp() {
        // Saves a false flag before finishing, and finish closes only this activity.
        PrefsHelper.putBoolean(StringDecoder.decode(""), false)
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        isRunning = false
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Null-safe because homeFragment is assigned in initData, so any result that arrives
        // earlier is dropped.
        homeFragment?.onPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onRestart() {
        super.onRestart()
        homeFragment?.resumeFloatIfReady()
    }

    override fun createPresenter(): PaymentPresenter {
        return PaymentPresenter(this)
    }
}
