/*
 * Hosts one fragment chosen by an int extra. Launcher.start stores the type under a decoded key
 * and initData reads it back under a key decoded from the same input, so both must stay in step.
 * Only type 1 is mapped, to MeFragNew; a missing intent, a missing extra or any other type closes
 * the screen.
 */
package com.dl.huanle.voice.ui.act

import android.content.Context
import android.content.Intent
import app.util.strings.StringDecoder
import app.voice.callback.PaymentView
import app.voice.presenter.PaymentPresenter
import com.dl.huanle.voice.change.R
import com.dl.huanle.voice.common.base.BaseActivity
import com.dl.huanle.voice.common.base.BaseFragment
import com.dl.huanle.voice.ui.frag.MeFragNew

class FragPageActivity : BaseActivity<PaymentPresenter>(), PaymentView {


    /**
     * Stays null unless the type maps to a fragment, and is set only in initData.
     */
    var currentFragment: BaseFragment<*>? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_frag_page
    }

    override fun createPresenter(): PaymentPresenter {
        return PaymentPresenter(this)
    }

    override fun initData() {
        super.initData()
        if(intent == null){
            finish()
            return
        }
        // -1 is the default, so it marks an absent extra; callers should not pass -1 as a type.
        val intExtra = intent.getIntExtra(StringDecoder.decode(""), -1)
        if(intExtra == -1 ){
            finish()
            return
        }
        if(intExtra == 1){
            currentFragment = MeFragNew()
        }
        if(currentFragment == null){
            finish()
            return
        }
        // Commits allowing state loss, so the add still goes through if state has already been
        // saved.
        supportFragmentManager.beginTransaction().add(R.id.ld_act_frag_page_container,currentFragment!!).show(currentFragment!!).commitAllowingStateLoss()
    }

    companion object Launcher {
        fun start(context: Context, type: Int) {
            val intent = Intent(context, FragPageActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra(StringDecoder.decode(""),type)
            context.startActivity(intent)
        }
    }
}
