/*
 * A settings screen with a title-bar back button, a logout action and an account-unregister
 * action, all handled by one click listener that initListener registers. Both account actions
 * first need getUserInfo to return a user; without one they only show a toast. Logout goes through
 * a two-button confirmation dialog whose left button starts the request with checkLogin and
 * reports the outcome through a ResultCallback. Unregistering opens UnRegisterAccountActivity.
 */
package com.dl.huanle.voice.ui.act

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import app.device.util.ToastUtil
import app.startup.AppInitializer
import app.ui.dialog.CommonTipsDialog
import app.reflect.StringResources.StringDecoder
import app.voice.callback.BaseVoiceView
import app.voice.presenter.VoiceBasePresenter2
import com.dl.huanle.voice.change.R
import com.dl.huanle.voice.common.base.BaseActivity
import paysdk.core.pay.vip.callback.ResultCallback
import payment.api.checkLogin
import payment.api.getUserInfo

class SettingActivity : BaseActivity<VoiceBasePresenter2>(), BaseVoiceView, View.OnClickListener {

    companion object {
        /**
         * 启动活动
         *
         * @param context        上下文
         */
        fun start(context: Context) {
            // NEW_TASK lets callers that hold a non-activity context, such as the application
            // context, start this screen.
            val i = Intent(context, SettingActivity::class.java)
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(i)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_setting
    }

    override fun initView() {
        super.initView()
        findViewById<TextView>(R.id.view_common_title_bar_tv).setText(StringDecoder.decode(""))
    }

    override fun initListener() {
        super.initListener()
        findViewById<View>(R.id.view_common_title_bar_iv).setOnClickListener(this)
        findViewById<View>(R.id.act_setting_exit_login).setOnClickListener(this)
        findViewById<View>(R.id.act_setting_unregister_account).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // A null view has no id to dispatch on, so the click is ignored.
        if (v == null) {
            return
        }
        val id = v.id
        if (id == R.id.act_setting_exit_login) {
            // The unregister branch uses the same guard: without a user, the action stops after
            // the toast.
            if (getUserInfo() == null) {
                ToastUtil.showAlternate(StringDecoder.decode(""))
                return
            }
            confirmLogout()
        } else if (id == R.id.act_setting_unregister_account) {
            if (getUserInfo() == null) {
                ToastUtil.showAlternate(StringDecoder.decode(""))
                return
            }
            unregisterAccount()
        } else if (id == R.id.view_common_title_bar_iv) {
            finish()
        }
    }

    fun confirmLogout() {
        // The dialog receives four decoded strings and a listener; the left button carries out
        // logout, and the right button does nothing in this listener.
        CommonTipsDialog.createWithButtons(
            this,
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            object : CommonTipsDialog.ActionListener {
                override fun onLeftClick() {
                    showToast(StringDecoder.decode(""), false)
                    // The outcome comes back through the callback: onBack runs a delayed dismissal
                    // and toast, while onBackWithMessage shows its toast at once.
                    checkLogin(object : ResultCallback {
                        override fun onBack() {
                            // dismissDialog and the toast run together, as one Runnable posted to
                            // AppInitializer's mainHandler, 1,000 ms after onBack.
                            AppInitializer.getInstance().mainHandler.postDelayed(
                                object : Runnable {
                                    override fun run() {
                                        dismissDialog()
                                        ToastUtil.showAlternate(StringDecoder.decode(""))
                                    }
                                },
                                1000
                            )
                        }

                        override fun onBackWithMessage(message: String?) {
                            ToastUtil.showAlternate(StringDecoder.decode(""))
                        }
                    })
                }

                override fun onRightClick() {}
            }
        )
    }

    override fun createPresenter(): VoiceBasePresenter2 {
        return VoiceBasePresenter2(this)
    }

    fun unregisterAccount() {
        // Opens the unregister screen without finishing this activity, so back returns here.
        UnRegisterAccountActivity.start(this)
    }
}
