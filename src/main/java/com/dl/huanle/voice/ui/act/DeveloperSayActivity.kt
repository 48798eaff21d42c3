/*
 * Shows a static page whose title comes from a decoded string; the back icon in the common title
 * bar closes it. Launcher.start opens it from any Context.
 */
package com.dl.huanle.voice.ui.act

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import app.util.strings.StringDecoder
import app.voice.callback.BaseVoiceView
import app.voice.presenter.VoiceBasePresenter2
import com.dl.huanle.voice.change.R
import com.dl.huanle.voice.common.base.BaseActivity

class DeveloperSayActivity : BaseActivity<VoiceBasePresenter2>(), BaseVoiceView, View.OnClickListener {
    override fun getLayoutId(): Int {
        return R.layout.activity_developer_say
    }

    override fun initView() {
        super.initView()
        val titleTv = findViewById<TextView>(R.id.view_common_title_bar_tv)
        titleTv.text = StringDecoder.decode("")
    }

    override fun initListener() {
        super.initListener()
        findViewById<View>(R.id.view_common_title_bar_iv).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Only the title bar icon closes the page; a null view or any other id is ignored.
        if(v?.id == R.id.view_common_title_bar_iv){
            finish()
        }
    }

    override fun createPresenter() = VoiceBasePresenter2(this)

    companion object Launcher {
        fun start(context: Context) {
            val intent = Intent(context, DeveloperSayActivity::class.java)
            // NEW_TASK lets callers start it from a Context that is not an Activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }
}
