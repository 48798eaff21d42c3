/*
 * Runs an account-deletion screen with a forced wait. initView schedules a 10 s CountDownTimer2
 * under COUNT_DOWN_TASK, and each tick writes the remaining seconds into the delete button.
 * onFinish calls setupButton, which first gives the button its click handler and background. A
 * click opens a confirmation dialog, and its left button runs deleteAccount through checkLogin. On
 * success the screen closes after 2000 ms, while a failure only shows a toast. onDestroy cancels
 * the countdown by the same id.
 */
package com.dl.huanle.voice.ui.act

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import app.payment.api.entry.contract.CountDownTimerCompat
import app.account.core.lib.checkLogin
import app.ui.dialog.CommonTipsDialog
import app.logging.CountDownTimer2
import app.logging.TaskScheduler
import app.startup.AppInitializer
import app.device.util.ToastUtil
import app.voice.presenter.VoiceBasePresenter2
import app.voice.callback.BaseVoiceView
import app.util.strings.StringDecoder
import com.dl.huanle.voice.change.R
import com.dl.huanle.voice.common.base.BaseActivity

/**
 * The activity listens only for the title-bar back icon. The delete button gets its own lambda in
 * setupButton.
 */
class UnRegisterAccountActivity : BaseActivity<VoiceBasePresenter2>(), BaseVoiceView, View.OnClickListener {

    override fun getLayoutId(): Int = R.layout.activity_unregister

    override fun createPresenter(): VoiceBasePresenter2 = VoiceBasePresenter2(this)

    override fun initView() {
        super.initView()
        findViewById<TextView>(R.id.view_common_title_bar_tv).setText(StringDecoder.decode(""))
        // 倒计时结束后才启用注销按钮
        TaskScheduler.getInstance().schedule(object : CountDownTimer2(COUNT_DOWN_TASK, 10000L, 1000) {
            @SuppressLint("")
            override fun onTick(millisUntilFinished: Long) {
                // The division is an integer division, so 9400 ms left shows as 9.
                findViewById<TextView>(R.id.act_unregister_btn).setText(StringDecoder.decode("") + millisUntilFinished / 1000 + StringDecoder.decode(""))
            }

            override fun onFinish() {
                // Until this runs the button has no click listener, so deletion can't start before
                // the countdown ends.
                setupButton()
            }
        })
    }

    override fun initListener() {
        super.initListener()
        findViewById<View>(R.id.view_common_title_bar_iv).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.view_common_title_bar_iv -> finish()
        }
    }

    private fun deleteAccount() {
        // This toast appears before checkLogin reports any result.
        showToast(StringDecoder.decode(""), false)
        checkLogin(object : CountDownTimerCompat {
            override fun onSuccess() {
                // On success the screen waits 2000 ms on the main handler, then dismisses the
                // dialog, shows a toast and finishes.
                AppInitializer.getInstance().getMainHandler().postDelayed({
                    dismissDialog()
                    ToastUtil.showAlternate(StringDecoder.decode(""))
                    finish()
                }, 2000)
            }

            override fun onFailure(error: String?) {
                // On failure only a toast is shown, and the screen and the enabled button stay.
                ToastUtil.showAlternate(StringDecoder.decode(""))
            }
        })
    }

    private fun setupButton() {
        findViewById<TextView>(R.id.act_unregister_btn).setText(StringDecoder.decode(""))
        findViewById<TextView>(R.id.act_unregister_btn).setOnClickListener {
            showConfirmDialog()
        }
        findViewById<TextView>(R.id.act_unregister_btn).setBackgroundResource(R.drawable.shape_dialog_common_tips_right_bg)
    }

    private fun showConfirmDialog() {
        CommonTipsDialog.createWithButtons(this,
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            object : CommonTipsDialog.ActionListener {
                override fun onLeftClick() {
                    // Only the left button starts deletion, and the right one has no action of its
                    // own.
                    deleteAccount()
                }

                override fun onRightClick() {
                }
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        // The countdown is cancelled by id so its ticks stop touching this activity's views after
        // destroy.
        TaskScheduler.getInstance().cancel(COUNT_DOWN_TASK)
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(
                Intent(context, UnRegisterAccountActivity::class.java).apply {
                    // FLAG_ACTIVITY_NEW_TASK lets start be called with a non-activity context.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                })
        }

        /**
         * This id is shared by schedule and cancel, and it must match in both calls for onDestroy
         * to stop the countdown.
         */
        private const val COUNT_DOWN_TASK = 100001
    }
}
