/*
 * Lists audio clips in a floating window and plays one when its row is tapped. A tap stops current
 * playback, restarts the host's countdown and marks the row as selected. After a delay, it plays
 * the path stored on the row's tvVoice tag. Each holder's PlaybackListener, created in
 * onCreateViewHolder, writes the adapter's selectedPosition, which onBindViewHolder turns into a
 * pause or play icon. Once playback is prepared or fails, the host is told and the selection goes
 * back to -1.
 */
package com.dl.huanle.voice.utils.floatwindow

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.device.util.DebugLog
import app.reflect.StringResources
import app.ads.util.AudioPlayer
import app.lifecycle.FloatMaxWindow
import app.lifecycle.formatDuration
import com.dl.huanle.voice.change.R
import com.dl.huanle.voice.change.databinding.ItemFloatWindowVoiceBinding
import java.util.LinkedList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FloatWindowAdapter(val host: FloatMaxWindow.CountdownListener) : RecyclerView.Adapter<FloatWindowAdapter.VoiceViewHolder>() {
    /**
     * -1 matches no row index, so every row shows the play icon.
     */
    private var selectedPosition = -1
    private val items = LinkedList<AudioAttribute>()
    /**
     * Fixed at 3 and handed to each holder when it is created, so a tap waits 3 × 1000L = 3000 ms
     * before playback.
     */
    private var delaySeconds: Int = 3
    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Copies the given list into the adapter's own list; selectedPosition is left as it was.
     */
    fun setItems(items: List<AudioAttribute>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    class VoiceViewHolder(private val binding: ItemFloatWindowVoiceBinding, private val delaySeconds: Int, private val host: FloatMaxWindow.CountdownListener, private val listener: PlaybackListener) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Per holder, so cancelling it only drops a pending play started from this row.
         */
        private var playJob: Job? = null

        init {
            binding.root.setOnClickListener {
                // Stop whatever is playing, then play this item once the delay has passed
                AudioPlayer.getInstance().release()
                playJob?.cancel()
                host.onCountdownRestart()
                playJob = GlobalScope.launch(Dispatchers.IO) {
                    // Runs on the IO thread; the listener switches to Main itself before touching
                    // adapter state.
                    listener.onPlayStarted(adapterPosition)
                    delay(delaySeconds * 1000L)
                    withContext(Dispatchers.Main) {
                        DebugLog.debugIfValid(StringResources.decode(""), StringResources.decode("") + (binding.tvVoice.tag as String))
                        AudioPlayer.getInstance().play(binding.tvVoice.tag as String, object : AudioPlayer.PlayerCallback {
                            override fun onPrepared(int: Int) {
                                // onComplete does nothing, so the selection is cleared here, as
                                // soon as playback is prepared, not when it ends.
                                host.onCountdownChanged()
                                listener.reset()
                            }

                            override fun onComplete() {
                            }

                            override fun onFailure() {
                                host.onCountdownChanged()
                                listener.reset()
                            }

                        })
                    }
                }
            }
        }

        fun bind(attribute: AudioAttribute, isSelected: Boolean) {
            binding.tvVoice.text = attribute.mName
            binding.tvDuration.text = formatDuration(attribute.time)
            // The click handler reads this tag, so it plays the clip last bound to this holder.
            binding.tvVoice.tag = attribute.path
            if (isSelected) {
                binding.imgIc.setImageResource(R.drawable.ic_pause_20dp)
            } else {
                binding.imgIc.setImageResource(R.drawable.ic_play_arrow_20dp)
            }
        }
    }

    interface PlaybackListener {
        fun onPlayStarted(position: Int)
        fun reset()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VoiceViewHolder {
        val binding = ItemFloatWindowVoiceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VoiceViewHolder(
            binding,
            delaySeconds,
            host,
            object : PlaybackListener {
                override fun onPlayStarted(position: Int) {
                    // Posted to Main because onPlayStarted is called from the IO coroutine;
                    // notifyDataSetChanged rebinds every row so the icons follow the new
                    // selection.
                    GlobalScope.launch(Dispatchers.Main) {
                        selectedPosition = position
                        notifyDataSetChanged()
                    }

                }

                override fun reset() {
                    GlobalScope.launch(Dispatchers.Main) {
                        selectedPosition = -1
                        notifyDataSetChanged()
                    }
                }
            }
        )
    }

    override fun onBindViewHolder(holder: VoiceViewHolder, position: Int) {
        holder.bind(items[position], selectedPosition == position)
    }
}
