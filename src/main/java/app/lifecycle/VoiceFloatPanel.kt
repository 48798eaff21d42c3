/*
 * Drives the recording panel of the floating window. A long press on the button releases the
 * shared audio player and calls dispatchState on a RecordTimer, which receives this panel as its
 * listener. A press change stops recording, either at once with false or 200 ms later with true.
 * The timer's callbacks update the elapsed-time text, the tip text and the button background.
 * initViews runs from the constructor and again from refreshViews: the first run creates the
 * timer, and later runs call stopRecording(false) on it before looking up the views and rebinding
 * the listeners.
 */
package app.lifecycle

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.reflect.StringResources.StringDecoder
import app.device.util.DebugLog
import app.device.util.ToastUtil
import app.ads.util.AudioPlayer
import com.dl.huanle.voice.adapter.FloatMineVoiceAdapter
import com.dl.huanle.voice.change.R
import com.dl.huanle.voice.ui.view.LongClickButton
import com.dl.huanle.voice.utils.floatwindow.MinFloatWindowDelegate

class VoiceFloatPanel  : VoicePlaybackListener {
    val hostView: MinFloatWindowDelegate
    val childView: ViewGroup
    /**
     * The lateinit views are assigned in initViews, which the constructor runs, so the callbacks
     * can use them afterwards.
     */
    private lateinit var longClickButton: LongClickButton
    private lateinit var recordTimeText: TextView
    private lateinit var tipText: TextView

    /**
     * The field is exposed to Java as a plain public field, without accessors.
     */
    @JvmField
    var recordTimer: RecordTimer? = null
    private var adapter: FloatMineVoiceAdapter? = null

    constructor(context: Context, hostView: MinFloatWindowDelegate, childView: ViewGroup) {
        this.childView = childView
        this.hostView = hostView
        initViews()
    }

    /**
     * Playback is released before recording starts, and the button switches to its pressed
     * background. The true result is what shouldIntercept reports to LongClickButton.
     */
    fun onLongClick(): Boolean {
        DebugLog.debug(StringDecoder.decode(""))
        AudioPlayer.getInstance().release()
        DebugLog.debug(StringDecoder.decode(""))
        tipText.text = StringDecoder.decode("")

        longClickButton.setBackgroundResource(R.drawable.voice_shape_dialog_voice_drift_voice_long_click_reply)
        if (recordTimer != null) {
            recordTimer!!.dispatchState()
        }
        return true
    }

    fun bindLongClickListener() {
        longClickButton.setListener(object : LongClickButton.LongClickListener {
            override fun shouldIntercept(): Boolean {
                return onLongClick()
            }

            // Both branches first put back the idle background and tip text. A pressed state shows
            // a toast and calls stopRecording(false) at once. A released state calls
            // stopRecording(true) after 200 ms, checking the timer again when that runs.
            override fun onPressChanged(pressed: Boolean) {
                longClickButton.setBackgroundResource(R.drawable.voice_shape_dialog_voice_drift_bottle_pick_result_reply)
                tipText.text = StringDecoder.decode("")
                if (pressed) {
                    ToastUtil.showAlternate(StringDecoder.decode(""))
                    if (recordTimer != null) {
                        recordTimer!!.stopRecording(false)
                    }
                } else {
                    longClickButton.postDelayed(object : Runnable {
                        override fun run() {
                            if (recordTimer != null) {
                                recordTimer!!.stopRecording(true)
                            }
                        }
                    }, 200)
                }
            }
        })
    }
    private fun initViews() {
        // A timer created here survives refreshViews, so one panel keeps the same RecordTimer
        // across refreshes.
        if (recordTimer == null) {
            DebugLog.logDebug(StringDecoder.decode(""))
            recordTimer = RecordTimer(this)
        } else {
            DebugLog.logDebug(StringDecoder.decode(""))
            if (recordTimer != null) {
                recordTimer!!.stopRecording(false)
            }
        }
       
        var backToVoice =   childView.findViewById<View>(R.id.voice_float_max_pack_up_window_btn_voice_change)
        backToVoice.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                 hostView.showPanel(1)
            }
        })
        childView.findViewById<View>(R.id.voice_float_max_delay_back).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                hostView.showPanel(2)
                if (adapter != null) {
                    adapter!!.stopPlayback()
                }
            }
        })
        // These lookups must come before bindLongClickListener, because its callbacks use
        // longClickButton and tipText.
        longClickButton = childView.findViewById(R.id.voice_float_voice_change_long_click_root)
        recordTimeText = childView.findViewById(R.id.voice_float_voice_record_tv_time)
        tipText = childView.findViewById(R.id.voice_float_voice_chang_long_click_tv)
        bindLongClickListener()
    }

    /**
     * A null time leaves the text showing its last value.
     */
    override fun onRecordTime(timeText: String?) {
        if (timeText != null) {
            recordTimeText.text = timeText
        }
    }

    override fun onStart() {
    }

    fun refreshViews() {
        initViews()
    }

    override fun onStop() {
    }

    /**
     * A pause hands control to the host, which switches to panel 7.
     */
    override fun onPause() {
        hostView.showPanel(7)
    }

    override fun onFinish() {
    }

    /**
     * Restores the same idle background and tip text that onPressChanged sets.
     */
    override fun onProgress() {
        longClickButton.setBackgroundResource(R.drawable.voice_shape_dialog_voice_drift_bottle_pick_result_reply)
        tipText.text = StringDecoder.decode("")
    }
}
