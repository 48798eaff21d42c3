/*
 * Drives a list of voice clips where each row can be played, shared, favorited and checked for a
 * batch save; rows of type 2 are placeholders that get no binding. Row clicks go through
 * togglePlay or the share button to downloadAndPlay, which fetches the clip to the cache directory
 * and then either plays it through the shared AudioPlayer or opens the share popup. Playback state
 * lives on each bean (click state and remaining seconds) and in selectedPosition, while a single
 * CountDownTimer updates the remaining time; every change calls notifyDataSetChanged so convert
 * redraws rows from that state. Favorites are read from and written to VoiceTypeCache under the
 * params' voice one id, and checked rows collect in selectedBeans until saveSelectedBeans writes
 * them there.
 */
package com.dl.huanle.voice.adapter;

import android.animation.Animator;
import android.app.Activity;
import android.os.CountDownTimer;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dl.huanle.voice.bean.VoiceTypeDetailItemBean;
import com.dl.huanle.voice.bean.VoiceTypeDetailParams;
import com.dl.huanle.voice.change.R;
import com.sdk.globals.payment.bean.BaseItemBean;

import app.ads.util.AudioPlayer;
import app.ads.util.FileUtils;
import app.ads.util.InteractionListener;
import app.ads.util.SharedPrefsHelper;
import app.ads.util.VoiceTypeCache;
import app.startup.DialogHelper;
import app.device.util.DebugLog;
import app.device.util.ToastUtil;
import app.download.core.DownloadManager;
import app.download.core.DownloadTask;
import app.share.popup.VoiceSharePopup;
import app.reflect.StringResources;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class VoiceMultiCollectionAdapter extends BaseMultiItemQuickAdapter<BaseItemBean, BaseViewHolder> {

    /**
     * Index into getData() of the row that is playing or downloading, or -1 when none; togglePlay
     * compares it with the tapped row's adapter position to decide stop versus start.
     */
    public int selectedPosition = -1; // Position of the item currently playing
    /**
     * At most one timer is kept; starting playback cancels the previous one first so two timers
     * never update beans together.
     */
    public CountDownTimer countDownTimer;
    public Activity activity;
    public VoiceTypeDetailParams params;
    /**
     * Set only by toggleCollection, so the host can ask isCollectionChanged whether favorites
     * changed while the list was shown.
     */
    public boolean collectionChanged = false;

    public VoiceMultiCollectionAdapter(Activity activity, List<BaseItemBean> list, VoiceTypeDetailParams params) {
        super(list);
        this.activity = activity;
        this.params = params;
        // Item type 1 rows are VoiceTypeDetailItemBean clips; type 2 is the placeholder layout
        // that convert leaves untouched.
        addItemType(1, R.layout.voice_item_layout_voice_multi_collection);
        addItemType(2, R.layout.voice_item_layout_place_holder);
    }


    /**
     * Stops the process-wide AudioPlayer and the countdown; call when the host screen goes away,
     * because neither stops on its own when the adapter is dropped.
     */
    public void release() {
        AudioPlayer.getInstance().release();
        cancelCountDown();
    }

    public final void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Keyed by row position; deselecting stores null under the key instead of removing it, so
     * readers must treat a null value as not selected.
     */
    public SparseArray<VoiceTypeDetailItemBean> selectedBeans = new SparseArray<>(); //选中的元素

    /**
     * Collects the non-null entries of selectedBeans and saves them all to the cache in one call,
     * then rebinds so the favorite icons reflect the new cache contents.
     */
    public void saveSelectedBeans() {
        if (selectedBeans.size() <= 0) {
            ToastUtil.showAlternate(StringResources.decrypt(""));
            return;
        }
        ArrayList<VoiceTypeDetailItemBean> list = new ArrayList<>();
        // Walks by index with keyAt, which yields keys in ascending order, so the saved list
        // follows row order; null entries left by deselection are skipped.
        for (int i = 0; i < selectedBeans.size(); i++) {
            VoiceTypeDetailItemBean key =
                    selectedBeans.get(selectedBeans.keyAt(i));
            if (key != null) {
                list.add(key);
            }
        }

        VoiceTypeCache.saveAll(params.getVoiceOneId(), list);
        notifyDataSetChanged();
        ToastUtil.showAlternate(StringResources.decrypt(""));
    }

    public boolean isCollectionChanged() {
        return collectionChanged;
    }

    public final void bindClickListeners(BaseViewHolder holder, VoiceTypeDetailItemBean bean) {
        ImageView iv = holder.getView(R.id.voice_item_voice_multi_collection_collection_iv);
        ImageView selectView = holder.getView(R.id.voice_item_voice_multi_collection_select_iv);
        // Draws the check icon before listeners are attached, since a recycled view may still show
        // another row's state.
        updateSelectIcon(selectView, holder);

        iv.setOnClickListener(v -> toggleCollection(holder, iv, bean));
        holder.getView(R.id.voice_item_voice_multi_collection_root).setOnClickListener(l -> toggleSelection(selectView, bean, holder));
        holder.getView(R.id.voice_item_voice_multi_collection_edit_tv).setOnClickListener(l -> ToastUtil.showAlternate(StringResources.decrypt("")));
        // The share button reuses the download path with isShare true, which opens the share popup
        // instead of playing.
        holder.getView(R.id.voice_item_voice_multi_collection_share_tv).setOnClickListener(l -> downloadAndPlay(holder, bean.getUrl(), bean, true));
        holder.getView(R.id.voice_item_voice_type_multi_collection_rl).setOnClickListener(l -> togglePlay(holder, bean));
        selectView.setOnClickListener(v -> toggleSelection(selectView, bean, holder));
    }


    @Override
    public void convert(BaseViewHolder holder, BaseItemBean bean) {

        // Placeholder rows return here with nothing bound.
        if (bean.getItemType() != 1) {
            return;
        }
        VoiceTypeDetailItemBean item = (VoiceTypeDetailItemBean) bean;
        // Favorite state is read fresh from the cache on each bind rather than stored on the bean.
        boolean contains = VoiceTypeCache.contains(params.getVoiceOneId(), item.getId());
        updateItemState(holder, contains, item);
        bindClickListeners(holder, item);
    }

    /**
     * Clears the bean's remaining time and stops the countdown; used when playback completes so
     * the row falls back to its idle look.
     */
    public final void resetPlayback(VoiceTypeDetailItemBean bean) {
        bean.setRemainTime(0);
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    public final void updateItemState(BaseViewHolder holder, boolean contains, VoiceTypeDetailItemBean bean) {
        ImageView iv = holder.getView(R.id.voice_item_voice_multi_collection_collection_iv);
        iv.setImageResource(contains ? R.drawable.voice_type_detail_item_collection_filled : R.drawable.voice_type_detail_item_collection);
        holder.setText(R.id.voice_item_voice_multi_collection_desc_tv, bean.getName());

        // State 1 is idle and shows the full duration; any other state shows the live remaining
        // seconds the timer writes.
        if (bean.getClickState() == 1) {
            holder.setText(R.id.voice_item_voice_multi_collection_time_tv, formatTime(bean.getDuration()));
        } else {
            holder.setText(R.id.voice_item_voice_multi_collection_time_tv, formatTime(bean.getRemainTime()));
        }

        ImageView playIcon = holder.getView(R.id.voice_item_voice_multi_collection_play_iv);
        // State 2 is playing and shows the pause icon; other states than 1 and 2 leave the icon as
        // the recycled view had it.
        if (bean.getClickState() == 2) {
            playIcon.setImageResource(R.drawable.voice_voice_record_pause);
        } else if (bean.getClickState() == 1) {
            playIcon.setImageResource(R.drawable.voice_voice_type_detail_start);
        }
    }

    public final void updateSelectIcon(ImageView view, BaseViewHolder helper) {
        // SparseArray.get returns null both for a missing key and for a key set to null on
        // deselect, so both draw as unchecked.
        VoiceTypeDetailItemBean item = selectedBeans.get(helper.getAdapterPosition());
        if (item == null) {
            view.setImageResource(R.drawable.voice_multi_collection_not_select);
        } else {
            view.setImageResource(R.drawable.voice_multi_collection_select);
        }
    }

    public final void toggleSelection(ImageView view, VoiceTypeDetailItemBean bean, BaseViewHolder holder) {
        VoiceTypeDetailItemBean item = selectedBeans.get(holder.getAdapterPosition());

        LottieAnimationView lottieAnimationView = holder.getView(R.id.voice_item_voice_multi_collection_select_lv);
        // Selecting hides the static check icon and plays the Lottie animation over it; the
        // animation's end listener swaps them back.
        if (item == null) { //没有的
            view.setVisibility(View.INVISIBLE);
            lottieAnimationView.setVisibility(View.VISIBLE);
            playLottieAnimation(holder, lottieAnimationView, view, StringResources.decrypt(""));
            view.setImageResource(R.drawable.voice_multi_collection_select);
            selectedBeans.put(holder.getAdapterPosition(), bean);
        } else { //原来是选中的
            lottieAnimationView.cancelAnimation();
            lottieAnimationView.setVisibility(View.INVISIBLE);
            view.setVisibility(View.VISIBLE);
            view.setImageResource(R.drawable.voice_multi_collection_not_select);
            // Stores null rather than deleting the key; saveSelectedBeans and updateSelectIcon
            // both read null as unchecked.
            selectedBeans.put(holder.getAdapterPosition(), null);
        }
    }

    public final void playLottieAnimation(BaseViewHolder holder, LottieAnimationView lottieAnimationView, ImageView view, String source) {
        // Adds a new listener on every call, so the view keeps earlier listeners too; they all do
        // the same hide and show.
        lottieAnimationView.setAnimation(source);
        lottieAnimationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // 动画开始时的回调，可以在这里进行一些初始化操作
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // 动画结束时的回调，可以在这里进行一些清理或后续操作
                view.setVisibility(View.VISIBLE);
                // Once the animation ends the static icon (already set to its new image by the
                // caller) is shown again and the animation view hidden.
                lottieAnimationView.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                // 动画重复时的回调，如果你的动画设置了重复
                lottieAnimationView.cancelAnimation();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }
        });
        // Zero repeats makes the animation play once so onAnimationEnd fires.
        lottieAnimationView.setRepeatCount(0);
        lottieAnimationView.resumeAnimation();
    }

    public final void toggleCollection(BaseViewHolder holder, ImageView iv, VoiceTypeDetailItemBean bean) {
        boolean contains = VoiceTypeCache.contains(params.getVoiceOneId(), bean.getId());
        // Flips the cached favorite state: a clip already in the cache is removed, otherwise
        // added.
        boolean add = !contains;
        DebugLog.debugLong(StringResources.decrypt("") + add);
        VoiceTypeCache.updateItem(params.getVoiceOneId(), bean, add);
        collectionChanged = true;

        iv.setImageResource(add ? R.drawable.voice_type_detail_item_collection_filled : R.drawable.voice_type_detail_item_collection);
        LottieAnimationView lottieAnimationView = holder.getView(R.id.voice_item_voice_multi_collection_collection_lv);
        // Only adding plays the animation; removing cancels any running one and shows the empty
        // icon at once.
        if (add) {
            iv.setVisibility(View.INVISIBLE);
            lottieAnimationView.setVisibility(View.VISIBLE);
            playLottieAnimation(holder, lottieAnimationView, iv, StringResources.decrypt(""));
        } else {
            lottieAnimationView.cancelAnimation();
            lottieAnimationView.setVisibility(View.INVISIBLE);
            iv.setVisibility(View.VISIBLE);
        }
        // Chooses the toast text by whether the clip was added or removed.
        ToastUtil.showAlternate(StringResources.decrypt(add ? "" : ""));
    }

    public final void togglePlay(BaseViewHolder holder, VoiceTypeDetailItemBean bean) {
        // Playback and timer are stopped first in every case, so tapping any row never leaves two
        // clips sounding.
        AudioPlayer.getInstance().release();
        ImageView playIcon = holder.getView(R.id.voice_item_voice_multi_collection_play_iv);
        cancelCountDown();

        // Reset the state of the previously playing item
        if (selectedPosition != -1) {
            // selectedPosition was taken from an adapter position but is used here as a data
            // index; the instanceof check skips placeholder rows.
            BaseItemBean selectedBean = getData().get(selectedPosition);
            if (selectedBean instanceof VoiceTypeDetailItemBean) {
                VoiceTypeDetailItemBean beanValue = (VoiceTypeDetailItemBean) selectedBean;
                beanValue.setClickState(1);
                DebugLog.debugLong(StringResources.decrypt("") + bean + StringResources.decrypt("") + beanValue.getId());
            }
        }

        // Tapping the row already selected stops it: position cleared, state back to 1, and the
        // rebind redraws the idle icon and full duration.
        if (selectedPosition == holder.getAdapterPosition()) {
            selectedPosition = -1;
            playIcon.setImageResource(R.drawable.voice_voice_type_detail_start);
            AudioPlayer.getInstance().release();
            bean.setClickState(1);
            notifyDataSetChanged();
        } else {
            // The pause icon is set at once, before the download finishes; the bean only moves to
            // state 2 in onPrepared, so a rebind before then shows the start icon again.
            playIcon.setImageResource(R.drawable.voice_voice_record_pause);
            selectedPosition = holder.getAdapterPosition();
            DebugLog.debugLong(StringResources.decrypt("") + bean + StringResources.decrypt("") + holder.getAdapterPosition());
            downloadAndPlay(holder, bean.getUrl(), bean, false);
            notifyDataSetChanged();
        }
    }

    /**
     * Unchecking clears the whole map; checking puts every clip bean at its list index, skipping
     * placeholders, and rebinds so each row's icon is redrawn.
     */
    public void selectAll(boolean isCheck) {
        if (!isCheck) {
            selectedBeans.clear();
            notifyDataSetChanged();
            return;
        }

        List<BaseItemBean> list = getData();

        for (int i = 0; i < list.size(); i++) {
            BaseItemBean baseItemBean = list.get(i);
            if (baseItemBean instanceof VoiceTypeDetailItemBean) {
                VoiceTypeDetailItemBean bean = (VoiceTypeDetailItemBean) baseItemBean;
                selectedBeans.put(i, bean);
            }
        }
        notifyDataSetChanged();
    }

    public final void downloadAndPlay(BaseViewHolder holder, String url, VoiceTypeDetailItemBean bean, boolean isShare) {
        int id = bean.getId();
        DebugLog.debugLong(StringResources.decrypt("") + url + StringResources.decrypt("") + id);
        // A per-id flag in named preferences records that the clip was fetched before; the loading
        // dialog only shows when the flag is false.
        boolean alreadyDownloaded = SharedPrefsHelper.getNamedInstance(StringResources.decrypt(""), activity).getBoolean(StringResources.decrypt("") + id, false);
        if (!alreadyDownloaded) {
            DialogHelper.getInstance().showDialog(activity);
        }
        DownloadTask downloadTask = DownloadManager.getInstance().createTask(url);
        // The cache file name is built from the clip id, so the same clip always downloads to the
        // same path.
        String filePath = FileUtils.getCacheDirPath() + File.separator + StringResources.decrypt("") + id + StringResources.decrypt("");
        downloadTask.setFilePath(filePath);
        downloadTask.setListener(new InteractionListener() {
            @Override
            public void onError(DownloadTask task, Throwable throwable) {
                ToastUtil.showAlternate(StringResources.decrypt(""));
                DebugLog.debugLong(StringResources.decrypt("") + throwable.getMessage());
                // The dialog is dismissed on error as well, even when it was never shown because
                // the flag was set.
                DialogHelper.getInstance().dismissDialogDelayed();
            }

            @Override
            public void onSuccess(DownloadTask task) {
                DialogHelper.getInstance().dismissDialogDelayed();
                // Success hands off to playAudioFile with the same isShare flag, so sharing and
                // playing share one download path.
                playAudioFile(holder, bean, task, isShare);
            }
        });
        downloadTask.start();
    }

    public final void playAudioFile(BaseViewHolder holder, VoiceTypeDetailItemBean bean, DownloadTask task, boolean isShare) {
        // Marks the id as downloaded so later taps on this clip skip the loading dialog.
        SharedPrefsHelper.getNamedInstance(StringResources.decrypt(""), activity).putBoolean(StringResources.decrypt("") + bean.getId(), true);
        String filePath = task.getTargetFilePath();
        if (isShare) {
            DebugLog.debugLong(StringResources.decrypt("") + task.getTargetFilePath());
            VoiceSharePopup.openShareActivity(activity, filePath, holder.itemView);
        } else {
            AudioPlayer.getInstance().release();
            // Remaining time starts at the full duration so the row shows the whole length until
            // the first tick.
            bean.setRemainTime(bean.getDuration());
            DebugLog.debugLong(StringResources.decrypt("") + task.getTargetFilePath());
            AudioPlayer.getInstance().play(task.getTargetFilePath(), new AudioPlayer.PlayerCallback() {
                @Override
                public void onPrepared(int duration) {
                    // The countdown starts only once the player is prepared, so download and
                    // prepare time are not counted against the clip.
                    startCountDown(bean);
                    bean.setClickState(2);
                }

                @Override
                public void onFailure() {
                }

                @Override
                public void onComplete() {
                    DebugLog.debugLong(StringResources.decrypt("") + bean);
                    bean.setRemainTime(0);
                    bean.setClickState(1);
                    resetPlayback(bean);
                    selectedPosition = -1;
                    notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Takes seconds and builds minutes and seconds only; whole hours are subtracted first, so
     * minutes stays within 0 to 59. For 3725: hours 1, remainder 125, minutes 2, seconds 5.
     */
    public final String formatTime(long duration) {

        // 计算小时、分钟和秒
        int hours = (int) (duration / 3600);
        long remainingSeconds = duration - (hours * 3600);
        int minutes = (int) (remainingSeconds / 60);
        int seconds = (int) (remainingSeconds - (minutes * 60));
        StringBuilder timeString = new StringBuilder();
        // Single-digit minutes get extra text from StringResources before the number; both
        // branches then append the separator text.
        if (minutes < 10) {
            timeString.append(StringResources.decrypt(""));
            timeString.append(minutes);
            timeString.append(StringResources.decrypt(""));
        } else {
            timeString.append(minutes);
            timeString.append(StringResources.decrypt(""));
        }
        // Single-digit seconds likewise get a prefix; for 75 seconds minutes is 1 and seconds 15,
        // so only the minutes branch pads.
        if (seconds < 10) {
            timeString.append(StringResources.decrypt(""));
            timeString.append(seconds);
        } else {
            timeString.append(seconds);
        }


        return timeString.toString();
    }

    public final void startCountDown(VoiceTypeDetailItemBean bean) {
        // Duration is in seconds; multiplying by 1000L keeps the millisecond total in long
        // arithmetic, so 5 seconds becomes a 5000 ms timer ticking each 1000 ms.
        long totalTimeInMillis = bean.getDuration() * 1000L;
        countDownTimer = new CountDownTimer(totalTimeInMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division floors the milliseconds, so a tick at 4300 ms left shows 4
                // seconds; each tick rebinds the whole list to refresh the time text.
                long secondsLeft = millisUntilFinished / 1000;
                bean.setRemainTime(secondsLeft);
                notifyDataSetChanged();
            }

            @Override
            public void onFinish() {
                DebugLog.debugLong(StringResources.decrypt("") + bean);
            }
        };
        countDownTimer.start();
    }
}
