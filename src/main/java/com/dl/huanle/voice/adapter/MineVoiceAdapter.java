/*
 * Adapter for a list of saved voice recordings: each row plays or pauses its audio through the
 * shared AudioPlayer singleton, shows a seconds countdown, deletes its file or passes the bean to
 * a share listener. State is spread over playingPosition, the single countDownTimer and each
 * bean's clickState (1 idle, 2 playing) and remainTime. A row click runs togglePlay, which starts
 * playback. Once the player reports onPrepared, startCountDown ticks each second, writes
 * remainTime and redraws, so convert and updateView repaint from the bean. onComplete sets the row
 * back to idle.
 */
package com.dl.huanle.voice.adapter;

import android.app.Activity;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dl.huanle.voice.bean.MineVoiceInfoBean;
import com.dl.huanle.voice.change.R;
import com.sdk.globals.payment.bean.BaseItemBean;

import java.io.File;
import java.util.List;

import app.ads.util.AudioPlayer;
import app.reflect.StringResources;
import app.startup.DialogHelper;
import app.device.util.DebugLog;
import app.device.util.ToastUtil;

public class MineVoiceAdapter extends BaseMultiItemQuickAdapter<BaseItemBean, BaseViewHolder> {

    /**
     * Adapter position of the row now playing, or -1 for none. togglePlay compares it with the
     * clicked row to choose between pausing and starting.
     */
    public int playingPosition = -1;
    /**
     * One timer shared by all rows. stopTimer and resetCountDown cancel it and set it to null, so
     * at most one countdown keeps ticking.
     */
    public CountDownTimer countDownTimer;
    public Activity activity;

    public MineVoiceAdapter(Activity activity, List<BaseItemBean> data) {
        super(data);
        this.activity = activity;
        // Only item type 1 gets a layout, and convert binds only type 1.
        addItemType(1, R.layout.voice_item_layout_mine_voice);
    }

    public final void stopTimer() {
        DebugLog.debugLong(StringResources.decode(""));
        // The null check makes repeated calls with no timer running do nothing.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    public void stopPlayback() {
        AudioPlayer.getInstance().release();
        stopTimer();
    }

    /**
     * 重置所有录音状态
     */
    public final void resetAllStates() {
        for (BaseItemBean bean : getData()) {
            // Casts every item without a check, so a list holding any other BaseItemBean type
            // throws ClassCastException here.
            MineVoiceInfoBean voiceBean = (MineVoiceInfoBean) bean;
            voiceBean.setClickState(1);
        }
        // The full redraw lets updateView show the start icon and full duration on every row.
        notifyDataSetChanged();
        AudioPlayer.getInstance().release();
    }

    public final void resetCountDown(MineVoiceInfoBean voiceBean) {
        // A zero remaining time makes the next updateView in state 1 refill it from the duration.
        voiceBean.setRemainTime(0);
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    public final void updateView(BaseViewHolder helper, MineVoiceInfoBean voiceBean) {
        ImageView iv = helper.getView(R.id.voice_item_mine_voice_play_iv);
        // State 2 shows the pause icon and state 1 the start icon. Any other value leaves the icon
        // as it is.
        switch (voiceBean.getClickState()) {
            case 2:
                iv.setImageResource(R.drawable.voice_voice_record_pause);
                break;
            case 1:
                iv.setImageResource(R.drawable.voice_voice_type_detail_start);
                break;
        }
        // Idle rows show the full duration, and playing rows show the seconds left from the timer.
        // For example, a 30 s clip with 12 s left shows formatDuration(12).
        if (voiceBean.getClickState() == 1) {
            helper.setText(R.id.voice_item_mine_voice_count_down_tv, formatDuration(voiceBean.getDuration()));
            if (voiceBean.getRemainTime() == 0) {
                voiceBean.setRemainTime(voiceBean.getDuration());
            }
        } else {
            helper.setText(R.id.voice_item_mine_voice_count_down_tv, formatDuration(voiceBean.getRemainTime()));
        }
    }

    @Override
    public void convert(BaseViewHolder holder, BaseItemBean baseItemBean) {
        switch (baseItemBean.getItemType()) {
            case 1:
                MineVoiceInfoBean voiceBean = (MineVoiceInfoBean) baseItemBean;
                updateView(holder, voiceBean);
                holder.setText(R.id.voice_item_mine_voice_name_iv, voiceBean.getTitle());
                // Listeners are set again on each bind because holders are recycled. Each lambda
                // captures this row's bean.
                holder.getView(R.id.voice_item_mine_voice_list_root).setOnClickListener(v -> {
                    togglePlay(holder, voiceBean);
                });
                holder.getView(R.id.voice_item_mine_voice_delete_root).setOnClickListener(v -> {
                    deleteVoice(holder, voiceBean, v);
                });
                holder.getView(R.id.voice_item_mine_voice_share_root).setOnClickListener(v -> {
                    resetAllStates();
                    share(voiceBean);
                });
                break;
        }
    }

    public final void share(MineVoiceInfoBean voiceBean) {
        AudioPlayer.getInstance().release();
        if (listener != null) {
            listener.onShare(voiceBean);
        }
    }

    /**
     * Hours are subtracted before minutes are found, and only minutes and seconds are appended,
     * each padded when below 10. For example, 3725 gives hour 1, then (3725-3600)/60 = 2 min and
     * 125-120 = 5 sec.
     */
    public final String formatDuration(long seconds) {
        long hour = seconds / 3600;
        int hourTime = (int) hour * 3600;
        int min = (int) ((seconds - hourTime) / 60);
        int sec = (int) (seconds - hourTime - (min * 60));

        StringBuilder sb = new StringBuilder();
        if (min < 10) {
            sb.append(StringResources.decode(""));
            sb.append(min);
            sb.append(StringResources.decode(""));
        } else {
            sb.append(min);
            sb.append(StringResources.decode(""));
        }
        if (sec < 10) {
            sb.append(StringResources.decode(""));
            sb.append(sec);
        } else {
            sb.append(sec);
        }
        return sb.toString();
    }

    public final void startCountDown(MineVoiceInfoBean voiceBean) {
        // The length comes from the bean's stored duration, not the value passed to onPrepared.
        // Each tick stores whole seconds left, so 29500 ms becomes 29, then redraws the list.
        countDownTimer = new CountDownTimer(voiceBean.getDuration() * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                DebugLog.debugLong(StringResources.decode("") + millisUntilFinished);
                voiceBean.setRemainTime(millisUntilFinished / 1000L);
                notifyDataSetChanged();
            }

            @Override
            public void onFinish() {
                DebugLog.debugLong(StringResources.decode("") + voiceBean);
            }
        };
        countDownTimer.start();
    }

    public final void togglePlay(BaseViewHolder helper, MineVoiceInfoBean voiceBean) {
        ImageView iv = helper.getView(R.id.voice_item_mine_voice_play_iv);
        // Any running countdown is cancelled first, in both branches.
        stopTimer();
        // Pausing needs this row to be the recorded playing one and the player to be playing. If
        // playback already ended, a click starts it again.
        if (playingPosition == helper.getAdapterPosition() && AudioPlayer.getInstance().isPlaying()) {
            //所点击都item正在播放状态,  所点击的item状态改为未播放状态
            playingPosition = -1;

            voiceBean.setClickState(1);
            voiceBean.setRemainTime(voiceBean.getDuration());
            iv.setImageResource(R.drawable.voice_voice_type_detail_start);
            notifyDataSetChanged();
            AudioPlayer.getInstance().release();
        } else {
            //所点击都item不是正在播放状态, 则将上一次播放状态的item, 将clickState状态恢复成 1 未播放状态
            if (playingPosition != -1 && playingPosition < getData().size()) {
                BaseItemBean beanData = getData().get(playingPosition);
                if (beanData instanceof MineVoiceInfoBean) {
                    ((MineVoiceInfoBean) beanData).setClickState(1);
                    DebugLog.debugLong(StringResources.decode("") + voiceBean);
                }
            }
            //再开始播放当前item
            iv.setImageResource(R.drawable.voice_voice_record_pause);
            voiceBean.setClickState(2);
            // The position is recorded before play, because the callbacks below arrive later.
            playingPosition = helper.getAdapterPosition();
            AudioPlayer.getInstance().play(voiceBean.getPath(), new AudioPlayer.PlayerCallback() {
                @Override
                public void onPrepared(int duration) {
                    DebugLog.debugLong(StringResources.decode("") + duration);
                    voiceBean.setClickState(2);
                    // The countdown starts only once the player is prepared, so it lines up with
                    // the audio.
                    startCountDown(voiceBean);
                }

                @Override
                public void onComplete() {
                    DebugLog.debugLong(StringResources.decode("") + voiceBean);
                    voiceBean.setClickState(1);
                    iv.setImageResource(R.drawable.voice_voice_type_detail_start);
                    // Cancelling the timer and zeroing remainTime lets updateView refill the full
                    // duration on redraw.
                    resetCountDown(voiceBean);
                    playingPosition = -1;
                    notifyDataSetChanged();
                }

                @Override
                public void onFailure() {
                }
            });
            // An immediate redraw shows the earlier playing row as idle.
            notifyDataSetChanged();
        }
    }

    public final void deleteVoice(BaseViewHolder helper, MineVoiceInfoBean voiceBean, View v) {
        // The file is deleted at once, while the list row is removed one second later, with a
        // dialog shown in between.
        DialogHelper.getInstance().showDialog(activity);
        AudioPlayer.getInstance().release();
        File file = new File(voiceBean.getPath());
        if (file.exists()) {
            file.delete();
        }
        v.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The item is removed by object, not by position.
                getData().remove(voiceBean);
                notifyDataSetChanged();
                DialogHelper.getInstance().dismissDialogDelayed();
                ToastUtil.showAlternate(StringResources.decode(""));
                if (listener != null) {
                    // Passes the remaining item count, for example 0 after the last recording is
                    // deleted.
                    listener.delete(getData().size());
                }
            }
        }, 1000L);
    }

    public OnVoiceActionListener listener;

    public void setListener(OnVoiceActionListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks to the host: delete gets the item count left after a removal, and onShare gets the
     * bean to share.
     */
    public interface OnVoiceActionListener {
        void delete(int size);

        void onShare(MineVoiceInfoBean bean);
    }

}
