/*
 * First-launch guide screen built on BaseActivity with VoiceSimplePresenter. initView places a
 * VoiceVipGuideView that fills the container. The skip button, the open button and back all lead
 * to goToMain, which starts MainActivity and finishes this screen. The open button then also calls
 * openPayActivity with PAY_SOURCE.
 */
package com.dl.huanle.voice.ui.act

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.device.util.DebouncedClickListener
import app.voice.callback.SimpleVoiceCallback
import app.voice.presenter.VoiceSimplePresenter
import com.dl.huanle.voice.change.R
import com.dl.huanle.voice.common.base.BaseActivity
import com.dl.huanle.voice.ui.view.VoiceVipGuideView
import payment.api.openPayActivity

/**
 * 首次启动的 VIP 引导页：展示引导内容，可跳过进入主页，或进入主页后打开开通 VIP 页面。
 */
class VoiceVipGuideActivity : BaseActivity<VoiceSimplePresenter>(), SimpleVoiceCallback {

    companion object {
        const val GUIDE_FROM_SPLASH = 1
        private const val PAY_SOURCE = "vip_guide"

        fun start(context: Context) {
            val intent = Intent(context, VoiceVipGuideActivity::class.java)
            // The flag is assigned rather than added, which replaces any other flags, and it lets
            // start work from a non-Activity context.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_vip_guide

    override fun createPresenter(): VoiceSimplePresenter = VoiceSimplePresenter(this)

    override fun initListener() {
        super.initListener()
        findViewById<View>(R.id.vip_guide_skip)!!.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                goToMain()
            }
        })
        findViewById<View>(R.id.vip_guide_open)!!.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                goToMain()
                // goToMain runs first, so MainActivity is started before the pay page opens; if
                // the activity was already finishing, only openPayActivity runs.
                openPayActivity(PAY_SOURCE)
            }
        })
    }

    override fun initView() {
        super.initView()
        val guideView = VoiceVipGuideView(this)
        guideView.setGuideFrom(GUIDE_FROM_SPLASH)
        findViewById<FrameLayout>(R.id.vip_guide_container)!!.addView(
            guideView,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back does not simply close the guide; like skip, it goes to the main screen.
        goToMain()
    }

    private fun goToMain() {
        // Stops a second tap or back press from starting MainActivity again after finish() was
        // called.
        if (isFinishing) return
        MainActivity.start(this, 1)
        finish()
    }
}
