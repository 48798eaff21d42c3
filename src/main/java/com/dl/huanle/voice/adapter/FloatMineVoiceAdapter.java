/*
 * Shows a floating-window list of voice items and runs playback of one item at a time. convert
 * draws each row from its bean's click state: 1 is idle and shows the full duration, 2 is playing
 * and shows the remaining time. A tap goes through startPlay, which stops the timer and then
 * either stops the same item or marks a new one and starts it. A new item is passed to the
 * listener or played straight through AudioPlayer. The fields countDownTimer, selectedPosition and
 * clickLocked are shared by every row, and player callbacks drive the countdown and the reset when
 * playback ends.
 */
package com.dl.huanle.voice.adapter;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dl.huanle.voice.bean.MineVoiceInfoBean;
import com.dl.huanle.voice.change.R;
import com.sdk.globals.payment.bean.BaseItemBean;

import java.util.List;

import app.device.util.DebugLog;
import app.startup.AppInitializer;
import app.reflect.StringResources;
import app.ads.util.AudioPlayer;
import app.ads.util.FocusPrefs;
import app.ads.util.SharedPrefsHelper;

/**
 * 悬浮窗中我的原声列表的适配器
 */
public class FloatMineVoiceAdapter extends BaseMultiItemQuickAdapter<BaseItemBean, BaseViewHolder> {
    /**
     * Holds one running timer at most. stopCountDown and resetCountDown cancel it and set it to
     * null, and startPlay stops it before it changes any state.
     */
    public CountDownTimer countDownTimer;
    /**
     * startPlay calls this without a null check whenever the stored delay is not -1, so
     * setListener must be called before the first such tap.
     */
    public OnItemPlayListener listener;
    public int selectedPosition = -1;//记录悬浮窗组件上一个开启播放的音频item
    /**
     * While this is true, taps on a row's root are ignored, so startPlay is never reached from a
     * click.
     */
    public boolean clickLocked = false;

    public FloatMineVoiceAdapter(List<BaseItemBean> data) {
        super(data);
        // Only type 1 gets a layout, and convert binds only that type.
        addItemType(1, R.layout.voice_item_layout_float_mine_voice);
    }

    /**
     * Used when playback completes. Unlike stopCountDown, it also sets the bean's remaining
     * seconds to zero.
     */
    public final void resetCountDown(MineVoiceInfoBean info) {
        //剩余时长清零，并取消倒计时
        info.setRemainTime(0);
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    //停止音频播放并停止倒计时
    public void stopPlayback() {
        // Releases the shared player and then cancels the timer. Click states and selectedPosition
        // are left as they are.
        AudioPlayer.getInstance().release();
        stopCountDown();
    }

    //倒计时停止
    public final void stopCountDown() {
        DebugLog.debugLong(StringResources.StringDecoder.decode(""));
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    //开启倒计时
    public final void startCountDown(MineVoiceInfoBean info) {
        // Runs one second longer than the duration, which is taken in seconds, and ticks every
        // second. For example, a 5 s clip gives a 6000 ms timer, and a tick at 4300 ms left stores
        // 4 by integer division.
        countDownTimer = new CountDownTimer((info.getDuration() + 1L) * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                DebugLog.debugLong(StringResources.StringDecoder.decode("") + millisUntilFinished);
                // Rebinding every row is what makes convert show the new remaining time through
                // formatTime(getRemainTime()).
                info.setRemainTime(millisUntilFinished / 1000);
                //悬浮窗的内容刷新数据，跟随倒计时
                notifyDataSetChanged();
            }

            @Override
            public void onFinish() {
                DebugLog.debugLong(StringResources.StringDecoder.decode("") + info);
            }
        };

        countDownTimer.start();
    }

    @Override
    public void convert(BaseViewHolder holder, BaseItemBean item) {
        // Items of any other type are left unbound.
        if (1 == item.getItemType()) {
            ImageView voicePlayIv = holder.getView(R.id.voice_item_float_mine_voice_play_iv);

            MineVoiceInfoBean info = (MineVoiceInfoBean) item;
            //恢复之前的播放状态
            if (info.getClickState() == 2) {
                //正在播放状态下的图标
                voicePlayIv.setImageResource(R.drawable.voice_float_mine_voice_pause);
            } else if (info.getClickState() == 1) {
                //初始点击状态下的播放图标
                voicePlayIv.setImageResource(R.drawable.voice_float_mine_voice_start);
            }

            //原声名称
            TextView voiceNameTv = holder.getView(R.id.voice_item_float_mine_voice_name_iv);
            voiceNameTv.setText(info.getTitle());

            //最外层的点击事件
            holder.getView(R.id.voice_item_float_mine_voice_list_root).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //未锁定时才响应点击
                    if (!clickLocked) {
                        startPlay(holder, info);
                    }
                }
            });

            // Idle rows lose the marquee and the background and show the full duration. Any other
            // state is drawn as playing.
            if (info.getClickState() == 1) {
                //未播放时的文字颜色
                voiceNameTv.setTextColor(Color.parseColor(StringResources.StringDecoder.decode("")));
                //恢复原声名称的显示
                voiceNameTv.setEllipsize(null);
                voiceNameTv.setSelected(false);
                holder.getView(R.id.voice_item_float_mine_voice_list_root).setBackground(null);
                //悬浮窗的倒计时时长显示
                holder.setText(R.id.voice_item_float_mine_voice_count_down_tv, formatTime(info.getDuration()));
            } else {
                //原声名称文字颜色及跑马灯滚动
                if (!voiceNameTv.isSelected()) {
                    // The marquee setup runs only when the view is not yet selected, so the rebind
                    // on each countdown tick does not reapply it.
                    voiceNameTv.setSelected(true);
                    voiceNameTv.setTextColor(Color.parseColor(StringResources.StringDecoder.decode("")));
                    voiceNameTv.setMarqueeRepeatLimit(Integer.MAX_VALUE); // 跑马灯无限循环
                    voiceNameTv.setFocusable(true);
                    voiceNameTv.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                    voiceNameTv.setSingleLine();
                    voiceNameTv.setFocusableInTouchMode(true);
                    voiceNameTv.setHorizontallyScrolling(true);
                }
                //悬浮窗播放的背景颜色
                holder.getView(R.id.voice_item_float_mine_voice_list_root).setBackgroundColor(Color.parseColor(StringResources.StringDecoder.decode("")));
                //刷新时长
                holder.setText(R.id.voice_item_float_mine_voice_count_down_tv, formatTime(info.getRemainTime()));
            }
        }
    }

    //点击条目时切换播放状态
    public final void startPlay(BaseViewHolder holder, final MineVoiceInfoBean info) {
        ImageView voicePlayIv = holder.getView(R.id.voice_item_float_mine_voice_play_iv);
        DebugLog.debug(StringResources.StringDecoder.decode("") + selectedPosition + StringResources.StringDecoder.decode("") + holder.getAdapterPosition());
        //把之前的倒计时取消
        stopCountDown();

        // A second tap on the row that is already playing stops it. The timer was stopped above,
        // so the method only marks the row idle, redraws it and releases the player.
        if (selectedPosition == holder.getAdapterPosition() && info.getClickState() == 2) {
            //如果当前item已经处于播放状态下，再次点击，就是停止
            DebugLog.debug(StringResources.StringDecoder.decode(""));
            info.setClickState(1);
            //切换播放图标
            voicePlayIv.setImageResource(R.drawable.voice_float_mine_voice_pause);
            voicePlayIv.setImageResource(R.drawable.voice_float_mine_voice_start);
            notifyItemChanged(selectedPosition);
            //停止播放
            AudioPlayer.getInstance().release();
            return;
        }

        //最新的点击界面不是当前的item，把之前点击过的状态回到初始值，
        if (selectedPosition != -1) {
            // Only the previous bean's state changes here. Its row shows the idle look on the next
            // rebind, such as the next countdown tick.
            BaseItemBean oldItem = getData().get(selectedPosition);
            if (oldItem instanceof MineVoiceInfoBean) {
                ((MineVoiceInfoBean) oldItem).setClickState(1);
                DebugLog.debugLong(StringResources.StringDecoder.decode("") + info);
            }
        }

        voicePlayIv.setImageResource(R.drawable.voice_float_mine_voice_start);
        info.setClickState(2);
        // The selection is recorded before playback starts, so a later tap on the same position is
        // seen as a stop.
        selectedPosition = holder.getAdapterPosition();

        // Releases any earlier playback before the new one starts, on either path below.
        AudioPlayer.getInstance().release();

        // Reads the delay from shared preferences with a default of 2. With the default, the
        // listener path is taken and is called as onPlay(info, 2).
        int delaySeconds = SharedPrefsHelper.getInstance(AppInitializer.getInstance().getContext()).getInt(StringResources.StringDecoder.decode(""), 2);
        //读取到的配置不为-1时，交给外部监听处理，否则直接播放
        if (delaySeconds != -1) {
            listener.onPlay(info, delaySeconds);
        } else {
            //开启播放
            AudioPlayer.getInstance().play(info.getPath(), new AudioPlayer.PlayerCallback() {
                @Override
                public void onPrepared(int duration) {
                    DebugLog.debugLong(StringResources.StringDecoder.decode("") + duration);
                    // The player reports the duration, which becomes both the total and the
                    // remaining seconds before the countdown starts from it.
                    info.setDuration(duration);
                    info.setRemainTime(duration);
                    //正在播放状态下，开启倒计时
                    info.setClickState(2);
                    startCountDown(info);
                }

                @Override
                public void onComplete() {
                    DebugLog.debugLong(StringResources.StringDecoder.decode("") + info);
                    // When playback ends, a counter in FocusPrefs is incremented and the bean is
                    // reset. Clearing the selection means the next tap starts fresh, and
                    // notifyDataSetChanged redraws every row.
                    FocusPrefs.incrementCounter();
                    //播放结束，剩余时长和状态回到原来的状态
                    info.setRemainTime(0);
                    info.setClickState(1);
                    resetCountDown(info);
                    //播放结束，停止了
                    selectedPosition = -1;
                    notifyDataSetChanged();
                }

                @Override
                public void onFailure() {

                }
            });
        }
    }

    /**
     * Uses the same callbacks as the direct path in startPlay. It does not release the player
     * first, reset the previous item or set selectedPosition. A null bean is only logged.
     */
    public void play(MineVoiceInfoBean info) {
        if (info == null) {
            DebugLog.debugLong(StringResources.StringDecoder.decode("") + info);
            return;
        }

        AudioPlayer.getInstance().play(info.getPath(), new AudioPlayer.PlayerCallback() {
            @Override
            public void onPrepared(int duration) {
                DebugLog.debugLong(StringResources.StringDecoder.decode("") + duration);
                info.setDuration(duration);
                info.setRemainTime(duration);
                //正在播放状态下，开启倒计时
                info.setClickState(2);
                startCountDown(info);
            }

            @Override
            public void onComplete() {
                DebugLog.debugLong(StringResources.StringDecoder.decode("") + info);
                FocusPrefs.incrementCounter();
                //播放结束，剩余时长和状态回到原来的状态
                info.setRemainTime(0);
                info.setClickState(1);
                resetCountDown(info);
                //播放结束，停止了
                selectedPosition = -1;
                notifyDataSetChanged();
            }

            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * Splits the seconds into hours, minutes and seconds, but only minutes and seconds are
     * appended. For example, 125 gives mm 2 and ss 5.
     */
    public final String formatTime(long second) {
        int hh = (int) (second / 3600);
        int mm = (int) ((second - hh * 3600) / 60);
        int ss = (int) (second - hh * 3600 - mm * 60);
        StringBuilder timeBuilder = new StringBuilder();
        // A value under 10 gets a decoded prefix before its digit, and the minutes are followed by
        // a decoded separator.
        if (mm < 10) {
            timeBuilder.append(StringResources.StringDecoder.decode(""));
            timeBuilder.append(mm);
            timeBuilder.append(StringResources.StringDecoder.decode(""));
        } else {
            timeBuilder.append(mm);
            timeBuilder.append(StringResources.StringDecoder.decode(""));
        }
        if (ss < 10) {
            timeBuilder.append(StringResources.StringDecoder.decode(""));
            timeBuilder.append(ss);
        } else {
            timeBuilder.append(ss);
        }
        return timeBuilder.toString();
    }

    public void setListener(OnItemPlayListener listener) {
        this.listener = listener;
    }

    //设置点击锁
    public void setClickLocked(boolean clickLocked) {
        this.clickLocked = clickLocked;
    }

    /**
     * startPlay calls this after it marks the item as playing and releases the player, passing the
     * stored delay value.
     */
    public interface OnItemPlayListener {
        void onPlay(MineVoiceInfoBean info, int delaySeconds);
    }
}
