/*
 * Base for presenter-driven screens. onCreate picks the content view from getLayoutId and binds
 * ButterKnife views. It then calls initData, initListener, createPresenter and initView in that
 * fixed order. onResume and onPause report page start and end to StatisticsHelper,
 * ActivityLaunchGuard and MobclickAgent under pageName. onDestroy detaches the presenter, unbinds
 * views and dismisses the shared DialogHelper dialog.
 */
package com.dl.huanle.voice.common.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.compat.sdk.SdkVersion
import app.ui.presenter.BasePresenter
import app.startup.AppInitializer
import app.startup.DialogHelper
import app.device.util.ActivityLaunchGuard
import app.device.util.ActivityOrientationUtils
import app.device.util.DebouncedClickListener
import app.device.util.StatisticsHelper
import app.device.util.StatusBarHelper
import app.util.strings.StringDecoder
import butterknife.ButterKnife
import butterknife.Unbinder
import com.dl.huanle.voice.change.R
import com.umeng.analytics.MobclickAgent

abstract class BaseActivity<T : BasePresenter<*>> : FragmentActivity(), SdkVersion {

    /**
     * lateinit, so reading it before onCreate reaches the end of its layout branch throws.
     */
    lateinit var pageName: String
    var presenter: T? = null
        private set
    private var unbinder: Unbinder? = null
    /**
     * Becomes true on the first onResume and is never reset, so onPause reports a page end only
     * after a page start has been sent.
     */
    private var resumed: Boolean = false

    abstract fun createPresenter(): T

    open fun createContentView(): View? = null

    override fun getApplicationContext(): Context {
        return AppInitializer.getInstance().context
    }

    // 0 is invalid; -1 means the content view comes from createContentView()
    abstract fun getLayoutId(): Int
    open fun initView() {

    }

    open fun initData() {

    }

    open fun initListener() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        ActivityOrientationUtils.fixOreoOrientation(this)
        super.onCreate(savedInstanceState)
        val layoutId = getLayoutId()
        // Example: 0 skips this branch and throws below, -1 uses createContentView(), and any
        // other value is passed to setContentView as a layout resource id.
        if (layoutId != 0) {
            if (layoutId == -1) {
                setContentView(createContentView())
            } else {
                setContentView(layoutId)
            }
            // Binding comes after setContentView so ButterKnife can find the inflated views.
            this.unbinder = ButterKnife.bind(this)
            initData()
            initListener()
            // The presenter is created after initData and initListener, so it is still null inside
            // those hooks but set by initView.
            this.presenter = createPresenter()
            initView()
            pageName = javaClass.simpleName
            if (useStatusBar()) {
                StatusBarHelper.applyStatusBar(this, true, R.color.app_base_bg_style_color)
            }
            return
        }
        // Reached only when getLayoutId returns 0; the message ends with the class's canonical
        // name.
        throw RuntimeException(StringDecoder.decode("") + javaClass.canonicalName)
    }

    open fun useStatusBar(): Boolean {
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter?.detach()
        unbinder?.unbind()
        dismissDialog()
    }

    override fun onPause() {
        super.onPause()
        if (this.resumed) {
            StatisticsHelper.pageEnd(pageName)
            ActivityLaunchGuard.onPrepare(this)
            MobclickAgent.onPause(this)
        }
    }

    override fun onResume() {
        super.onResume()
        StatisticsHelper.pageStart(pageName)
        ActivityLaunchGuard.onSetup(this)
        MobclickAgent.onResume(this)
        resumed = true
    }

    public override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    fun dismissDialog() {
        DialogHelper.getInstance().dismissDialogDelayed()
    }

    open fun closeDialog() {
        dismissDialog()
    }

    fun cancelAll() {
        // Shows the shared DialogHelper dialog on this activity.
        DialogHelper.getInstance().showDialog(getActivity())
    }

    fun showToast(message: String, cancelable: Boolean) {
        // Passes cancelable and message to DialogHelper's delayed dialog for this activity.
        DialogHelper.getInstance().showDialogDelayed(getActivity(), cancelable, message)
    }

    fun getActivity(): Activity = this

    /**
     * The layout must contain the common title bar views; if the text view is missing, the cast to
     * TextView throws.
     */
    open fun setTitleBar(s: String, listener: DebouncedClickListener): Unit {
        val tv = findViewById<View>(R.id.view_common_title_bar_tv) as TextView
        tv.text = s
        findViewById<View>(R.id.view_common_title_bar_iv).setOnClickListener(
            listener
        )
    }
}
