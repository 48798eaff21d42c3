/*
 * Sets up the delay panel inside the floating window, all of it once in the constructor. Two
 * buttons each log a statistics event and then ask the host delegate to switch panels, one to
 * panel 1 and the other to panel 2. A vertical list shows the delay choices, and the class keeps
 * no state of its own beyond the context and the host.
 */
package app.lifecycle

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.reflect.StringResources.StringDecoder
import app.device.util.StatisticsHelper
import com.dl.huanle.voice.adapter.VoiceDelayFloatAdapter
import com.dl.huanle.voice.bean.DelayVoicePlayInfoBean
import com.dl.huanle.voice.change.R
import com.dl.huanle.voice.utils.floatwindow.MinFloatWindowDelegate
import com.sdk.globals.payment.bean.BaseItemBean

/**
 * 浮窗
 */
class FloatDelayPanel(val context: Context, val hostView: MinFloatWindowDelegate, childView: ViewGroup) {

    init {
        // The event is logged before the switch, so it is still recorded when the host hides this
        // panel.
        childView.findViewById<View>(R.id.voice_float_max_pack_up_window_btn).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                StatisticsHelper.event(StringDecoder.decode(""),StringDecoder.decode(""))
                hostView.showPanel(1)
            }
        })
        childView.findViewById<View>(R.id.voice_float_max_delay_back).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                StatisticsHelper.event(StringDecoder.decode(""),StringDecoder.decode(""))
                hostView.showPanel(2)
            }
        })
        val delayRecyclerView = childView.findViewById<RecyclerView>(R.id.voice_float_max_delay_rl)
        val list: MutableList<BaseItemBean> = arrayListOf()
        // The list holds 11 items, a -1 entry first and then 1 through 10 in order.
        list.add(DelayVoicePlayInfoBean(-1))
        for (index in 1..10) {
            list.add(DelayVoicePlayInfoBean(index))
        }
        delayRecyclerView.setAdapter(VoiceDelayFloatAdapter(list))
        // The layout manager is vertical and not reversed, so the -1 entry appears at the top.
        delayRecyclerView.setLayoutManager(LinearLayoutManager(context,
            RecyclerView.VERTICAL, false))
    }

}
