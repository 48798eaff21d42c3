/*
 * About screen that shows a title and the installed version name. It routes taps on the back icon,
 * disclaimer, app privacy, user privacy and contact views. Each document entry opens
 * WebViewActivity with two decoded strings. Both contact views start the same URI intent, and the
 * back icon finishes the activity. The presenter is a VoiceBasePresenter2 bound to this view.
 */
package com.dl.huanle.voice.ui.act

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import app.device.util.AppUtils
import app.util.strings.StringDecoder
import app.voice.callback.BaseVoiceView
import app.voice.presenter.VoiceBasePresenter2
import com.dl.huanle.voice.change.R
import com.dl.huanle.voice.common.base.BaseActivity
import com.dl.huanle.voice.common.ui.act.WebViewActivity

class AboutUsActivity : BaseActivity<VoiceBasePresenter2>(), BaseVoiceView, View.OnClickListener {

    override fun getLayoutId(): Int {
        return R.layout.activity_about_us
    }

    override fun initView() {
        super.initView()
        val title: String = StringDecoder.decode("")
        findViewById<TextView>(R.id.view_common_title_bar_tv).text = title
        // The version name is read through AppUtils each time the view is set up.
        findViewById<TextView>(R.id.act_about_us_app_version).text = AppUtils.getVersionName(this)
    }

    override fun initListener() {
        super.initListener()
        // All six click targets share this activity as listener, and onClick tells them apart by
        // view id.
        findViewById<View>(R.id.view_common_title_bar_iv).setOnClickListener(this)
        findViewById<View>(R.id.act_about_us_app_privacy).setOnClickListener(this)
        findViewById<View>(R.id.act_about_us_user_privacy).setOnClickListener(this)
        findViewById<View>(R.id.act_about_us_contact).setOnClickListener(this)
        findViewById<View>(R.id.act_about_us_contact_content).setOnClickListener(this)
        findViewById<View>(R.id.act_about_us_mian_ze).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // A null view is ignored, and ids not matched below do nothing.
        if (v != null) {
            val id = v.id
            if (id == R.id.view_common_title_bar_iv) {
                finish()
            } else if (id == R.id.act_about_us_mian_ze) {
                WebViewActivity.start(
                    this,
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
                )
            } else if (id == R.id.act_about_us_app_privacy) {
                WebViewActivity.start(
                    this,
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
                )
            } else if (id == R.id.act_about_us_user_privacy) {
                WebViewActivity.start(
                    this,
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
                )
            } else if (id == R.id.act_about_us_contact
                || id == R.id.act_about_us_contact_content
            ) {
                AppUtils.startUriIntent(StringDecoder.decode(""))
            }
        }
    }

    override fun createPresenter(): VoiceBasePresenter2 {
        // The presenter receives this activity as its BaseVoiceView.
        return VoiceBasePresenter2(this)
    }

    companion object Starter {

        fun start(context: Context) {
            val intent = Intent(context, AboutUsActivity::class.java)
            // NEW_TASK lets start be called with a non-activity Context, such as the application
            // context.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }

    }

}
