/*
 * Plays a recorded voice clip with a chosen voice effect over an optional looping background
 * track, and saves the mixed result. readIntent loads the clip path and duration from the
 * launching Intent and must run before startVoiceController and playback, which read those fields.
 * Type-1 effects stream through VoiceController2; other effects are converted once by
 * HsVoiceChangUtils, cached in pathCache and played through AudioPlayer, while MediaPlayer loops
 * the background on the alarm stream and a CountDownTimer reports remaining time to the host.
 * playState (0 idle, 1 playing) is shared by the toggle, stop and timer paths. Saving runs on pool
 * threads and reports back on the main thread through Callback2 or a save dialog.
 */
package app.voice.presenter;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.LinearLayout;

import com.dl.huanle.voice.bean.VoiceAdjustPersonSoundListBean;

import io.microshow.aisound.AiSound;
import io.microshow.aisound.VoiceController2;

import java.io.File;
import java.util.HashMap;

import app.ads.retry.asset.AssetCache;
import app.ui.presenter.BasePresenter;
import app.device.util.DebugLog;
import app.device.util.StatisticsHelper;
import app.device.util.ThreadPoolManager;
import app.device.util.ToastUtil;
import app.share.popup.VoiceSaveDialog;
import app.share.popup.VoiceSharePopup;
import app.ads.util.AudioFocusManager;
import app.ads.util.AudioPlayer;
import app.ads.util.DailyCounter;
import app.ads.util.FileUtils;
import app.ads.util.StoragePaths;
import app.ads.util.TimeFormatter;
import app.audio.wav.AudioInfo;
import app.audio.wav.AudioMixer2;
import app.util.strings.StringDecoder;
import app.voice.callback.VoiceTextActionCallback;
import app.hs.voice.HsVoiceChangUtils;

public class VoiceAdjustPlayer extends BasePresenter<VoiceTextActionCallback> {
    public static final String TAG = StringDecoder.decode("");

    /**
     * Source recording path from the Intent; readIntent finishes the activity when it is empty or
     * the file is missing.
     */
    public String filePath;
    /**
     * Alarm-stream volume captured in initPlayer before it is lowered, written back in detach.
     */
    public int savedVolume;
    /**
     * Clip length in milliseconds, -1 when the Intent lacks the extra; sets both the countdown
     * length and the total time shown to the host.
     */
    public long durationMs;
    /**
     * 0 means idle and 1 means playing; togglePlay branches on it and stopPlayback does nothing
     * while it is 0.
     */
    public int playState = 0;
    public AudioManager audioManager;
    /**
     * Plays the background track; set to null in detach, after which the methods that use it
     * unguarded must not be called.
     */
    public MediaPlayer mediaPlayer;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Final saved file path, written by mergeVoice before notifySuccess reads it on the main
     * thread.
     */
    public String targetPath;
    public CountDownTimer countDownTimer;
    /**
     * Created only by startVoiceController, so it stays null if that was never called or the file
     * check failed; playSelected then skips type-1 playback.
     */
    public VoiceController2 voiceController;
    /**
     * Converted-file path per effect id, filled when HsVoiceChangUtils succeeds so replaying the
     * same effect skips conversion; resolveVoice also copies from it.
     */
    public final HashMap<Integer, String> pathCache = new HashMap<>();

    public VoiceAdjustPlayer(VoiceTextActionCallback callback) {
        super(callback);
        // initPlayer calls getActivity, so the host activity must already be available when the
        // constructor runs.
        AudioFocusManager.getInstance().requestAudioFocus(getActivity());
        initPlayer();
    }

    /**
     * Counts down durationMs plus 50 ms, ticking once per second. With durationMs 3000 the timer
     * runs 3050 ms, and a tick with 3050 ms left shows 3 seconds after the float division is
     * truncated to long.
     */
    public final void startCountdown() {
        DebugLog.logDebug(StringDecoder.decode("") + durationMs);
        countDownTimer = new CountDownTimer(50 + durationMs, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                DebugLog.logDebug(StringDecoder.decode("") + millisUntilFinished);
                if (host != null) {
                    host.showMessage(TimeFormatter.formatDuration((long) (millisUntilFinished * 1.0f / 1000)));
                }
            }

            @Override
            public void onFinish() {
                // Puts the full duration back on screen, stops the background and returns
                // playState to 0, so the next toggle starts playback again.
                DebugLog.logDebug(StringDecoder.decode(""));
                if (host != null) {
                    host.dismiss();
                    host.showMessage(TimeFormatter.formatDuration(durationMs / 1000));
                }
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                playState = 0;
            }
        };
        countDownTimer.start();
    }

    /**
     * Full stop that also resets playState; unlike resetPlayback it returns early when already
     * idle, so its teardown does not run then.
     */
    public void stopPlayback() {
        if (playState == 0) return;
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (voiceController != null) {
            voiceController.stopPlay();
        }
        AudioPlayer.getInstance().release();

        if (host != null) {
            host.dismiss();
            host.showMessage(TimeFormatter.formatDuration(durationMs / 1000));
        }
        stopMediaPlayer();
        playState = 0;
    }

    /**
     * Requires mediaPlayer to be non-null, which holds from the constructor until detach.
     */
    public final void stopMediaPlayer() {
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
    }

    /**
     * Same teardown as stopPlayback but without the idle check and without touching playState;
     * callers set the state themselves, as switchPlay and togglePlay do.
     */
    public final void resetPlayback() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }

        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        if (host != null) {
            host.dismiss();
            host.showMessage(TimeFormatter.formatDuration(durationMs / 1000));
        }

        if (voiceController != null) {
            voiceController.stopPlay();
        }
        AudioPlayer.getInstance().release();
    }

    /**
     * Each failure path (no Intent, missing duration, missing or empty file) shows a toast and
     * finishes the activity; only a complete Intent reaches the host update.
     */
    public void readIntent() {
        Intent intent = getActivity().getIntent();
        if (intent == null) {
            ToastUtil.showAlternate(StringDecoder.decode(""));
            getActivity().finish();
            return;
        }
        filePath = intent.getStringExtra(StringDecoder.decode(""));
        // The long extra is narrowed to int and widened back, and the -1 default stays -1 for the
        // check below.
        durationMs = (int) intent.getLongExtra(StringDecoder.decode(""), -1);

        if (durationMs == -1) {
            StatisticsHelper.eventWithParam(StringDecoder.decode(""), StringDecoder.decode("") + durationMs);
            getActivity().finish();
            ToastUtil.showAlternate(StringDecoder.decode(""));
            return;
        }

        if (TextUtils.isEmpty(filePath) || !FileUtils.isFileExists(filePath)) {
            StatisticsHelper.eventWithParam(StringDecoder.decode(""), StringDecoder.decode("") + filePath);
            getActivity().finish();
            ToastUtil.showAlternate(StringDecoder.decode(""));
            return;
        }

        DebugLog.debugLong(StringDecoder.decode("") + durationMs);

        if (host != null) {
            // Shows whole seconds: 65000 ms becomes 65 before formatting.
            host.showMessage(TimeFormatter.formatDuration(durationMs / 1000));
        }
    }

    /**
     * Effect ids of 1 or more mean an effect is applied, matching resolveVoice, where ids below 1
     * copy the original file unchanged.
     */
    public void startMerge(VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean selfInfo, VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean targetInfo, String saveName, float voiceVolume, float backgroundVolume, Callback2 callback) {
        if (selfInfo.getId() > 0) {
            showToast(StringDecoder.decode(""), false);
        }

        stopPlayback();
        // stopPlayback returns at once when playState is 0, so the background is stopped again
        // here to cover that case.
        stopMediaPlayer();
        // Returns immediately; the work continues on a pool thread.
        mergeAudio(selfInfo, targetInfo, saveName, voiceVolume, backgroundVolume, callback);
    }

    @Override
    public void detach() {
        super.detach();
        DebugLog.logDebug(StringDecoder.decode(""));

        if (voiceController != null) {
            voiceController.stopPlay();
            voiceController.onDestroy();
        }
        AudioPlayer.getInstance().release();
        voiceController = null;
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }

        if (audioManager != null) {
            audioManager.setStreamVolume(AudioManager.STREAM_ALARM, savedVolume, 0);
        }
    }

    /**
     * An empty path finishes the activity, but a missing file only toasts and leaves
     * voiceController null.
     */
    public void startVoiceController() {
        DebugLog.logDebug(StringDecoder.decode("") + filePath + StringDecoder.decode("") + durationMs);

        if (TextUtils.isEmpty(filePath)) {
            Activity activity = getActivity();
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
            return;
        }

        if (!FileUtils.isFileExists(filePath)) {
            ToastUtil.showAlternate(StringDecoder.decode(""));
            StatisticsHelper.eventWithParam(StringDecoder.decode(""), StringDecoder.decode("") + filePath);
            return;
        }

        voiceController = new VoiceController2(getActivity(), filePath, durationMs);
    }

    /**
     * The error listener returns true, marking errors as handled, so MediaPlayer does not also
     * invoke the completion listener after an error.
     */
    public final void initPlayer() {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_ALARM);
        DebugLog.debugIfValid(TAG, StringDecoder.decode(""));
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            DebugLog.debugIfValid(TAG, StringDecoder.decode("") + what + StringDecoder.decode("") + extra);
            return true;
        });
        // Restarting on completion loops the background until something stops it.
        mediaPlayer.setOnCompletionListener(MediaPlayer::start);
        audioManager = (AudioManager) getActivity().getSystemService(StringDecoder.decode(""));
        savedVolume = audioManager.getStreamVolume(AudioManager.STREAM_ALARM);
        int maxVolumeMusic = audioManager.getStreamMaxVolume(AudioManager.STREAM_ALARM);
        // Lowers the alarm stream to a fifth of its maximum, truncated: a maximum of 7 gives 1.4,
        // so 1.
        int targetVolume = (int) (maxVolumeMusic * 0.2);
        audioManager.setStreamVolume(AudioManager.STREAM_ALARM, targetVolume, 0);
    }

    public final void switchPlay(VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean selfInfo, VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean targetInfo) {
        // Set before resetPlayback, which leaves playState alone, so the state reads as playing
        // while the new selection starts.
        playState = 1;
        resetPlayback();
        if (host != null) {
            host.closeDialog();
        }
        startPlay(selfInfo, targetInfo);
    }

    public final void notifySuccess(Callback2 callback) {
        // targetPath is read when the posted task runs on the main thread, after mergeVoice has
        // assigned it.
        mainHandler.post(() -> callback.onSuccess(targetPath));
    }

    public final void showSaveDialog(boolean success) {
        // The dialog work must run on the main thread because mergeVoice calls this from a pool
        // thread; only a successful save counts toward the daily counter.
        mainHandler.post(() -> {
            if (success) DailyCounter.incrementCount();
            closeDialog();
            VoiceSaveDialog.show(getActivity(), success, new FragmentClickHandler(this));
        });
    }

    /**
     * Runs on a worker thread started by startPlay; filePath here is the converted file, or null
     * for type 1, which the controller streams itself.
     */
    public final void playSelected(VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean selfInfo, VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean targetInfo, String filePath) {
        DebugLog.debugLong(StringDecoder.decode("") + selfInfo + StringDecoder.decode("") + targetInfo);

        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        // 播放流式变声
        if (selfInfo.getType() == 1) {
            if (voiceController != null) voiceController.startPlay(selfInfo.getId());
        } else {
            AudioPlayer.getInstance().play(filePath, new AudioPlayer.PlayerCallback() {
                @Override
                public void onPrepared(int duration) {

                }

                @Override
                public void onComplete() {
                    // When file playback ends, the countdown and background stop, but playState is
                    // not changed here.
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                        countDownTimer = null;
                    }

                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                        mediaPlayer.stop();
                    }
                }

                @Override
                public void onFailure() {

                }
            });
        }

        // 播放音乐
        String musicPath = (targetInfo != null) ? AssetCache.getInstance().getCachedPath(targetInfo.getId()) : "";

        DebugLog.logDebug(StringDecoder.decode("") + musicPath);
        if (!TextUtils.isEmpty(musicPath)) {
            if (mediaPlayer.isPlaying()) mediaPlayer.stop();

            // MediaPlayer accepts setDataSource only in its idle state, so reset is needed before
            // loading a new track on the reused player.
            mediaPlayer.reset();

            try {
                mediaPlayer.setDataSource(musicPath);
                // prepare blocks, which is acceptable because this method runs off the main
                // thread; any failure is reported and the voice keeps playing alone.
                mediaPlayer.prepare();
                mediaPlayer.start();
            } catch (Exception e) {
                StatisticsHelper.reportError(e);
                DebugLog.logDebug(VoiceAdjustPlayer.class.getCanonicalName() + StringDecoder.decode("") + e.getMessage() + StringDecoder.decode("") + musicPath);
                e.printStackTrace();
            }
        }

        DebugLog.debugLong(StringDecoder.decode("") + durationMs + StringDecoder.decode("") + musicPath);

        // CountDownTimer delivers callbacks through a Handler and this method runs off the main
        // thread, so the timer is created on the main looper.
        mainHandler.post(this::startCountdown);
    }

    public final void startPlay(VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean selfInfo, final VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean targetInfo) {

        DebugLog.debugLong(StringDecoder.decode(""));

        // Type-1 effects need no conversion and start straight away on a new thread.
        if (selfInfo.getType() == 1) {
            new Thread(() -> playSelected(selfInfo, targetInfo, null)).start();
        } else {
            String path = pathCache.get(selfInfo.getId());
            if (!TextUtils.isEmpty(path)) {
                DebugLog.debugLong(StringDecoder.decode(""));
                new Thread(() -> playSelected(selfInfo, targetInfo, path)).start();
                return;
            }

            DebugLog.debugLong(StringDecoder.decode(""));
            // The toast is shown only when a conversion is about to start, not for cached or
            // streamed effects.
            showToast(StringDecoder.decode(""), false);

            HsVoiceChangUtils.changeVoice(selfInfo, filePath, new HsVoiceChangUtils.VoiceChangeCallback() {

                @Override
                public void onSuccess(String path) {
                    // Caching the result lets later plays and resolveVoice reuse the converted
                    // file for this effect id.
                    pathCache.put(selfInfo.getId(), path);
                    closeDialog();
                    new Thread(() -> playSelected(selfInfo, targetInfo, path)).start();
                }

                @Override
                public void onError(String msg) {
                    closeDialog();
                    ToastUtil.showAlternate(msg);
                    // A failed conversion returns the screen to idle through the full stop path,
                    // which also resets playState to 0.
                    stopPlayback();
                }
            });
        }
    }

    /**
     * The saved name joins saveName with the effect name; without a background track, a fixed
     * decoded string takes the place of the track name.
     */
    public final String buildOutputPath(VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean selfInfo, VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean targetInfo, String saveName) {
        if (targetInfo == null) {
            return StoragePaths.getTimestampedFilePath(saveName + StringDecoder.decode("") + selfInfo.getName(), StringDecoder.decode(""));
        }

        return StoragePaths.getTimestampedFilePath(saveName + StringDecoder.decode("") + selfInfo.getName(), targetInfo.getName());
    }

    public final void mergeAudio(VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean selfInfo, VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean targetInfo, String saveName, float voiceVolume, float backgroundVolume, Callback2 callback) {
        // The callback wraps every merge argument so the work can continue after resolveVoice
        // produces the voice file.
        ThreadPoolManager.getInstance().execute(() -> {
            DebugLog.debugLong(StringDecoder.decode("") + selfInfo + StringDecoder.decode("") + targetInfo);

            resolveVoice(selfInfo, new PersonSoundMergeCallback(this, selfInfo, targetInfo, saveName, voiceVolume, backgroundVolume, callback));
        });
    }

    public final void notifyFail(Callback2 callback, String msg) {
        // Fixed code -1 marks mixing failures, while resolveVoice reports its own failures with
        // code 1.
        mainHandler.post(() -> callback.onFail(-1, msg));
    }

    /**
     * Produces a voice file for the selected effect and reports its path through the callback, in
     * one of three ways chosen by effect id and type.
     */
    public final void resolveVoice(VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean selfInfo, Callback2 callback) {
        // 无变声，直接复制原文件
        if (selfInfo.getId() < 1) {
            String resultPath = StoragePaths.getTempFilePath();
            boolean copyResult = FileUtils.copyFile(filePath, resultPath);

            DebugLog.logDebug(StringDecoder.decode("") + copyResult);
            DebugLog.logDebug(StringDecoder.decode("") + resultPath);
            DebugLog.logDebug(StringDecoder.decode("") + filePath);

            callback.onSuccess(resultPath);
            return;
        }

        // 流式变声，由 VoiceController2 保存
        if (selfInfo.getType() == 1) {

            // The saved file's path comes from the ids argument of onFinish, not from msg.
            voiceController.saveVoice(selfInfo.getId(), new AiSound.IAiSoundListener() {
                @Override
                public void onError(String ids) {
                    callback.onFail(1, "");
                }

                @Override
                public void onFinish(String msg, String ids, int state) {
                    callback.onSuccess(ids);
                }
            });

            return;
        }

        // Copies the converted file to a temporary path, then renames that copy to the final
        // location.
        String cachedPath = pathCache.get(selfInfo.getId());
        String soundPath = StoragePaths.getTempFilePath();
        boolean copyResult = FileUtils.copyFile(cachedPath, soundPath);

        String resultPath = StoragePaths.getLogFilePath();
        File outputFile = new File(resultPath);

        File inputFile = new File(soundPath);
        // Short-circuits so the rename is attempted only after a successful copy; success is
        // reported only when both steps succeed.
        boolean moveResult = copyResult && inputFile.renameTo(outputFile);

        DebugLog.logDebug(StringDecoder.decode("") + moveResult);

        if (!moveResult) {
            callback.onFail(1, "");
            return;
        }
        callback.onSuccess(resultPath);
    }

    public final void mergeVoice(VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean selfInfo, VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean targetInfo, String saveName, String voicePath, float voiceVolume, float backgroundVolume, Callback2 callback) {

        // Runs on a pool thread; results are posted to the main thread by notifySuccess,
        // notifyFail and showSaveDialog.
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {

                DebugLog.debugLong(StringDecoder.decode("") + voicePath + StringDecoder.decode("") + selfInfo + StringDecoder.decode("") + targetInfo);

                // 合并音乐
                try {
                    // 语音
                    AudioInfo voiceAudio = AudioInfo.fromFile(new File(voicePath));
                    // The voice is mixed at full volume while the background below is set to 0.2.
                    voiceAudio.setVolume(1.0f);

                    AudioInfo outputAudioInfo;
                    // 合并音乐
                    if (targetInfo != null) {
                        String backgroundPath = AssetCache.getInstance().getCachedPath(targetInfo.getId());
                        AudioInfo backgroundAudio = AudioInfo.fromFile(new File(backgroundPath));
                        backgroundAudio.setVolume(0.2f);
                        AudioInfo audioInfo = new AudioInfo();
                        audioInfo.setPath(StoragePaths.getDataFilePath());

                        // The mix is written to a new data file path; without a background, the
                        // voice file itself is moved to the final name.
                        AudioMixer2.mixFiles(voiceAudio, backgroundAudio, audioInfo, 0f, 0.5f, 0.1f);
                        outputAudioInfo = audioInfo;
                    } else {
                        outputAudioInfo = voiceAudio;
                    }

                    String resultPath = outputAudioInfo.getPath();
                    DebugLog.debugLong(StringDecoder.decode("") + resultPath + StringDecoder.decode("") + voiceVolume + StringDecoder.decode("") + backgroundVolume);

                    // 重命名
                    targetPath = buildOutputPath(selfInfo, targetInfo, saveName);
                    File mixedFile = new File(resultPath);
                    File targetFile = new File(targetPath);
                    boolean moveResult = mixedFile.renameTo(targetFile);

                    // A null callback switches reporting from Callback2 to the save dialog, on
                    // success here and on failure below.
                    if (callback != null) {
                        notifySuccess(callback);
                    } else {
                        showSaveDialog(true);
                    }

                    DebugLog.debugLong(StringDecoder.decode("") + resultPath + StringDecoder.decode("") + moveResult + StringDecoder.decode("") + targetPath + StringDecoder.decode("") + targetInfo + StringDecoder.decode("") + selfInfo);
                } catch (Exception e) {
                    DebugLog.logDebug(VoiceAdjustPlayer.class.getCanonicalName() + StringDecoder.decode("") + e.getMessage() + StringDecoder.decode("") + voicePath + StringDecoder.decode("") + selfInfo + StringDecoder.decode("") + targetInfo);
                    if (callback != null) {
                        notifyFail(callback, "" + e.getMessage());
                    } else {
                        showSaveDialog(false);
                    }
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * isNext always restarts with the new selection; otherwise the call toggles between idle and
     * playing, and any other playState value does nothing.
     */
    public void togglePlay(VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean selfInfo, VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean targetInfo, boolean isNext) {
        DebugLog.debugLong(StringDecoder.decode("") + selfInfo + StringDecoder.decode("") + targetInfo + StringDecoder.decode("") + playState);

        if (isNext) {
            switchPlay(selfInfo, targetInfo);
            return;
        }

        if (playState == 0) {
            playState = 1;

            if (host != null) {
                host.closeDialog();
            }
            startPlay(selfInfo, targetInfo);
        } else if (playState == 1) {
            playState = 0;
            resetPlayback();
        }

    }

    public void showShare(VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean selfInfo, VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean targetInfo, LinearLayout recordConvertBg) {
        if (selfInfo == null) {
            ToastUtil.showAlternate(StringDecoder.decode(""));
            return;
        }

        // The popup drives playback through its listener: onReady starts playing and onStop runs
        // the full stop.
        VoiceSharePopup.showVoiceShare(getActivity(), new AudioFocusManager.Listener() {
            @Override
            public void onReady() {
                playState = 1;
                startPlay(selfInfo, targetInfo);
            }

            @Override
            public void onStop() {
                stopPlayback();
            }
        }, recordConvertBg);
    }

    /**
     * Failure codes come from this class: -1 from notifyFail after a mixing error, and 1 from
     * resolveVoice when saving or copying the voice fails.
     */
    public interface Callback2 {
        void onFail(int code, String message);

        void onSuccess(String path);
    }

}
