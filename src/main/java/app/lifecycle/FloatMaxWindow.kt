/*
 * Runs the expanded floating window. It binds the window's buttons and stat labels inside a given
 * root view, forwards panel switches to the delegate by number, and feeds audio attribute lists to
 * a FloatWindowAdapter. Each list is loaded once on an IO coroutine, stored in a field and pushed
 * to the adapter on the main thread; later requests reuse the stored list. A countdown label
 * starts at 3 and is restarted through the adapter's CountdownListener callbacks.
 */
package app.lifecycle

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ads.util.SharedPrefsHelper
import app.ads.util.VoiceTypeCache
import app.device.util.AppUtils
import app.device.util.DebugLog
import app.device.util.StatisticsHelper
import app.startup.AppInitializer
import app.util.strings.StringDecoder
import com.dl.huanle.voice.change.R
import com.dl.huanle.voice.ui.service.ProcessProtectService
import com.dl.huanle.voice.utils.floatwindow.AudioAttribute
import com.dl.huanle.voice.utils.floatwindow.FloatWindowAdapter
import com.dl.huanle.voice.utils.floatwindow.MinFloatWindowDelegate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FloatMaxWindow(
    private val context: Context,
    private val delegate: MinFloatWindowDelegate,
    rootView: ViewGroup
) {

    private val rootView: ViewGroup = rootView
    private var countdownView: TextView? = null
    private var countdownJob: Job? = null
    /**
     * Only init sets this field. restartCountdown counts down a local copy, so every restart
     * begins from the same value.
     */
    private var countdown: Int = 0
    private lateinit var adapter: FloatWindowAdapter
    /**
     * Null until the first default-state load. The list is assigned before its async fill
     * finishes, so a repeat call in between pushes the list as it stands.
     */
    private var cachedAttributes: ArrayList<AudioAttribute>? = null

    /**
     * Same load-once scheme as cachedAttributes, used for action 1.
     */
    private var audioAttributes: ArrayList<AudioAttribute>? = null

    init {
        rootView.findViewById<View>(R.id.voice_float_max_enter_app_btn).setOnClickListener {
            AppUtils.restartApp(context)
        }
        countdownView = rootView.findViewById(R.id.float_window_countdown)
        rootView.findViewById<View>(R.id.voice_float_max_mine_vchange_ll).setOnClickListener {
            delegate.showPanel(6)
        }
        rootView.findViewById<View>(R.id.voice_float_max_delay_ll).setOnClickListener {
            delegate.showPanel(3)
        }
        rootView.findViewById<View>(R.id.voice_float_max_mine_voice_ll).setOnClickListener {
            delegate.showPanel(4)
        }
        rootView.findViewById<View>(R.id.voice_float_max_mine_collect_ll).setOnClickListener {
            delegate.showPanel(5)
        }
        // Shown at once, so the label has a value before any countdown runs.
        countdown = 3
        countdownView!!.text = countdown.toString()

        // setupAdapter has to run first because adapter is lateinit and every load path ends in
        // pushAttributesToAdapter.
        setupAdapter()
        showDefaultState()
        updateStats()
        bindWindowButtons()
    }

    private fun setupAdapter() {
        // The adapter reports back through these callbacks. onCountdownChanged rewrites the label
        // from the countdown field, and onCountdownRestart starts a new countdown.
        adapter = FloatWindowAdapter(object : CountdownListener {
            override fun onCountdownChanged() {
                countdownView!!.text = countdown.toString()
            }

            override fun onCountdownRestart() {
                restartCountdown()
            }
        })
    }

    fun showDefaultState() {
        dispatchAction(0)
    }

    /**
     * Codes 0, 1 and 2 are routed as below. Any other value does nothing.
     */
    private fun dispatchAction(action: Int) {
        when (action) {
            2 -> onMaxIdle()
            0 -> loadAttributes()
            1 -> loadAudioAttributes()
        }
    }

    private fun loadAttributes() {
        if (cachedAttributes == null) {
            cachedAttributes = ArrayList()
            // The loader is called on an IO thread, and its result is appended to the cached list.
            loadAttributesInto(cachedAttributes!!, object : () -> List<AudioAttribute> {
                override fun invoke(): MutableList<AudioAttribute> {
                    return mutableListOf()
                }
            })
        } else {
            pushAttributesToAdapter(cachedAttributes!!)
        }
    }

    private fun loadAudioAttributes() {
        if (audioAttributes == null) {
            audioAttributes = ArrayList()
            // Work starts on IO, then switches to Main, because the adapter and views must be
            // touched on the main thread.
            GlobalScope.launch(Dispatchers.IO) {
                var cached: ArrayList<AudioAttribute> = ArrayList<AudioAttribute>()

                withContext(Dispatchers.Main) {
                    audioAttributes!!.addAll(cached)
                    DebugLog.debugIfValid(StringDecoder.decode(""), cached.toString())
                    pushAttributesToAdapter(audioAttributes!!)
                }
            }

        } else {
            pushAttributesToAdapter(audioAttributes!!)
        }
    }

    /**
     * addAll runs on the IO thread, while the adapter update runs on Main.
     */
    private fun loadAttributesInto(list: ArrayList<AudioAttribute>, loader: () -> List<AudioAttribute>) {
        GlobalScope.launch(Dispatchers.IO) {
            val cached = loader()
            list.addAll(cached)
            withContext(Dispatchers.Main) { pushAttributesToAdapter(list) }
        }
    }

    private fun pushAttributesToAdapter(list: List<AudioAttribute>) {
        adapter.setItems(list)
    }

    /**
     * A count of 0 hides the label and starts nothing. A negative count leaves the label visible
     * and also returns early.
     */
    fun restartCountdown() {
        if (countdown == 0) {
            countdownView!!.visibility = View.GONE
            return
        }
        countdownView!!.visibility = View.VISIBLE
        var countdownVal = countdown
        if (countdownVal <= 0) {
            return
        }
        // Cancels the earlier job so that only one loop writes to the label, then resets the text
        // to the start value.
        if (countdownJob != null && !countdownJob!!.isCancelled) {
            try {
                countdownJob!!.cancel()
                Log.d(StringDecoder.decode(""), StringDecoder.decode(""))
                countdownView!!.text = countdown.toString()
            } catch (e: Exception) {
                DebugLog.debugIfValid(StringDecoder.decode(""), Log.getStackTraceString(e))
            }
        }
        // Counts down once per second, then hides the countdown view.
        countdownJob = GlobalScope.launch(Dispatchers.IO) {
            // The range is fixed when the loop starts, so decrementing countdownVal does not
            // shorten it. With 3, the loop runs four times, one second apart, before the label is
            // made invisible.
            for (i in 0..countdownVal) {
                countdownVal--
                delay(1000)
                withContext(Dispatchers.Main) {
                    try {
                        if (countdownView != null) {
                            Log.d(StringDecoder.decode(""), countdownVal.toString())
                            countdownView!!.text = countdownVal.toString()
                        }
                    } catch (e: Exception) {
                        DebugLog.debugIfValid(StringDecoder.decode(""), Log.getStackTraceString(e))
                    }
                }
            }
            withContext(Dispatchers.Main) { countdownView!!.visibility = View.INVISIBLE }
        }
    }

    private fun onMaxIdle() {}

    @SuppressLint("")
    fun updateStats() {
        val delayTitleView = rootView.findViewById<TextView>(R.id.voice_float_max_delay_tv)
        // Read through the AppInitializer context rather than the constructor's. When the key is
        // absent, the default is 2.
        var currentDelay =
            SharedPrefsHelper.getInstance(AppInitializer.getInstance().context)
                .getInt(StringDecoder.decode(""), 2)
        // -1 is handled as a separate case with its own text. Any other value is shown between a
        // prefix and a suffix.
        if (currentDelay == -1) {
            delayTitleView.text = StringDecoder.decode("")
        } else {
            delayTitleView.text =
                StringDecoder.decode("") + currentDelay + StringDecoder.decode("")
        }

        val totalSegments = rootView.findViewById<TextView>(R.id.voice_float_max_mine_voice_number_tv)
        // The number of cached files and VoiceTypeCache's count fill the two counter labels.
        totalSegments.text = "" + VoiceTypeCache.countCachedFiles() + ""
        val collectTotalSegments = rootView.findViewById<TextView>(R.id.voice_float_max_mine_collect_number_tv)
        collectTotalSegments.text =
            "" + VoiceTypeCache.getCount() + ""

    }

    private fun bindWindowButtons() {
        rootView.findViewById<View>(R.id.voice_float_max_pack_up_window_btn).setOnClickListener {
            StatisticsHelper.event(StringDecoder.decode(""), StringDecoder.decode(""))
            delegate.showPanel(1)
        }
        rootView.findViewById<View>(R.id.voice_float_max_finish_window_ll).setOnClickListener {
            // The foreground monitor is updated before the service stops and the window hides.
            // With session info it forces the foreground flag; otherwise it marks the background
            // as handled.
            if (AppUtils.hasSessionInfo(rootView.context)) {
                ForegroundMonitor.getInstance().setForceForeground(true)
            } else {
                ForegroundMonitor.getInstance().markBackgroundHandled()
            }
            StatisticsHelper.event(StringDecoder.decode(""), StringDecoder.decode(""))

            ProcessProtectService.stop(AppInitializer.getInstance().context)
            FloatWindowManager.getInstance().hide()
        }
    }

    /**
     * Implemented in setupAdapter and handed to FloatWindowAdapter.
     */
    interface CountdownListener {
        fun onCountdownChanged()

        fun onCountdownRestart()
    }

}
