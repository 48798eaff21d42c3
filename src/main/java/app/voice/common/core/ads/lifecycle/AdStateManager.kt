/*
 * Builds the float window's collection list from cached JSON and runs a seconds countdown before a
 * chosen voice is prepared. Construction calls updateView, which wires the two panel buttons,
 * parses the cache into beans and installs a new adapter. The adapter's onPlayReady callback
 * stores the bean in pendingBean and starts a timer. While the timer runs, the adapter stays busy
 * and the countdown overlay is visible; onFinish clears busy, prepares pendingBean through
 * applyPendingBean and hides the overlay.
 */
package app.voice.common.core.ads.lifecycle

import android.content.Context
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.util.VoiceTypeCache
import app.device.util.JsonUtils
import app.util.strings.StringDecoder
import com.dl.huanle.voice.bean.VoiceTypeDetailItemBean
import com.dl.huanle.voice.change.R
import com.dl.huanle.voice.utils.floatwindow.FloatCollectionVoiceAdapter
import com.dl.huanle.voice.utils.floatwindow.MinFloatWindowDelegate
import com.sdk.globals.payment.bean.BaseItemBean
import org.json.JSONArray
import org.json.JSONException

class AdStateManager(
    private val context: Context,
    private val hostView: MinFloatWindowDelegate,
    private val childView: ViewGroup
) {
    /**
     * Replaced on every updateView call and read only when a timer fires, so a timer started
     * before refresh acts on the newest adapter.
     */
    private var adapter: FloatCollectionVoiceAdapter? = null
    /**
     * Holds the bean from the latest onPlayReady until a countdown ends; a second onPlayReady
     * before then overwrites it, and the first onFinish prepares that newer bean.
     */
    private var pendingBean: VoiceTypeDetailItemBean? =null

    fun applyPendingBean() {
        pendingBean ?: return
        adapter?.prepareAudio(pendingBean!!)
        pendingBean = null
    }

    fun refresh() {
        updateView()
    }

    fun updateView() {
        childView.findViewById<View>(R.id.voice_float_max_pack_up_window_btn)
            .setOnClickListener { hostView.showPanel(1) }

        childView.findViewById<View>(R.id.voice_float_max_delay_back)
            .setOnClickListener {
                hostView.showPanel(2)
                adapter?.stopPlayback()
            }
        val rlCollection = childView.findViewById<RecyclerView>(R.id.voice_float_max_delay_rl)
        val jsonString = VoiceTypeCache.getJson()
        val list = mutableListOf<BaseItemBean>()
        // An empty cache returns here after the buttons are wired, so adapter stays null, or keeps
        // the previous adapter on refresh.
        if (TextUtils.isEmpty(jsonString)) {
            return
        }
        try {
            val arrays = JSONArray(jsonString)
            val arrayCount = arrays.length()
            for (i in 0 until arrayCount) {
                // Each array element must itself be a JSON string holding one bean, which
                // JsonUtils parses a second time; null results are skipped.
                val bean: VoiceTypeDetailItemBean? = JsonUtils.fromJson(arrays.get(i) as String, VoiceTypeDetailItemBean::class.java)
                if (bean != null) {
                    bean.setClickState(1)
                    list.add(bean)
                }
            }

        } catch (e: JSONException) {
            // A malformed array stops the loop, but beans parsed before the error are still shown.
            e.printStackTrace()
        }
        adapter =FloatCollectionVoiceAdapter(list)
        adapter?.setListener(object : FloatCollectionVoiceAdapter.ItemPlayListener{
            override fun onPlayReady(bean: VoiceTypeDetailItemBean, time: Int) {
                pendingBean = bean
                startCountDown(time)
            }
        })
        rlCollection.adapter = adapter
        rlCollection.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    }

    private fun startCountDown(time: Int) {
        val rootView = childView.findViewById<View>(R.id.voice_float_count_down_root)
        val rootBg = childView.findViewById<View>(R.id.voice_float_count_down_root_bg)
        rootView.visibility = View.VISIBLE
        rootBg.visibility = View.VISIBLE

        val showTime = if (time < 10) "$time" else time.toString()

        adapter?.setBusy(true)

        val countView = childView.findViewById<View>(R.id.voice_float_count_down_tv) as TextView
        countView.text = showTime

        // Example: time 5 runs 5000 ms with a tick every 1000 ms.
        object :CountDownTimer((time * 1000).toLong(), 1000L) {
            override fun onFinish() {
                adapter?.setBusy(false)
                applyPendingBean()
                val nowView = childView.findViewById<View>(R.id.voice_float_count_down_tv) as TextView
                nowView.text = StringDecoder.decode("")
                rootView.visibility = View.GONE
                rootBg.visibility = View.GONE
            }
            override fun onTick(millisUntilFinished: Long) {
                adapter?.setBusy(true)
                // remaining seconds, rounded up
                val strTime: String = Math.ceil((millisUntilFinished * 1.0f / 1000).toDouble()).toFloat().toInt().toString()
                val strCountDown = if (strTime.toInt() < 10) "$strTime" else strTime
                val countDown = childView.findViewById<View>(R.id.voice_float_count_down_tv) as TextView
                countDown.text = strCountDown
            }
        }.start()
    }

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so adapter and
     * pendingBean are already null here; above them, their initializers would wipe the adapter
     * built by updateView.
     */
    init {
        updateView()
    }
}
