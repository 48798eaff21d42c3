/*
 * Shows a list of voice clips in which a tap on a row downloads the clip to the cache directory,
 * plays it and counts its remaining seconds down on screen. Ad rows and guide rows share the list:
 * ad rows are hidden and guide rows are only logged. The adapter tracks one selected row through
 * selectedPosition and one shared CountDownTimer. A tap goes through togglePlay to
 * downloadAndPlay, then playOrDownload, then startCountDown, and each stage is chained from the
 * previous one's callback. The share button uses the same download path but hands the file to a
 * share popup instead of playing it. The collect button flips an entry in VoiceTypeCache, keyed by
 * the params' voice-one id.
 */
package com.dl.huanle.voice.adapter;

import android.animation.Animator;
import android.app.Activity;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dl.huanle.voice.bean.VoiceTypeDetailItemBean;
import com.dl.huanle.voice.bean.VoiceTypeDetailParams;
import com.dl.huanle.voice.change.R;
import com.sdk.globals.payment.bean.BaseItemBean;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.ads.util.AudioPlayer;
import app.ads.util.FileUtils;
import app.ads.util.FlagUtils;
import app.ads.util.InteractionListener;
import app.ads.util.SharedPrefsHelper;
import app.ads.util.VoiceTypeCache;
import app.bootstrap.ApplicationBootstrap;
import app.device.util.DebugLog;
import app.device.util.ToastUtil;
import app.download.core.DownloadManager;
import app.download.core.DownloadTask;
import app.util.strings.StringDecoder;
import app.share.popup.VoiceSharePopup;
import app.startup.AppInitializer;
import app.startup.DialogHelper;

public class VoiceTypeDetailAdapter extends BaseMultiItemQuickAdapter<BaseItemBean, BaseViewHolder> {

    /**
     * Host activity, used for the login step, the loading dialogs and the share popup.
     */
    public Activity activity;
    /**
     * Supplies getVoiceOneId(), the first key for every VoiceTypeCache lookup and update made
     * here.
     */
    public VoiceTypeDetailParams params;
    /**
     * When false, checkLogin blocks every row action and the row shows the lock icon instead of
     * the index number.
     */
    public boolean isGuest;
    /**
     * The single running countdown: a new one is stored here in startCountDown, and stopCountDown
     * or clearCountDown cancel it and set it back to null.
     */
    public CountDownTimer countDownTimer;
    /**
     * Adapter position of the row that is playing or loading, or -1 when none is selected.
     */
    public int selectedPosition = -1;

    // touches StringDecoder when this class is loaded
    static {
        StringDecoder.decode("");
    }

    /**
     * Registers the three row layouts by item type: 1 for voice clips, 10 for native ads and 20
     * for the guide container; convert dispatches on the same numbers.
     */
    public VoiceTypeDetailAdapter(Activity activity, boolean isGuset, List<BaseItemBean> data, VoiceTypeDetailParams params) {
        super(data);
        this.activity = activity;
        this.isGuest = isGuset;
        this.params = params;
        addItemType(1, R.layout.voice_item_layout_voice_type_detail);
        addItemType(10, R.layout.voice_item_layout_drift_bottle_item_native_ad);
        addItemType(20, R.layout.voice_item_layout_guide_item_container);
    }

    /**
     * Stops the shared player and the countdown, but leaves selectedPosition and the rows' states
     * untouched.
     */
    public void release() {
        AudioPlayer.getInstance().release();
        stopCountDown();
    }

    /**
     * Safe to call repeatedly: the null check makes a second call do nothing beyond logging.
     */
    public final void stopCountDown() {
        DebugLog.debugLong(StringDecoder.decode(""));
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }


    /**
     * Returns the list to its idle state: stops audio, and sets the selected voice row back to
     * click state 1 with no remaining time. Only a voice row also stops the countdown. Then it
     * clears the selection and redraws every row.
     */
    public void resetSelection() {
        AudioPlayer.getInstance().release();
        if (selectedPosition != -1) {
            BaseItemBean item = getData().get(selectedPosition);
            if (item instanceof VoiceTypeDetailItemBean) {
                VoiceTypeDetailItemBean voiceItem = (VoiceTypeDetailItemBean) item;
                voiceItem.setRemainTime(0L);
                voiceItem.setClickState(1);
                stopCountDown();
            }
        }
        selectedPosition = -1;
        notifyDataSetChanged();
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, BaseItemBean item) {
        int itemType = item.getItemType();
        if (itemType == 1) {
            VoiceTypeDetailItemBean voiceItem = (VoiceTypeDetailItemBean) item;
            // The collected flag is read fresh from VoiceTypeCache on every bind, so the star
            // follows the cache rather than any field on the item.
            convertVOICETypeDetail(holder, voiceItem, VoiceTypeCache.contains(params.getVoiceOneId(), voiceItem.getId()));
            // Must run after convertVOICETypeDetail, because it replaces the root click listener
            // set there with the one that calls togglePlay.
            setupClickHandlers(holder, voiceItem);
        } else if (itemType == 10) {
            // Ad rows are bound only to hide their container, so they take up no visible space.
            handleNativeAd(holder);
        } else if (itemType == 20) {
            DebugLog.logDebug(StringDecoder.decode("") + holder.getLayoutPosition());
        }
    }


    /**
     * Fills one voice row: name, a one-based index, a play or pause icon from click state 2 or 1,
     * the collect icon, a time label and the lock or index visibility.
     */
    public final void convertVOICETypeDetail(BaseViewHolder holder, VoiceTypeDetailItemBean item, boolean isCollected) {
        holder.setText(R.id.voice_item_voice_type_detail_desc_tv, item.getName());
        int adapterPosition = holder.getAdapterPosition();
        // Positions after 2 are shifted down by one before numbering. For example, position 4
        // becomes 3 and shows number 4, position 3 becomes 2 and shows 3, and position 2 stays 2
        // and also shows 3.
        if (adapterPosition > 2) {
            adapterPosition--;
        }
        int number = adapterPosition + 1;
        String str = String.valueOf(number);
        // Numbers 1 to 9 get a decoded prefix; from 10 upward the plain number is used.
        if (adapterPosition < 9) {
            str = StringDecoder.decode("") + number;
        }
        TextView countTextView = holder.getView(R.id.voice_item_voice_type_detail_count_tv);
        countTextView.setText(str);
        ImageView imageView = holder.getView(R.id.voice_item_voice_type_detail_play_iv);
        int clickState = item.getClickState();
        if (clickState == 2) {
            imageView.setImageResource(R.drawable.voice_voice_record_pause);
        } else if (clickState == 1) {
            imageView.setImageResource(R.drawable.voice_voice_type_detail_start);
        }

        ImageView collectionIv = holder.getView(R.id.voice_item_voice_type_detail_collection_iv);
        int collectionImage;
        if (isCollected) {
            collectionImage = R.drawable.voice_type_detail_item_collection_filled;
        } else {
            collectionImage = R.drawable.voice_type_detail_item_collection;
        }
        collectionIv.setImageResource(collectionImage);
        // An idle row shows the full clip length; any other state shows the remaining seconds that
        // the countdown writes into the item.
        if (item.getClickState() == 1) {
            holder.setText(R.id.voice_item_voice_type_detail_time_tv, formatTime(item.getDuration()));
        } else {
            holder.setText(R.id.voice_item_voice_type_detail_time_tv, formatTime(item.getRemainTime()));
        }
        ImageView lockImage = holder.getView(R.id.voice_item_voice_type_detail_unlock_icon);
        LinearLayout itemContainer = holder.getView(R.id.voice_item_voice_type_detail_root);
        int voiceNumber = 0;
        if (isGuest) {
            countTextView.setVisibility(View.VISIBLE);
            lockImage.setVisibility(View.GONE);
        } else {
            countTextView.setVisibility(View.GONE);
            lockImage.setVisibility(View.VISIBLE);
        }
        // Temporary listener: setupClickHandlers, called right after in convert, sets a new
        // listener on the same root view.
        itemContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VoiceTypeDetailAdapter.this.checkLogin();
            }
        });


        if (isGuest) {
            voiceNumber = 8;
        }
        // 8 is View.GONE and 0 is View.VISIBLE, so this sets the lock icon to the same visibility
        // as the isGuest branch above.
        lockImage.setVisibility(voiceNumber);
    }

    public final void setupClickHandlers(BaseViewHolder holder, VoiceTypeDetailItemBean item) {
        ImageView view1 = holder.getView(R.id.voice_item_voice_type_detail_collection_iv);
        // Collect tap: after the login gate it builds a map from the item's two ids, then flips
        // the cache entry and icon through toggleCollection.
        view1.setOnClickListener(v -> {
            if (checkLogin()) {
                return;
            }
            HashMap data = new HashMap<>();
            data.put(StringDecoder.decode(""), item.getVoiceTwoId());
            data.put(StringDecoder.decode(""), item.getId());
            toggleCollection(holder, view1, item);
        });
        holder.getView(R.id.voice_item_voice_type_detail_edit_tv).setOnClickListener(v -> {
            ToastUtil.showAlternate(StringDecoder.decode(""));
        });
        // Share tap: shows a delayed dialog and clears any playing row first, then downloads with
        // isNeedShare true so playOrDownload opens the share popup instead of playing.
        holder.getView(R.id.voice_item_voice_type_detail_share_tv).setOnClickListener(view -> {
            if (checkLogin()) {
                return;
            }
            DialogHelper.getInstance().showDialogDelayed(activity, true, StringDecoder.decode(""));
            resetSelection();
            downloadAndPlay(holder, item.getUrl(), item, true);
        });
        // Row tap starts, switches or stops playback through togglePlay.
        holder.getView(R.id.voice_item_voice_type_detail_root).setOnClickListener(view -> {
            if (checkLogin()) {
                return;
            }
            togglePlay(holder, item);
        });
    }

    // returns true when the action has to be blocked
    public final boolean checkLogin() {
        // Non-guests are always blocked. The toast and the start call run only when
        // FlagUtils.isBlocked() is false, and in both cases the method returns true.
        if (!isGuest) {
            if (!FlagUtils.isBlocked()) {
                ToastUtil.showAlternate(StringDecoder.decode(""));
                ApplicationBootstrap.DebugFlags.start(activity, StringDecoder.decode(""));
            }
            return true;
        }
        return false;
    }

    /**
     * Reads the current cache state first, so the item is added when absent and removed when
     * present. The icon, the animation and the toast all follow that same shouldAdd value.
     */
    public final void toggleCollection(BaseViewHolder holder, ImageView iv, VoiceTypeDetailItemBean item) {
        boolean shouldAdd = !VoiceTypeCache.contains(params.getVoiceOneId(), item.getId());
        VoiceTypeCache.updateItem(params.getVoiceOneId(), item, shouldAdd);
        LottieAnimationView lottieAnimationView = holder.getView(R.id.voice_item_voice_type_detail_collection_lv);
        if (shouldAdd) {
            // On add, the static icon hides while the Lottie view plays; the end listener in
            // playCollectAnimation shows the icon again.
            iv.setVisibility(View.INVISIBLE);
            lottieAnimationView.setVisibility(View.VISIBLE);
            playCollectAnimation(lottieAnimationView, iv);
        } else {
            lottieAnimationView.cancelAnimation();
            lottieAnimationView.setVisibility(View.INVISIBLE);
            iv.setVisibility(View.VISIBLE);
        }
        int collectionImage;
        if (shouldAdd) {
            collectionImage = R.drawable.voice_type_detail_item_collection_filled;
        } else {
            collectionImage = R.drawable.voice_type_detail_item_collection;
        }
        iv.setImageResource(collectionImage);
        ToastUtil.showAlternate(StringDecoder.decode(shouldAdd ? "" : ""));
    }

    /**
     * Loads a decoded asset into the Lottie view and plays it once with repeat count 0. On end it
     * swaps back to the static icon; on a repeat it cancels the animation.
     */
    public final void playCollectAnimation(LottieAnimationView lottieAnimationView, ImageView iv) {
        lottieAnimationView.setAnimation(StringDecoder.decode(""));
        lottieAnimationView.addAnimatorListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationEnd(Animator animator) {
                iv.setVisibility(View.VISIBLE);
                lottieAnimationView.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
                lottieAnimationView.cancelAnimation();
            }


            @Override
            public void onAnimationCancel(Animator animator) {
            }


            @Override
            public void onAnimationStart(Animator animator) {
            }
        });
        lottieAnimationView.setRepeatCount(0);
        lottieAnimationView.resumeAnimation();
    }

    /**
     * Stops audio and the countdown, and sets the old selection back to click state 1. Tapping the
     * selected row again deselects it and returns; tapping another row selects it and starts its
     * download, then redraws all rows.
     */
    public final void togglePlay(BaseViewHolder holder, VoiceTypeDetailItemBean item) {
        AudioPlayer.getInstance().release();

        ImageView ivPlay = holder.getView(R.id.voice_item_voice_type_detail_play_iv);
        stopCountDown();
        if (selectedPosition != -1) {
            BaseItemBean selectedItem = getData().get(selectedPosition);
            if (selectedItem instanceof VoiceTypeDetailItemBean) {
                VoiceTypeDetailItemBean selectedVoice = (VoiceTypeDetailItemBean) selectedItem;
                selectedVoice.setClickState(1);
                DebugLog.debugLong((StringDecoder.decode("") + item + StringDecoder.decode("") + selectedVoice.getId()));
            }
        }
        // Compared before selectedPosition is reassigned, so a second tap on the same row reads as
        // a stop request.
        if (selectedPosition == holder.getAdapterPosition()) {
            selectedPosition = -1;
            ivPlay.setImageResource(R.drawable.voice_voice_type_detail_start);
            AudioPlayer.getInstance().release();
            item.setClickState(1);
            notifyItemChanged(selectedPosition);
            return;
        }
        ivPlay.setImageResource(R.drawable.voice_voice_record_pause);
        selectedPosition = holder.getAdapterPosition();
        DebugLog.debugLong((StringDecoder.decode("") + item + StringDecoder.decode("") + holder.getAdapterPosition() + StringDecoder.decode("") + item.getUrl()));
        downloadAndPlay(holder, item.getUrl(), item, false);
        notifyDataSetChanged();
    }

    /**
     * Reads a per-id boolean from named preferences. False, meaning playOrDownload has not yet run
     * for this id, shows a message dialog during the download. The file goes to the cache
     * directory under a name built from the id, and on completion the chain moves to
     * playOrDownload.
     */
    public final void downloadAndPlay(BaseViewHolder holder, String url, VoiceTypeDetailItemBean item, boolean isNeedShare) {
        int id = item.getId();
        DebugLog.debugLong((StringDecoder.decode("") + url + StringDecoder.decode("") + id));
        boolean useShare = SharedPrefsHelper.getNamedInstance(StringDecoder.decode(""), AppInitializer.getInstance().getContext()).getBoolean(StringDecoder.decode("") + id, false);
        if (!useShare) {
            DialogHelper.getInstance().showDialogWithMessage(activity, StringDecoder.decode(""));
        }
        DownloadTask download = DownloadManager.getInstance().create(url);
        download.setPath(FileUtils.getCacheDirPath() + File.separator + StringDecoder.decode("") + id + StringDecoder.decode(""));
        download.setListener(new InteractionListener() {

            @Override
            public void completed(DownloadTask downloadTask) {
                DebugLog.debugLong(StringDecoder.decode(""));
                DialogHelper.getInstance().dismissDialogDelayed();
                VoiceTypeDetailAdapter.this.playOrDownload(holder, item, downloadTask, isNeedShare);
            }


            // On failure it only toasts, logs and dismisses the dialog; selectedPosition and the
            // pause icon set in togglePlay stay as they are.
            @Override
            public void error(DownloadTask downloadTask, Throwable th) {
                ToastUtil.showAlternate(StringDecoder.decode(""));
                DebugLog.debugLong((StringDecoder.decode("") + th.getMessage()));
                DialogHelper.getInstance().dismissDialogDelayed();
            }
        });
        download.start();
    }

    /**
     * First stores true under this id's preference key, so later downloads of the id skip the
     * message dialog. Sharing opens the popup and resets the row to idle. Playing sets the
     * remaining time to the full duration and starts the player.
     */
    public final void playOrDownload(BaseViewHolder holder, VoiceTypeDetailItemBean item, DownloadTask downloadTask, boolean isNeedShare) {
        SharedPrefsHelper.getNamedInstance(StringDecoder.decode(""), AppInitializer.getInstance().getContext()).putBoolean(StringDecoder.decode("") + item.getId(), true);
        String targetFilePath = downloadTask.getTargetFilePath();
        if (isNeedShare) {
            DebugLog.debugLong((StringDecoder.decode("") + downloadTask.getTargetFilePath()));
            VoiceSharePopup.openShareActivity(activity, targetFilePath, holder.itemView);
            item.setClickState(1);
            return;
        }
        AudioPlayer.getInstance().release();
        item.setRemainTime(item.getDuration());
        DebugLog.debugLong((StringDecoder.decode("") + downloadTask.getTargetFilePath()));
        AudioPlayer.getInstance().play(downloadTask.getTargetFilePath(), new AudioPlayer.PlayerCallback() {

            @Override
            public void onPrepared(int duration) {
                DebugLog.debugLong((StringDecoder.decode("") + duration));
                // The pause state and the countdown start only once the player reports it is
                // prepared, not when playback is requested.
                item.setClickState(2);
                VoiceTypeDetailAdapter.this.startCountDown(item, holder.getAdapterPosition());
            }

            @Override
            public void onComplete() {
                DebugLog.debugLong((StringDecoder.decode("") + String.valueOf(item)));
                item.setRemainTime(0L);
                item.setClickState(1);
                VoiceTypeDetailAdapter.this.clearCountDown(item);
                selectedPosition = -1;
                notifyDataSetChanged();
            }

            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * Clears the item's remaining time as well as cancelling the shared timer; stopCountDown
     * leaves the item alone.
     */
    public final void clearCountDown(VoiceTypeDetailItemBean item) {
        item.setRemainTime(0L);
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Duration is in seconds and the timer in milliseconds. For example, a duration of 5 gives
     * 5000 ms with 1000 ms ticks, and a tick at 3999 ms left stores 3 as the remaining time.
     */
    public final void startCountDown(VoiceTypeDetailItemBean item, int index) {
        long durationMs = 1000L * item.getDuration();
        countDownTimer = new CountDownTimer(durationMs, 1000L) {

            @Override
            public void onFinish() {
                DebugLog.debugLong((StringDecoder.decode("") + String.valueOf(item)));
            }

            @Override
            public void onTick(long millisUntilFinished) {
                DebugLog.debugLong((StringDecoder.decode("") + millisUntilFinished));
                item.setRemainTime(millisUntilFinished / 1000L);
                // Redraws every row on each tick so the time label reads the new remaining value.
                VoiceTypeDetailAdapter.this.notifyDataSetChanged();
            }
        }.start();
    }

    public final void handleNativeAd(BaseViewHolder holder) {
        RelativeLayout nativeAdContainer = holder.getView(R.id.voice_item_drift_item_native_ad_container);
        nativeAdContainer.setVisibility(View.GONE);
    }

    /**
     * Splits seconds into hours, minutes and seconds, but the result is built only from minutes
     * and seconds. For example, 125 gives 0 hours, 2 minutes and 5 seconds. A minutes or seconds
     * value below 10 takes a decoded prefix, and a decoded separator follows the minutes.
     */
    public final String formatTime(long totalSeconds) {
        int hours = (int) (totalSeconds / 3600);
        // Taking the whole hours off first keeps minutes within 0 to 59. For example, 3725 seconds
        // leaves 125, which gives 2 minutes.
        long remaining = totalSeconds - ((long) (hours * 3600));
        int minutes = (int) (remaining / 60);
        int seconds = (int) (remaining - ((long) (minutes * 60)));
        StringBuilder builder = new StringBuilder();

        if (minutes < 10) {
            builder.append(StringDecoder.decode(""));
            builder.append(minutes);
            builder.append(StringDecoder.decode(""));
        } else {
            builder.append(minutes);
            builder.append(StringDecoder.decode(""));
        }
        if (seconds < 10) {
            builder.append(StringDecoder.decode(""));
            builder.append(seconds);
        } else {
            builder.append(seconds);
        }
        return builder.toString();
    }

}
