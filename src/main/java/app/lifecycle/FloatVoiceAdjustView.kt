/*
 * Shows a floating-window panel that lists adjustable sounds, counts down after one is picked and
 * reports the outcome of saving. The view creates a VoiceAdjustPresenter for itself and asks it
 * for the sound list, and the presenter answers through the VoiceAdjustView callbacks. When a list
 * arrives, showSoundList builds a three-column grid. The adapter's onAdjustEnd then stores the
 * chosen sound and starts a countdown whose end hands that sound to the presenter via
 * clearSelection. onLoadStart starts an animated status label that onPlayResult cancels and then
 * hides.
 */
package app.lifecycle

import android.content.Context
import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.util.SoundAdjustCallback
import app.ads.util.SharedPrefsHelper
import app.device.util.DebouncedClickListener
import app.device.util.DebugLog
import app.device.util.ToastUtil
import app.logging.CountDownTimer2
import app.logging.TaskScheduler
import app.startup.AppInitializer
import app.util.strings.StringDecoder
import com.dl.huanle.voice.bean.VoiceAdjustPersonSoundListBean
import com.dl.huanle.voice.change.R
import com.dl.huanle.voice.utils.floatwindow.FloatVoiceAdjustPrAdapter
import com.dl.huanle.voice.utils.floatwindow.MinFloatWindowDelegate
import com.sdk.globals.payment.bean.BaseItemBean
import kotlin.math.ceil

class FloatVoiceAdjustView(private val context: Context, private val hostView: MinFloatWindowDelegate, private val childView: ViewGroup) : VoiceAdjustView {
    /**
     * These lateinit views are assigned only in the first bindViews pass, so reading them before
     * that throws.
     */
    lateinit var recyclerView: RecyclerView
    lateinit var progressText: TextView
    lateinit var saveStateView: TextView
    /**
     * Ensures views are looked up and listeners attached once, while later bindViews calls only
     * reload the list and hide the progress text.
     */
    private var initialized = false
    var adapter: FloatVoiceAdjustPrAdapter? = null
    var presenter: VoiceAdjustPresenter? = null
    /**
     * Set by the adapter's onAdjustEnd callback, then consumed and reset to null by
     * clearSelection.
     */
    var selectedSound: VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean? = null

    /**
     * Running bindViews here means the presenter exists and a list request is sent as soon as the
     * view is built.
     */
    init {
        bindViews()
    }

    fun refreshViews() {
        bindViews()
    }

    override fun hideLoading() {
        progressText.visibility = View.GONE
    }

    fun bindViews() {
        // The presenter is created once and reused by every later refreshViews call.
        if (this.presenter == null) {
            this.presenter = VoiceAdjustPresenter(this)
        }
        this.presenter?.loadSoundList()
        if (this.initialized) {
            this.progressText.visibility = View.GONE
            return
        }
        this.initialized = true
        // The back and chonglu buttons do the same thing: stop playback, then ask the host to show
        // panel 6.
        this.childView.findViewById<View>(R.id.voice_float_max_delay_back).setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(view: View?) {
                this@FloatVoiceAdjustView.presenter?.stopPlaying()
                this@FloatVoiceAdjustView.hostView.showPanel(6)
            }
        })
        this.childView.findViewById<View>(R.id.float_change_record_yuansheng).setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(view: View?) {
                // Selects the adapter's first item, position 0.
                this@FloatVoiceAdjustView.adapter?.setSelectedPosition(0)
            }
        })
        this.childView.findViewById<View>(R.id.float_change_record_chonglu).setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(view: View?) {
                this@FloatVoiceAdjustView.presenter?.stopPlaying()
                this@FloatVoiceAdjustView.hostView.showPanel(6)
            }
        })
        this.childView.findViewById<View>(R.id.float_change_record_save).setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(view: View?) {
                // Nothing is sent when the adapter is missing or has no selected item.
                val selectedItem: VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean? = this@FloatVoiceAdjustView.adapter?.selectedItem
                if (selectedItem != null) {
                    this@FloatVoiceAdjustView.presenter?.selectSound(selectedItem)
                }
            }
        })
        this.recyclerView = this.childView.findViewById(R.id.voice_float_change_record_rlv)
        this.saveStateView = this.childView.findViewById(R.id.voice_float_change_record_save_state)
        this.progressText = this.childView.findViewById(R.id.voice_float_max_record_change_progress_tv)
        this.progressText.visibility = View.GONE
        // Swallow clicks on the save state label
        this.saveStateView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
            }
        })
    }

    /**
     * The early return makes a second call a no-op, so the presenter is told about each stored
     * sound at most once.
     */
    fun clearSelection() {
        val sound = this.selectedSound ?: return
        this.presenter?.onSoundClicked(sound)
        this.selectedSound = null
    }

    fun startCountDown(countDown: Int) {
        // A zero or negative count skips the timer and hands the sound to the presenter at once.
        if (countDown <= 0) {
            clearSelection()
            return
        }
        val countDownRoot: View = this.childView.findViewById(R.id.voice_float_count_down_root)
        countDownRoot.visibility = View.VISIBLE
        // Giving the overlay a click listener makes it consume taps, so controls behind it do not
        // react during the countdown.
        countDownRoot.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(view: View?) {
                //do nothing
            }
        })
        // Shows the starting count in seconds, e.g. 2 displays "2".
        var minute: String = countDown.toString()
        if (countDown < 10) {
            minute = "" + countDown
        }
        (this.childView.findViewById<View>(R.id.voice_float_count_down_tv) as TextView).text = minute
        // Seconds become milliseconds for the timer, e.g. 2 gives a 2000 ms run with a tick every
        // 1000 ms.
        object : CountDownTimer((countDown * 1000).toLong(), 1000) {
            override fun onTick(time: Long) {
                // Remaining milliseconds are rounded up to whole seconds, e.g. 1999 ms gives
                // 1.999, which shows as 2.
                val minute = ceil((time * 1.0f / 1000).toDouble()).toFloat().toInt()
                var minute2: String = minute.toString()
                if (minute < 10) {
                    minute2 = "" + minute
                }
                (this@FloatVoiceAdjustView.childView.findViewById<View>(R.id.voice_float_count_down_tv) as TextView).text = minute2
            }

            /**
             * The selection is handed off before the overlay is hidden, so the presenter hears
             * about the sound once the count reaches its end.
             */
            override fun onFinish() {
                this@FloatVoiceAdjustView.clearSelection()
                (this@FloatVoiceAdjustView.childView.findViewById<View>(R.id.voice_float_count_down_tv) as TextView).text = StringDecoder.decode("")
                countDownRoot.visibility = View.GONE
            }
        }.start()
    }

    override fun onLoadStart() {
        // The first constructor argument is the same number onPlayResult passes to cancel, which
        // is how this repeating label update is stopped.
        TaskScheduler.getInstance().schedule(object : CountDownTimer2(17887, 99999, 300) {
            var tickCount = 0
            override fun onTick(j: Long) {
                val i = this.tickCount
                // The suffix cycles with the tick count, e.g. ticks 0, 1, 2 and 3 use the first,
                // second, third and then the first suffix again.
                val str = if (i % 3 == 0) {
                    StringDecoder.decode("")
                } else if (i % 3 == 1) {
                    StringDecoder.decode("")
                } else if (i % 3 == 2) {
                    StringDecoder.decode("")
                } else {
                    ""
                }
                // Incremented after the suffix is chosen so the next tick moves to the next
                // suffix.
                this.tickCount++
                this@FloatVoiceAdjustView.saveStateView.text = StringDecoder.decode("") + str
            }

            override fun onFinish() {
            }
        })
        this.saveStateView.visibility = View.VISIBLE
    }

    override fun showSoundList(list: List<BaseItemBean>?) {
        DebugLog.debug(StringDecoder.decode("") + list?.size)
        // A new adapter replaces the old one on every list delivery, which drops any selection
        // held by the previous adapter.
        this.adapter = FloatVoiceAdjustPrAdapter(list)
        this.adapter?.setListener(object : SoundAdjustCallback() {
            // Stops playback, remembers the sound and starts a countdown whose length is read from
            // shared preferences, falling back to 2 seconds when no value is stored.
            override fun onAdjustEnd(soundId: Int, info: VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean?) {
                super.onAdjustEnd(soundId, info)
                this@FloatVoiceAdjustView.presenter?.stopPlaying()
                DebugLog.debug(StringDecoder.decode("") + info)
                this@FloatVoiceAdjustView.selectedSound = info
                this@FloatVoiceAdjustView.startCountDown(SharedPrefsHelper.getInstance(AppInitializer.getInstance().context).getInt(StringDecoder.decode(""), 2))
            }
        })
        // The grid layout manager is set again on every delivery, with three columns.
        this.recyclerView.layoutManager = GridLayoutManager(this.context, 3)
        this.recyclerView.adapter = this.adapter
    }

    /**
     * Shows the progress text with the given message, and hideLoading hides it again.
     */
    override fun setLoadingState(text: String?, enabled: Boolean) {
        this.progressText.visibility = View.VISIBLE
        this.progressText.text = text
    }

    override fun onPlayResult(success: Boolean) {
        // On failure the status label is hidden right away, while on success it shows a final
        // message and hides after 1500 ms.
        if (!success) {
            this.saveStateView.visibility = View.GONE
        }
        if (success) {
            ToastUtil.showAlternate(StringDecoder.decode(""))
        } else {
            ToastUtil.showAlternate(StringDecoder.decode(""))
        }
        // Stops the animated label from onLoadStart whatever the outcome, so it cannot overwrite
        // the final text set below.
        TaskScheduler.getInstance().cancel(17887)
        if (success) {
            this.saveStateView.text = StringDecoder.decode("")
            this.saveStateView.postDelayed(object : Runnable {
                override fun run() {
                    this@FloatVoiceAdjustView.saveStateView.visibility = View.GONE
                }
            }, 1500L)
        }
    }
}
