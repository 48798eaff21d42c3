/*
 * Shows the user's saved voice clips in a list and plays one clip at a time through the shared
 * AudioPlayer singleton. A tap on a row goes through playItem, which stops any current playback
 * and marks the new row as selected. It then either passes the clip to the ItemPlayListener
 * together with a stored delay, or plays it at once. During playback a CountDownTimer updates the
 * bean's remaining seconds and redraws the list, so convert shows the live countdown. The timer,
 * the selected index and each bean's click state are shared by these paths and must stay in step.
 */
package com.dl.huanle.voice.utils.floatwindow;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dl.huanle.voice.bean.VoiceTypeDetailItemBean;
import com.dl.huanle.voice.change.R;
import com.sdk.globals.payment.bean.BaseItemBean;

import java.util.List;

import app.device.util.DebugLog;
import app.device.util.ToastUtil;
import app.startup.AppInitializer;
import app.ads.util.AudioPlayer;
import app.ads.util.FocusPrefs;
import app.ads.util.SharedPrefsHelper;
import app.util.strings.StringDecoder;

public class FloatCollectionVoiceAdapter extends BaseMultiItemQuickAdapter<BaseItemBean, BaseViewHolder> {
    /**
     * At most one countdown runs at a time. Each place that starts or stops playback cancels this
     * timer and sets it to null first.
     */
    public CountDownTimer timer;
    public ItemPlayListener listener;
    /**
     * Adapter index of the row whose clip is playing or queued, or -1 when no row is selected.
     */
    public int selectedPosition = -1;
    /**
     * While true, taps on rows are ignored. Set from outside through setBusy.
     */
    public boolean isBusy = false;

    public FloatCollectionVoiceAdapter(List<BaseItemBean> data) {
        super(data);
        addItemType(1, R.layout.voice_item_layout_float_mine_voice);
    }

    @Override
    public void convert(BaseViewHolder holder, BaseItemBean item) {
        // Click state 2 is the playing look (pause icon, remaining time, marquee name, coloured
        // background). Click state 1 is the idle look (start icon, full duration, no background).
        if (1 == item.getItemType()) {
            ImageView playIv = holder.getView(R.id.voice_item_float_mine_voice_play_iv);
            VoiceTypeDetailItemBean bean = (VoiceTypeDetailItemBean) item;
            if (bean.getClickState() == 2) {
                playIv.setImageResource(R.drawable.voice_float_mine_voice_pause);
            } else if (bean.getClickState() == 1) {
                playIv.setImageResource(R.drawable.voice_float_mine_voice_start);
            }
            TextView nameTv = holder.getView(R.id.voice_item_float_mine_voice_name_iv);
            nameTv.setText(bean.getName());
            holder.getView(R.id.voice_item_float_mine_voice_list_root)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (isBusy) {
                                return;
                            }
                            playItem(holder, bean);
                        }
                    });
            if (bean.getClickState() == 1) {
                nameTv.setTextColor(Color.parseColor(StringDecoder.decode("")));
                nameTv.setEllipsize(null);
                nameTv.setSelected(false);
                holder.setText(R.id.voice_item_float_mine_voice_count_down_tv,
                        formatTime(bean.getDuration()));
                holder.getView(R.id.voice_item_float_mine_voice_list_root).setBackground(null);
            } else {
                // The marquee setup is applied only once per view. Views that are already selected
                // skip it.
                if (!nameTv.isSelected()) {
                    nameTv.setSelected(true);
                    nameTv.setTextColor(Color.parseColor(StringDecoder.decode("")));
                    nameTv.setMarqueeRepeatLimit(Integer.MAX_VALUE);
                    nameTv.setFocusable(true);
                    nameTv.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                    nameTv.setSingleLine();
                    nameTv.setFocusableInTouchMode(true);
                    nameTv.setHorizontallyScrolling(true);
                }
                holder.getView(R.id.voice_item_float_mine_voice_list_root)
                        .setBackgroundColor(Color.parseColor(StringDecoder.decode("")));
                holder.setText(R.id.voice_item_float_mine_voice_count_down_tv,
                        formatTime(bean.getRemainTime()));
            }
        }
    }

    /**
     * Tapping the row that is already playing stops it. Tapping any other row moves the selection
     * there and starts or queues it.
     */
    public final void playItem(BaseViewHolder holder, VoiceTypeDetailItemBean bean) {
        ImageView playIv = holder.getView(R.id.voice_item_float_mine_voice_play_iv);
        DebugLog.debug(StringDecoder.decode("") + selectedPosition
                + StringDecoder.decode("") + holder.getAdapterPosition());
        // Cancelled before either branch, so a stopped or replaced clip never keeps counting down.
        cancelCountDown();
        if (selectedPosition == holder.getAdapterPosition()
                && bean.getClickState() == 2) {// （取消）正在播放中
            DebugLog.debug(StringDecoder.decode(""));
            bean.setClickState(1);
            bean.setRemainTime(0);
            playIv.setImageResource(R.drawable.voice_float_mine_voice_start);
            notifyItemChanged(selectedPosition);
            AudioPlayer.getInstance().release();
            return;
        }
        // The earlier row goes back to state 1 here, and the list redraw shows the change.
        if (selectedPosition != -1) {// （取消）选中其它正在播放中
            BaseItemBean itemData = getData().get(selectedPosition);
            if (itemData instanceof VoiceTypeDetailItemBean) {
                ((VoiceTypeDetailItemBean) itemData).setClickState(1);
                DebugLog.debugLong(StringDecoder.decode("") + bean);
            }
        }
        playIv.setImageResource(R.drawable.voice_float_mine_voice_start);
        bean.setClickState(2);
        selectedPosition = holder.getAdapterPosition();
        // The player is released before a new clip is started or handed to the listener, so two
        // clips never overlap.
        AudioPlayer.getInstance().release();// 尽可能先让播放器释放出来
        SharedPrefsHelper instance = SharedPrefsHelper.getInstance(AppInitializer.getInstance().getContext());
        // A stored delay defaults to 2. Any value except -1 hands playback to the listener, which
        // must be set by then. Only -1 plays the clip at once here.
        int delaySeconds = instance.getInt(StringDecoder.decode(""), 2);
        if (delaySeconds != -1) {
            listener.onPlayReady(bean, delaySeconds);
            return;
        }
        AudioPlayer.getInstance().play(bean.getUrl(), new AudioPlayer.PlayerCallback() {
            @Override
            public void onPrepared(int duration) {
                DebugLog.debugLong(StringDecoder.decode("") + duration);
                // The countdown treats duration as whole seconds.
                bean.setDuration(duration);
                bean.setRemainTime(duration);
                bean.setClickState(2);
                startCountDown(bean);
            }

            @Override
            public void onComplete() {
                DebugLog.debugLong(StringDecoder.decode("") + bean);
                FocusPrefs.incrementCounter();
                bean.setRemainTime(0);
                bean.setClickState(1);
                resetItemState(bean);
                selectedPosition = -1;
                // A full redraw updates both the finished row and any other row that changed
                // state.
                notifyDataSetChanged();
            }

            @Override
            public void onFailure() {
                ToastUtil.showAlternate(StringDecoder.decode(""));
            }
        });
    }

    /**
     * Plays a given clip with the same prepare and complete handling as immediate playback in
     * playItem, but without touching selectedPosition before it starts. A null bean is only
     * logged.
     */
    public void prepareAudio(VoiceTypeDetailItemBean voiceDetail) {
        if (voiceDetail == null) {
            DebugLog.debugLong(StringDecoder.decode("") + voiceDetail);
            return;
        }
        AudioPlayer.getInstance().play(voiceDetail.getUrl(), new AudioPlayer.PlayerCallback() {
            @Override
            public void onPrepared(int duration) {
                DebugLog.debugLong(StringDecoder.decode("") + duration);
                voiceDetail.setDuration(duration);
                voiceDetail.setRemainTime(duration);
                voiceDetail.setClickState(2);
                startCountDown(voiceDetail);
            }

            @Override
            public void onComplete() {
                DebugLog.debugLong(StringDecoder.decode("") + voiceDetail);
                FocusPrefs.incrementCounter();
                voiceDetail.setRemainTime(0);
                voiceDetail.setClickState(1);
                resetItemState(voiceDetail);
                selectedPosition = -1;
                notifyDataSetChanged();
            }

            @Override
            public void onFailure() {

            }
        });
    }


    /**
     * Stops audio and the countdown but leaves each bean's click state and selectedPosition
     * unchanged.
     */
    public void stopPlayback() {
        AudioPlayer.getInstance().release();
        cancelCountDown();
    }

    public final void cancelCountDown() {
        DebugLog.debugLong(StringDecoder.decode(""));
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Callers cancel any earlier timer first, because this overwrites the field without cancelling
     * it.
     */
    public final void startCountDown(VoiceTypeDetailItemBean item) {
        long duration = item.getDuration();
        // One extra second is added so the first tick still reports the full duration. For
        // example, a duration of 5 gives 6000 ms, and the first tick near 5999 ms stores 5999 /
        // 1000 = 5.
        timer = new CountDownTimer((duration + 1) * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                DebugLog.debugLong(StringDecoder.decode("") + millisUntilFinished);
                item.setRemainTime(millisUntilFinished / 1000);
                notifyDataSetChanged();
            }

            @Override
            public void onFinish() {
                DebugLog.debugLong(StringDecoder.decode("") + item);
            }
        };
        timer.start();
    }

    /**
     * Does the same work as cancelCountDown plus zeroing the remaining time, and is called when a
     * clip finishes.
     */
    public final void resetItemState(VoiceTypeDetailItemBean item) {
        item.setRemainTime(0);
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Drops whole hours, then splits the rest into minutes and seconds, each below 10 getting an
     * extra decoded prefix. For example, 3725 becomes 125, which is 2 minutes and 5 seconds.
     */
    public final String formatTime(long time) {
        time = time - 3600 * (int) (time / 3600);
        int minutes = (int) (time / 60);
        int seconds = (int) (time - minutes * 60);
        StringBuilder sb = new StringBuilder();
        if (minutes < 10) {
            sb.append(StringDecoder.decode(""));
            sb.append(minutes);
            sb.append(StringDecoder.decode(""));
        } else {
            sb.append(minutes);
            sb.append(StringDecoder.decode(""));
        }
        if (seconds < 10) {
            sb.append(StringDecoder.decode(""));
            sb.append(seconds);
        } else {
            sb.append(seconds);
        }
        return sb.toString();
    }

    public void setListener(ItemPlayListener listener) {
        this.listener = listener;
    }

    /**
     * Gets the clip that is about to play and the stored delay in seconds, whenever that delay is
     * not -1.
     */
    public interface ItemPlayListener {
        public void onPlayReady(VoiceTypeDetailItemBean bean, int delaySeconds);
    }

    public void setBusy(boolean isBusy) {
        this.isBusy = isBusy;
    }
}
