/*
 * Loads the voice main page and its recommendation block with two independent requests, routing
 * each result to the VoiceMainView host. loadMainPage cancels earlier requests, sends the page
 * request, then immediately calls loadRecommend without waiting, so the responses can arrive in
 * either order. The page result passes through showMainPage, which drops null data or an empty
 * list. Recommendation results choose between showRecommend and showEmpty. Host calls are guarded
 * by isAlive, and a dialog is closed one second after the page request finishes.
 */
package app.voice.presenter

import app.net.api.HttpRequests
import app.net.call.callback.ResponseCallback
import app.net.call.error.ApiException
import app.ui.presenter.BasePresenter
import app.startup.AppInitializer
import app.device.util.DebugLog
import app.util.strings.StringDecoder
import app.voice.callback.VoiceMainView
import com.dl.huanle.voice.bean.VoiceMainPageBean
import com.dl.huanle.voice.bean.VoiceRecommendData

class VoiceMainPresenter(view: VoiceMainView?) : BasePresenter<VoiceMainView>(view) {

    fun loadMainPage() {
        cancelRequests()
        
        HttpRequests.getInstance().sendRequestWithFlag(
            StringDecoder.decode(""),
            null,
            object : ResponseCallback<VoiceMainPageBean?>() {
                override fun onSuccess(data: VoiceMainPageBean?) {
                    this@VoiceMainPresenter.showMainPage(data)
                }
                
                // Page errors are dropped silently, and no empty state is shown, unlike in
                // loadRecommend.
                override fun onError(error: ApiException?) {
                }
                
                override fun onFinish() {
                    super.onFinish()
                    val appInitializer: AppInitializer = AppInitializer.getInstance()
                    // The host is read again when the runnable fires a second later, so a host
                    // that has been cleared by then is skipped.
                    appInitializer.getMainHandler().postDelayed(object : Runnable {
                        override fun run() {
                            val host = this@VoiceMainPresenter.host
                            if (host != null) {
                                host.closeDialog()
                            }
                        }
                    }, 1000)
                }
            },
            VoiceMainPageBean::class.java,
            true
        )
        
        loadRecommend()
    }

    fun loadRecommend() {
        HttpRequests.getInstance().sendRequestWithFlag(
            StringDecoder.decode(""),
            null,
            object : ResponseCallback<VoiceRecommendData?>() {
                // Any failure shows the empty state, unless the presenter is no longer alive.
                override fun onError(error: ApiException) {
                    if (!this@VoiceMainPresenter.isAlive()) return
                    this@VoiceMainPresenter.host.showEmpty()
                }

                override fun onSuccess(data: VoiceRecommendData?) {
                    if (!this@VoiceMainPresenter.isAlive()) return
                    
                    if (data == null) {
                        this@VoiceMainPresenter.host.showEmpty()
                        return
                    }
                    
                    val oneList = data.getVoiceOneList()
                    // Only the voice-one list decides emptiness, so data whose list is missing or
                    // empty shows the empty state even if other fields are filled.
                    if (oneList == null || oneList.size == 0) {
                        this@VoiceMainPresenter.host.showEmpty()
                    } else {
                        this@VoiceMainPresenter.host.showRecommend(data)
                    }
                }
            },
            VoiceRecommendData::class.java,
            true
        )
    }

    fun showMainPage(data: VoiceMainPageBean?) {
        if (data == null) {
            DebugLog.debugLong(StringDecoder.decode(""))
            return
        }

        val list: List<VoiceMainPageBean.VoiceListBean> = data.getVoiceList()
        
        // Null data and an empty list are only logged, and the host is not called at all.
        if (list.isEmpty()) {
            DebugLog.debugLong(StringDecoder.decode(""))
            return
        }

        DebugLog.logDebug(StringDecoder.decode("") + list.size)
        // The alive check comes after logging, so the list size is logged even when the presenter
        // is no longer alive.
        if (this.isAlive()) {
             this.host.showVoiceList(list)
        }
    }
}
