/*
 * Base activity that drives a fixed setup order for its subclasses and tears down their presenter.
 * onCreate hides the soft keyboard and applies the orientation fix before calling super. It then
 * sets the content from getLayoutId and runs initBeforeView, initView, createPresenter and
 * initData in that order. onDestroy detaches the presenter and releases the shared ActivityHub.
 */
package app.mvp.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import app.StringTable
import app.startup.AppInitializer
import app.core.ActivityHub
import app.device.util.ActivityOrientationUtils

abstract class BaseActivity2<T : BasePresenter<*>?> : Activity() {
    var presenter: T? = null

    fun getActivity(): Activity {
        return this
    }

    fun setStatusBar(setDark: Boolean) {
        ActivityHub.getInstance().setStatusBar(getActivity(), setDark)
    }

    override fun getApplicationContext(): Context {
        // Returns the context held by AppInitializer instead of the framework's application
        // context.
        return AppInitializer.getInstance().context
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        // Runs before super.onCreate so the orientation is adjusted before the framework restores
        // the activity.
        ActivityOrientationUtils.fixOreoOrientation(this)
        super.onCreate(savedInstanceState)
        val layoutId: Int = getLayoutId()
        // 0 is rejected with an exception naming the class, and -1 means the subclass supplies its
        // view through createContentView.
        if (layoutId != 0) {
            if (layoutId != -1) {
                setContentView(layoutId)
            } else {
                setContentView(createContentView())
            }
        } else {
            throw RuntimeException(StringTable.decode("") + javaClass.canonicalName)
        }
        initBeforeView()
        initView()
        // The presenter is created after initView, so only initData and later code can use it.
        presenter = createPresenter()
        initData()
        javaClass.simpleName
    }

    override fun onDestroy() {
        super.onDestroy()
        if (presenter != null) {
            // The presenter is nullable, so this step is skipped when none was set.
            presenter!!.detach()
        }
        releaseResources()
    }

    fun releaseResources() {
        ActivityHub.getInstance().release()
    }

    open fun createContentView(): View? {
        return null
    }

    open fun initBeforeView() {}
    open fun initView() {}
    abstract fun createPresenter(): T
    open fun initData() {}
    abstract fun getLayoutId(): Int
}
