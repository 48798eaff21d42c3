/*
 * Lists saved voice recordings in one row layout and lets each row be played, shared or deleted. A
 * tap on a row goes through togglePlay, which marks the bean as playing (click state 2), stores
 * its adapter position in clickPosition and calls downloadRecord. On success the download either
 * opens the share popup or calls startPlaying, whose prepared callback starts a one-second
 * CountDownTimer that writes the seconds left back into the bean. bindItem reads click state and
 * remaining time from the bean on every rebind, so the beans, clickPosition and the single
 * countDownTimer are the shared state.
 */
package com.dl.huanle.voice.adapter;

import android.app.Activity;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dl.huanle.voice.bean.VoiceTypeDetailItemBean;
import com.dl.huanle.voice.change.R;
import com.sdk.globals.payment.bean.BaseItemBean;

import java.io.File;
import java.util.List;

import app.share.popup.VoiceSharePopup;
import app.util.strings.StringDecoder;
import app.startup.DialogHelper;
import app.device.util.DebugLog;
import app.device.util.ToastUtil;
import app.ads.util.AudioPlayer;
import app.common.base.lib.util.DownloadListener;
import app.ads.util.FileUtils;
import app.ads.util.SharedPrefsHelper;
import app.ads.util.VoiceTypeCache;
import app.download.core.DownloadManager;
import app.download.core.DownloadTask;

public class MineCollectionAdapter extends BaseMultiItemQuickAdapter<BaseItemBean, BaseViewHolder> {

    public Activity activity;
    /**
     * Adapter position of the row last started, or -1 when none; onComplete sets it back to -1,
     * and togglePlay overwrites it on each new start.
     */
    public int clickPosition = -1;
    /**
     * Only one timer is held here; startCountDown replaces the field without cancelling, so
     * togglePlay calls cancelTimer before a new start.
     */
    public CountDownTimer countDownTimer;

    public MineCollectionAdapter(Activity activity, List<BaseItemBean> data) {
        super(data);
        this.activity = activity;

        // Type 1 is the only case handled in convert, so items of any other type are never bound.
        addItemType(1, R.layout.voice_item_layout_mine_voice);

    }

    /**
     * Setting the field to null makes a second call a no-op.
     */
    public final void cancelTimer() {
        DebugLog.debugLong(StringDecoder.decode(""));
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Passing true makes the download's success callback open the share popup instead of starting
     * playback, after the row that was playing has been reset.
     */
    public final void downloadAndShare(BaseViewHolder holder, VoiceTypeDetailItemBean itemData) {
        //1.释放播放器，2，修改itemBean的状态，3， 刷新列表
        resetCurrentItem();

        downloadRecord(holder, itemData, true);
    }

    public void stopAll() {
        AudioPlayer.getInstance().release();
        cancelTimer();
    }

    public final void resetCurrentItem() {
        if (clickPosition == -1) return;
        // clickPosition can outlive deletions; for example a stored position of 3 after the list
        // shrinks to 3 items returns here rather than indexing past the end.
        if (clickPosition >= getData().size()) {
            return;
        }
        BaseItemBean bean = getData().get(clickPosition);
        if (bean instanceof VoiceTypeDetailItemBean) {
            ((VoiceTypeDetailItemBean) bean).setClickState(1);
        }
        notifyItemChanged(clickPosition);
        //2.释放播放器
        AudioPlayer.getInstance().release();
    }


    /**
     * State 2 shows the pause icon and a selected name, state 1 the start icon and an unselected
     * name; any other state leaves both views as they were.
     */
    public final void bindItem(BaseViewHolder holder, VoiceTypeDetailItemBean itemData) {
        ImageView playStateView = holder.getView(R.id.voice_item_mine_voice_play_iv);
        int clickState = itemData.getClickState();
        TextView nameView = holder.getView(R.id.voice_item_mine_voice_name_iv);
        DebugLog.debugLong(StringDecoder.decode("") + clickState);
        if (clickState == 2) {
            playStateView.setImageResource(R.drawable.voice_voice_record_pause);
            nameView.setSelected(true);
        } else if (clickState == 1) {
            playStateView.setImageResource(R.drawable.voice_voice_type_detail_start);
            nameView.setSelected(false);
        }

        nameView.setText(itemData.getName());
        // Idle rows show the full duration and seed remainTime from it when it is zero, while a
        // playing row shows remainTime, which the countdown's onTick keeps lowering.
        if (itemData.getClickState() == 1) {
            holder.setText(R.id.voice_item_mine_voice_count_down_tv, formatDuration(itemData.getDuration()));
            if (itemData.getRemainTime() == 0) {
                itemData.setRemainTime(itemData.getDuration());
            }
        } else {
            holder.setText(R.id.voice_item_mine_voice_count_down_tv, formatDuration(itemData.getRemainTime()));
        }


    }


    @Override
    public void convert(BaseViewHolder holder, BaseItemBean item) {
        switch (item.getItemType()) {
            case 1:
                VoiceTypeDetailItemBean itemData = (VoiceTypeDetailItemBean) item;
                bindItem(holder, itemData);
                // Listeners are set again on every convert, so each click handler acts on the
                // holder and bean of the latest binding.
                holder.getView(R.id.voice_item_mine_voice_list_root).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        togglePlay(holder, itemData);
                    }
                });


                holder.getView(R.id.voice_item_mine_voice_delete_root).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteItem(holder, itemData, v);

                    }
                });
                holder.getView(R.id.voice_item_mine_voice_share_root).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        downloadAndShare(holder, itemData);
                    }
                });
                break;
        }


    }


    //格式化秒数为分秒格式，小时部分不输出
    public final String formatDuration(long seconds) {
        // Worked case for 3725 seconds: hours is 1, minutes is (3725 − 3600) / 60 = 2, secs is 125
        // − 120 = 5, and both parts are below 10 so each gets the padding prefix.
        final int hours = (int) (seconds / (60 * 60));
        final int minutes = (int) ((seconds - hours * 60 * 60) / 60);
        final int secs = (int) ((seconds - hours * 60 * 60) - minutes * 60);
        final StringBuilder sb = new StringBuilder();

        if (minutes < 10) sb.append(StringDecoder.decode("")).append(minutes).append(StringDecoder.decode(""));
        else sb.append(minutes).append(StringDecoder.decode(""));

        if (secs < 10) sb.append(StringDecoder.decode("")).append(secs);
        else sb.append(secs);
        return sb.toString();

    }

    /**
     * Zeroing remainTime lets the next idle bindItem refill it from the duration.
     */
    public final void resetCountDown(VoiceTypeDetailItemBean itemData) {
        itemData.setRemainTime(0);
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    public final void startCountDown(VoiceTypeDetailItemBean itemData) {
        // The bean's duration is taken as seconds and multiplied by 1000 for milliseconds; each
        // tick, one second apart, stores whole seconds left (4500 ms becomes 4) and rebinds the
        // whole list to show them.
        countDownTimer = new CountDownTimer(itemData.getDuration() * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                DebugLog.debugLong(StringDecoder.decode("") + millisUntilFinished);
                itemData.setRemainTime(millisUntilFinished / 1000);
                notifyDataSetChanged();
            }

            @Override
            public void onFinish() {
                DebugLog.debugLong(StringDecoder.decode("") + itemData);
            }
        };
        countDownTimer.start();
    }

    // isShare 为 true 时下载完成后分享，否则下载完成后播放
    public final void downloadRecord(BaseViewHolder holder, VoiceTypeDetailItemBean itemData, boolean isShare) {
        DebugLog.debugLong(StringDecoder.decode("") + itemData);
        // A flag kept per recording id in a named preferences store decides the loading dialog: it
        // is shown until the first successful download of that id sets the flag to true.
        SharedPrefsHelper sharedPrefsHelper = SharedPrefsHelper.getNamedInstance(StringDecoder.decode(""), activity);
        boolean hasDownloadShow = sharedPrefsHelper.getBoolean(StringDecoder.decode("") + itemData.getId(), false);
        if (!hasDownloadShow) {
            DialogHelper.getInstance().showDialog(activity);
        }
        DownloadTask downloadTask = DownloadManager.getInstance().newTask(itemData.getUrl());
        // The path is built from the cache directory and the recording id, so the same id always
        // maps to the same file name.
        downloadTask.setSavePath(FileUtils.getCacheDirPath() + File.separator + StringDecoder.decode("") + itemData.getId() + StringDecoder.decode(""));
        downloadTask.setListener(new DownloadListener() {
            @Override
            public void onSuccess(DownloadTask task) {
                // The flag is written before dismissing the dialog, so later taps on this
                // recording skip the dialog.
                SharedPrefsHelper.getNamedInstance(StringDecoder.decode(""), activity).putBoolean(StringDecoder.decode("") + itemData.getId(), true);
                DialogHelper.getInstance().dismissDialogDelayed();
                String path = task.getTargetFilePath();
                DebugLog.debugLong(StringDecoder.decode("") + task.getTargetFilePath());
                if (isShare) {
                    VoiceSharePopup.openShareActivity(activity, path, holder.itemView);
                } else {
                    startPlaying(holder, itemData, path);
                }

            }

            @Override
            public void onFailure(DownloadTask task, Throwable throwable) {
                DebugLog.debugLong(StringDecoder.decode("") + throwable.getMessage());
                // On failure the bean returns to idle and only this row is redrawn, using the
                // holder's current adapter position.
                itemData.setClickState(1);
                notifyItemChanged(holder.getAdapterPosition());
                DialogHelper.getInstance().dismissDialogDelayed();

            }
        });
        downloadTask.start();
    }


    public final void startPlaying(BaseViewHolder holder, VoiceTypeDetailItemBean itemData, String path) {
        // The duration passed to onPrepared is only logged; the countdown runs from the bean's own
        // duration.
        AudioPlayer.getInstance().play(path, new AudioPlayer.PlayerCallback() {
            @Override
            public void onPrepared(int duration) {
                DebugLog.debugLong(StringDecoder.decode("") + duration);
                itemData.setClickState(2);
                startCountDown(itemData);
            }

            @Override
            public void onComplete() {
                // Completion returns the bean to idle, clears its countdown and clickPosition,
                // then rebinds all rows.
                itemData.setClickState(1);
                ((ImageView) holder.getView(R.id.voice_item_mine_voice_play_iv)).setImageResource(R.drawable.voice_voice_type_detail_start);
                resetCountDown(itemData);
                clickPosition = -1;
                notifyDataSetChanged();
            }

            @Override
            public void onFailure() {

            }
        });
    }

    public final void togglePlay(BaseViewHolder holder, VoiceTypeDetailItemBean itemData) {
        ImageView playStateView = holder.getView(R.id.voice_item_mine_voice_play_iv);
        TextView nameView = holder.getView(R.id.voice_item_mine_voice_name_iv);
        nameView.setFocusable(true);
        nameView.setSelected(true);
        // Cancelling first stops the previous row's countdown from ticking while a new one starts.
        cancelTimer();
        //1.如果两次点击为同一条记录则停止播放
        if (clickPosition == holder.getAdapterPosition() && AudioPlayer.getInstance().isPlaying()) {
            itemData.setClickState(1);
            playStateView.setImageResource(R.drawable.voice_voice_type_detail_start);
            AudioPlayer.getInstance().release();
            nameView.setSelected(false);
            notifyDataSetChanged();
            AudioPlayer.getInstance().release();
            return;

        }
        //2.不是同一条播放记录的时候停止另一条记录的播放
        if (clickPosition != -1 && clickPosition < getData().size()) {
            BaseItemBean bean = getData().get(clickPosition);
            if (bean instanceof VoiceTypeDetailItemBean) {
                ((VoiceTypeDetailItemBean) bean).setClickState(1);
                DebugLog.debugLong(StringDecoder.decode("") + itemData);
            }
        }

        playStateView.setImageResource(R.drawable.voice_voice_record_pause);
        itemData.setClickState(2);
        // The position is stored before the download starts, so the same-row check above can match
        // once playback is running.
        clickPosition = holder.getAdapterPosition();
        //3. 播放记录
        AudioPlayer.getInstance().release();
        downloadRecord(holder, itemData, false);

        // Redraws every row so the previous row's icon and this row's state both update.
        notifyDataSetChanged();

    }


    public final void deleteItem(BaseViewHolder holder, VoiceTypeDetailItemBean itemData, View parent) {


        //1.释放播放器，2，修改itemBean的状态
        resetCurrentItem();
        DialogHelper.getInstance().showDialog(activity);
        // The cache is updated right away, while the bean stays in the list until the delayed task
        // runs.
        VoiceTypeCache.updateItem(itemData.getVoiceOneId(), itemData, false);

        // After a one-second delay on the clicked view, the bean is removed from the data list,
        // the list is rebound and the loading dialog is dismissed.
        parent.postDelayed(new Runnable() {
            @Override
            public void run() {
                getData().remove(itemData);
                notifyDataSetChanged();
                //隐藏loading
                DialogHelper.getInstance().dismissDialogDelayed();
                ToastUtil.showAlternate(StringDecoder.decode(""));

                if (deleteListener != null) {
                    // Reports the size after removal, so deleting the last row passes 0.
                    deleteListener.delete(getData().size());
                }

            }
        }, 1000);

    }

    /**
     * Callback that receives the number of items left after each delete.
     */
    public interface OnDeleteListener {
        void delete(int size);
    }

    public OnDeleteListener deleteListener;

    public void setDeleteListener(OnDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }
}
