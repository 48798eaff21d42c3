/*
 * Lists recorded voice files from a storage directory in a floating panel and plays a chosen one
 * only after an on-screen countdown ends. Construction calls initViews, which wires the collapse
 * and back buttons to the host delegate, then scans the directory on a pool thread and posts a
 * freshly built adapter back through a Handler. When the adapter reports a play request, the bean
 * waits in selectedBean while showCountDown locks clicks and ticks down. On finish,
 * commitSelectedBean passes that bean to the adapter's play and clears it.
 */
package app.lifecycle

import android.content.Context
import android.media.MediaPlayer
import android.os.CountDownTimer
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dl.huanle.voice.adapter.FloatMineVoiceAdapter
import com.dl.huanle.voice.bean.MineVoiceInfoBean
import com.dl.huanle.voice.change.R
import com.dl.huanle.voice.utils.floatwindow.MinFloatWindowDelegate
import com.sdk.globals.payment.bean.BaseItemBean

import java.io.File

import app.ads.util.StoragePaths
import app.device.util.ThreadPoolManager
import app.util.strings.StringDecoder
import app.voice.presenter.MineVoiceListPresenter


class MineVoiceFloatPanel(private val context: Context, private val hostView: MinFloatWindowDelegate, private val childView: ViewGroup) {

    private var adapter: FloatMineVoiceAdapter? = null
    private var selectedBean: MineVoiceInfoBean? = null

    init {
        initViews()
    }

    fun commitSelectedBean() {
        // The pending bean is played at most once, because it is cleared right after, so a later
        // commit with no new selection does nothing.
        selectedBean?.let { adapter?.play(it) }
        selectedBean = null
    }

    fun initViews() {
        // This Handler binds to the looper of the thread calling initViews, so the posted list
        // setup runs on that thread, normally the main one.
        val handler = Handler()
        val mRv = childView!!.findViewById<View>(R.id.voice_float_max_mine_voice_rl) as RecyclerView
        childView!!.findViewById<View>(R.id.voice_float_mine_pack_up_window_btn)
                .setOnClickListener { hostView!!.showPanel(1) }
        childView!!.findViewById<View>(R.id.voice_float_max_delay_back)
                .setOnClickListener {
                    hostView!!.showPanel(2)
                    // Stops any playing audio as the panel switches away, so sound does not go on
                    // behind the other panel.
                    if(adapter != null) adapter!!.stopPlayback()
                }

        ThreadPoolManager.getInstance().execute {
            val dirPath = StoragePaths.getSubDirPath()
            val targetDir = File(dirPath)
            val files = targetDir.listFiles()
            // If the directory is missing (listFiles gives null) or empty, no adapter is built and
            // the list keeps whatever it showed before.
            if (files == null || files.size == 0) return@execute
            val voiceInfoBeans: MutableList<BaseItemBean> = ArrayList()
            for (file in files) {
                val filePath = file.absolutePath
                if (filePath.contains(StringDecoder.decode(""))) {
                    val normalizedPath: String = file.name
                    MineVoiceListPresenter.normalizePath(normalizedPath)
                    val bean = MineVoiceInfoBean(normalizedPath, filePath)
                    // Each matching file is opened with MediaPlayer on the pool thread, so the
                    // scan takes longer as more files are present.
                    bean.setDuration(measureDuration(filePath).toLong())
                    voiceInfoBeans.add(bean)
                }
            }
            handler.post(object : Runnable {
                override fun run() {
                    // Reverses the order in which listFiles returned the files before display.
                    voiceInfoBeans.reverse()

                    // Every call builds a new adapter and listener, so refresh replaces the
                    // previous adapter and its state.
                    adapter = FloatMineVoiceAdapter(voiceInfoBeans)
                    adapter?.setListener(object : FloatMineVoiceAdapter.OnItemPlayListener {
                        override fun onPlay(bean: MineVoiceInfoBean?, seconds: Int) {
                            // onPlay does not start audio itself; it stores the bean and starts
                            // the countdown whose onFinish plays it.
                            selectedBean = bean
                            showCountDown(seconds)
                        }
                    })

                    mRv.setAdapter(adapter)
                    mRv.setLayoutManager(LinearLayoutManager(context, RecyclerView.VERTICAL, false))
                }
            })
        }
    }

    /**
     * 刷新列表
     */
    fun refresh() {
        // Re-runs the full setup, so the click listeners are registered again and the directory is
        // rescanned.
        initViews()
    }

    /**
     * 测量对应语音的时长（秒）
     */
    fun measureDuration(path: String?): Int {
        try {
            val player = MediaPlayer()
            player.setDataSource(path)
            player.prepare()
            val duration = player.getDuration()
            player.release()
            return Math.ceil((duration / 1000 * 1.0f).toDouble()).toInt()
        } catch (e: Exception) {
            // Any failure to open or prepare the file gives 0, and that file still gets a bean in
            // the list.
            return 0
        }
    }

    fun showCountDown(count: Int) {
        val mCountDownLayout = childView!!.findViewById<View>(R.id.voice_float_count_down_root)
        mCountDownLayout.setVisibility(View.VISIBLE)
        var displayText = count.toString()
        if (count < 10) {
            displayText = "" + count
        }

        // Clicks are locked before the timer starts so that no other item can be chosen during the
        // countdown, and onTick locks them again on every second.
        adapter?.setClickLocked(true)

        var mTextCountDown = childView!!.findViewById<View>(R.id.voice_float_count_down_tv) as TextView
        mTextCountDown.setText(displayText)

        val countDownTimer: CountDownTimer = object : CountDownTimer((count * 1000).toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                adapter?.setClickLocked(true)
                // Rounds the remaining time up to whole seconds. For example, 2400 ms left shows 3
                // and 900 ms left shows 1.
                var currentCount = Math.ceil((millisUntilFinished * 1.0f / 1000).toDouble()).toFloat().toInt()
                var displayText = currentCount.toString()
                if (currentCount < 10) {
                    displayText = "" + currentCount
                }
                var mTextCountDown = childView!!.findViewById<View>(R.id.voice_float_count_down_tv) as TextView
                mTextCountDown.setText(displayText)
            }

            override fun onFinish() {
                adapter?.setClickLocked(false)

                // Clicks are unlocked first, then the held bean is played, then the countdown view
                // is cleared and hidden.
                commitSelectedBean()

                var mTextCountDown = childView!!.findViewById<View>(R.id.voice_float_count_down_tv) as TextView
                mTextCountDown.setText(StringDecoder.decode(""))
                mCountDownLayout.setVisibility(View.GONE)
            }
        }
        countDownTimer.start()
    }
}
