/*
 * Shows a help screen with two tabs, keyboard help and other help, and a set of question rows
 * whose answers appear when tapped. The activity is the one click listener for every registered
 * view and dispatches on view id in onClick. Tab taps restyle both tab labels and then let
 * showHelpViews reveal the chosen section. Question taps show the answer text and hide the row's
 * arrow. Two rows open WebViewActivity, the contact entry shows a toast and launches a URI, and
 * the VIP payment row also runs fetchHelpData, which calls checkLogin when user info exists.
 */
package com.dl.huanle.voice.ui.act

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.device.util.AppUtils
import app.device.util.ToastUtil
import app.reflect.StringResources
import app.voice.callback.ConfigView
import app.voice.presenter.ConfigPresenter
import com.dl.huanle.voice.change.R
import com.dl.huanle.voice.common.base.BaseActivity
import com.dl.huanle.voice.common.ui.act.WebViewActivity
import payment.api.checkLogin
import payment.api.getUserInfo
import sdk.callback.PairCallback

/**
 * 帮助页面
 */
class HelpActivity : BaseActivity<ConfigPresenter>(), ConfigView, View.OnClickListener {

    companion object {
        /**
         * FLAG_ACTIVITY_NEW_TASK lets this be called with a non-activity Context, such as an
         * application context, which Android otherwise rejects for startActivity.
         */
        fun start(context: Context) {
            val intent = Intent(context, HelpActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }

    }

    /**
     * Selected and unselected differ in background drawable and text color, and onClick always
     * calls this in pairs, true on one tab and false on the other, so only the tapped tab shows
     * the selected style.
     */
    fun TextView.setTabSelected(select: Boolean) {
        if (select) {
            this.setTextColor(Color.parseColor(StringResources.decode("")))
            this.setBackgroundResource(R.drawable.shape_help_tab_select)
        } else {
            this.setBackgroundResource(R.drawable.shape_help_tab_unselect)
            this.setTextColor(Color.parseColor(StringResources.decode("")))
        }
    }

    /**
     * Every id looked up in this class must exist in this layout, since a missing view gives null
     * from findViewById and a crash on first use.
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_help
    }

    override fun initView() {
        super.initView()
        val viewCommonTitleBarTv = findViewById<TextView>(R.id.view_common_title_bar_tv)
        // The title text comes from StringResources.decode, like every other user-visible string
        // and color in this class.
        viewCommonTitleBarTv.text = StringResources.decode("")
    }

    override fun initListener() {
        super.initListener()
        // A view that is not registered here never reaches onClick, even if onClick has a branch
        // for its id.
        findViewById<View>(R.id.view_common_title_bar_iv).setOnClickListener(this)
        findViewById<TextView>(R.id.act_help_tab_other).setOnClickListener(this)
        findViewById<TextView>(R.id.act_help_tab_keyboard).setOnClickListener(this)
        findViewById<ConstraintLayout>(R.id.act_help_app_phone_real).setOnClickListener(this)
        findViewById<ConstraintLayout>(R.id.act_help_app_float_vip).setOnClickListener(this)
        findViewById<ConstraintLayout>(R.id.act_help_app_real_record).setOnClickListener(this)
        findViewById<ConstraintLayout>(R.id.act_help_app_record_tips).setOnClickListener(this)
        findViewById<ConstraintLayout>(R.id.act_help_other_vip_pay).setOnClickListener(this)
        findViewById<ConstraintLayout>(R.id.act_help_other_custom).setOnClickListener(this)
        findViewById<ConstraintLayout>(R.id.act_help_other_not_found).setOnClickListener(this)
        findViewById<TextView>(R.id.act_help_contact_custom_tv).setOnClickListener(this)
        findViewById<ConstraintLayout>(R.id.act_help_app_float_open_tips).setOnClickListener(this)
    }

    /**
     * 显示指定的help view其他都隐藏
     * 隐藏逻辑为，先隐藏所有，仅显示指定的
     */
    fun showHelpViews(vararg view: View) {
        findViewById<LinearLayout>(R.id.act_help_keyboard_help).visibility = View.GONE
        findViewById<LinearLayout>(R.id.act_help_other_help).visibility = View.GONE
        // Calling with no views leaves both sections hidden, and passing the keyboard section
        // gives keyboard VISIBLE and other GONE.
        view.forEach { it.visibility = View.VISIBLE }
    }

    override fun createPresenter(): ConfigPresenter {
        return ConfigPresenter(this)
    }

    override fun onClick(v: View?) {
        // A null view makes v?.id null, which matches no branch, so the tap is ignored.
        when (v?.id) {
            R.id.act_help_tab_root -> {
                finish()
            }
            R.id.view_common_title_bar_iv -> {
                finish()
            }
            //键盘切换
            R.id.act_help_tab_keyboard -> {
                // Restyling both tabs on each switch keeps their look right whatever the previous
                // selection was.
                findViewById<TextView>(R.id.act_help_tab_keyboard).setTabSelected(true)
                findViewById<TextView>(R.id.act_help_tab_other).setTabSelected(false)
                showHelpViews(findViewById<LinearLayout>(R.id.act_help_keyboard_help))
            }
            //其他切换
            R.id.act_help_tab_other -> {
                findViewById<TextView>(R.id.act_help_tab_other).setTabSelected(true)
                findViewById<TextView>(R.id.act_help_tab_keyboard).setTabSelected(false)
                showHelpViews(findViewById<LinearLayout>(R.id.act_help_other_help))
            }
            R.id.act_help_app_phone_real -> {
                // Expansion is one-way, because no branch hides the answer or restores the arrow
                // again.
                findViewById<TextView>(R.id.act_help_app_phone_real_title_answer).visibility =
                    View.VISIBLE
                findViewById<ImageView>(R.id.act_help_app_phone_real_title_arrow).visibility =
                    View.GONE
            }
            R.id.act_help_app_float_vip -> {
                findViewById<TextView>(R.id.act_help_app_float_vip_title_answer).visibility =
                    View.VISIBLE
                findViewById<ImageView>(R.id.act_help_app_float_vip_title_arrow).visibility =
                    View.GONE
            }
            R.id.act_help_app_real_record -> {
                findViewById<TextView>(R.id.act_help_app_real_record_title_answer).visibility =
                    View.VISIBLE
                findViewById<ImageView>(R.id.act_help_app_real_record_title_arrow).visibility =
                    View.GONE
            }
            R.id.act_help_app_float_open_tips -> {
                // Each row passes two decoded strings to WebViewActivity.start and stays on this
                // screen underneath it.
                WebViewActivity.start(this, StringResources.decode(""), StringResources.decode(""))
            }
            R.id.act_help_app_record_tips -> {
                WebViewActivity.start(this, StringResources.decode(""), StringResources.decode(""))
            }
            //其他问题
            R.id.act_help_other_vip_pay -> {
                findViewById<TextView>(R.id.act_help_other_vip_pay_answer).visibility =
                    View.VISIBLE
                findViewById<ImageView>(R.id.act_help_other_vip_pay_arrow).visibility =
                    View.GONE
                // The answer is revealed before the login check starts, and each later tap on this
                // row runs the check again.
                fetchHelpData()
            }
            R.id.act_help_other_custom -> {
                findViewById<TextView>(R.id.act_help_other_custom_answer).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.act_help_other_custom_arrow).visibility = View.GONE
            }
            R.id.act_help_other_not_found -> {
                findViewById<TextView>(R.id.act_help_other_not_found_answer).visibility =
                    View.VISIBLE
                findViewById<ImageView>(R.id.act_help_other_not_found_arrow).visibility =
                    View.GONE
            }
            //联系在线客服
            R.id.act_help_contact_custom_tv -> {
                // The toast is shown before the intent is launched, so it is queued while the
                // other app opens.
                ToastUtil.showAlternate(StringResources.decode(""))
                AppUtils.startUriIntent(StringResources.decode(""))
            }
        }
    }


    /**
     * 已有用户信息时显示提示并调用 checkLogin，结束后关闭提示并弹出结果
     */
    fun fetchHelpData() {

        // Without user info the method returns at once, with no prompt and no checkLogin call.
        if (getUserInfo() == null) return

        // The prompt shown here is the dialog that both callbacks below close with dismissDialog.
        showToast(StringResources.decode(""), false)

        // Both outcomes dismiss the dialog before toasting. Failure shows the msg passed back by
        // checkLogin, and success shows a fixed decoded string and ignores both returned values.
        checkLogin(object : PairCallback {
            override fun onFail(code: Int, msg: String?) {
                dismissDialog()
                ToastUtil.showAlternate(msg)
            }

            override fun onSuccess(first: String?, second: String?) {
                dismissDialog()
                ToastUtil.showAlternate(StringResources.decode(""))
            }
        })
    }


}
