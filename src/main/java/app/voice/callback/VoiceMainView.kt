/*
 * Callbacks that VoiceMainPresenter invokes to render the voice list, the recommendation block or
 * an empty state.
 */
package app.voice.callback

import app.ui.presenter.HostView
import com.dl.huanle.voice.bean.VoiceMainPageBean
import com.dl.huanle.voice.bean.VoiceRecommendData

interface VoiceMainView : HostView {
    fun showVoiceList(data: List<VoiceMainPageBean.VoiceListBean>)
    fun showEmpty()
    fun showRecommend(data: VoiceRecommendData)
}
