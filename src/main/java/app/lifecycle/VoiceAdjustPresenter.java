/*
 * Drives a voice-effect screen: it loads the effect list, previews an effect on the recorded audio
 * and saves an effected copy. Previews go through onSoundClicked and playOrDownload. Type 1
 * effects run offline in VoiceController2; others are fetched through HsVoiceChangUtils, kept in
 * pathCache by id and played with AudioPlayer. Saving runs selectSound, then loadSoundAsync and
 * resolveSound on the thread pool. SoundFileCallback then hands the prepared file to
 * convertAndSave, which renames it into place and reports to the callback or the view. playState
 * (0 idle, 1 playing) gates previews and is reset by a timer after each one.
 */
package app.lifecycle;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.dl.huanle.voice.bean.VoiceAdjustPersonSoundListBean;
import com.dl.huanle.voice.change.R;
import com.sdk.globals.payment.bean.BaseItemBean;

import io.microshow.aisound.AiSound;
import io.microshow.aisound.VoiceController2;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.Nullable;

import app.ads.retry.asset.AssetLoader;
import app.ads.util.AudioPlayer;
import app.ads.util.FileUtils;
import app.ads.util.StoragePaths;
import app.audio.wav.AudioInfo;
import app.device.util.DebugLog;
import app.device.util.JsonUtils;
import app.device.util.StringCodec;
import app.device.util.ThreadPoolManager;
import app.device.util.ToastUtil;
import app.hs.voice.HsVoiceChangUtils;
import app.net.call.callback.ResponseCallback;
import app.net.call.error.ApiException;
import app.startup.AppInitializer;
import app.util.strings.StringDecoder;
import app.voice.presenter.VoiceAdjustPlayer;
import app.voice.presenter.VoiceEffectPresenter;

public class VoiceAdjustPresenter {
    public final VoiceAdjustView view;

    // 缓存音效路径<id,path>
    public final HashMap<Integer, String> pathCache = new HashMap<>();
    /**
     * Path of the recorded source audio. It is measured for preview length, copied for the
     * original-sound entry, and handed to the voice controller and the downloader.
     */
    public final String recordingPath = StoragePaths.getDirFilePath();
    public final VoiceController2 voiceController;
    /**
     * Posts work back to the main thread; background preparation and conversion report through it.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * 0 means idle and 1 means a preview is playing; any other value makes onSoundClicked do
     * nothing.
     */
    public int playState;

    public VoiceAdjustPresenter(VoiceAdjustView view) {
        playState = 0;
        this.view = view;
        voiceController = new VoiceController2(AppInitializer.getInstance().getContext(), recordingPath, 0);
    }

    /**
     * Toggles the preview. From idle it marks playing before starting, so a second tap stops it. A
     * tap while playing resets to idle and stops both players without waiting for the timer set in
     * playSound.
     */
    public void onSoundClicked(VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean sound) {
        // 空闲
        if (playState == 0) {
            playState = 1;
            playOrDownload(sound);
        }
        // 播放中
        else if (playState == 1) {
            // 立即停止当前播放
            playState = 0;
            stopPlay();
        }
    }

    /**
     * 停止播放
     */
    public void stopPlaying() {
        DebugLog.logDebug(StringDecoder.decode("") + playState);
        DebugLog.logDebug(StringDecoder.decode("") + playState);
        if (playState == 0) {
            // 空闲中
            return;
        }
        // Unlike stopPlay, this returns early when idle and resets playState afterwards; both
        // players are stopped because a preview may be in either, depending on effect type.
        if (voiceController != null) {
            voiceController.stopPlay();
        }
        AudioPlayer.getInstance().release();
        playState = 0;
    }

    public final void showLoading() {
        // Shows loading with isFinished false; hideLoadingView ends it once a download finishes or
        // fails.
        view.setLoadingState(StringDecoder.decode(""), false);
    }

    public void loadSoundList() {
        // Reuses the effects JSON cached by VoiceEffectPresenter, and requests the config only
        // when that cache is empty.
        if (TextUtils.isEmpty(VoiceEffectPresenter.cachedEffectsJson)) {
            AssetLoader.requestConfigSafely(new ResponseCallback<String>() {
                @Override
                public void onSuccess(String jsonText) {
                    parseSoundList(jsonText);
                }

                // On a request error nothing happens, so the list is never shown.
                @Override
                public void onError(ApiException e) {
                }
            });
        } else {
            parseSoundList(VoiceEffectPresenter.cachedEffectsJson);
        }
    }

    public final void playOrDownload(final VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean bean) {
        DebugLog.debugLong(StringDecoder.decode(""));
        // Type 1 effects need no download; the null path tells playSound to use the controller
        // instead of AudioPlayer.
        if (bean.getType() == 1) {
            // 内置的变声可以离线
            new Thread(() -> playSound(bean, null)).start();
        } else {
            // A cached download for this id skips the conversion call entirely.
            final String exists = pathCache.get(bean.getId());
            if (!TextUtils.isEmpty(exists)) {
                DebugLog.debugLong(StringDecoder.decode(""));
                // playSound blocks while MediaPlayer prepares the recording to read its length, so
                // it runs on its own thread.
                new Thread(() -> playSound(bean, exists)).start();
            } else {
                // loading
                DebugLog.debugLong(StringDecoder.decode(""));
                showLoading();
                HsVoiceChangUtils.changeVoice(bean, recordingPath, new HsVoiceChangUtils.VoiceChangeCallback() {
                    @Override
                    public void onSuccess(String path) {
                        // Cached before playing so later previews and resolveSound find the
                        // converted file for this id.
                        pathCache.put(bean.getId(), path);
                        hideLoadingView();
                        new Thread(() -> playSound(bean, path)).start();
                    }

                    @Override
                    public void onError(String msg) {
                        hideLoadingView();
                        ToastUtil.showAlternate(msg);
                        // Resets playState to idle, since the tap set it to playing before the
                        // download began.
                        stopPlaying();
                    }
                });
            }
        }
    }

    public final void parseSoundList(String jsonText) {
        List<BaseItemBean> list = new ArrayList<>();
        // The raw text is decoded by StringCodec before JSON parsing; a null parse result leaves
        // the view untouched.
        VoiceAdjustPersonSoundListBean soundListBean = JsonUtils.fromJson(StringCodec.decodeText(jsonText), VoiceAdjustPersonSoundListBean.class);

        if (soundListBean != null) {
            List<VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean> soundList = soundListBean.getSoundEffectsList();

            if (soundList != null && soundList.size() > 0) {
                for (int i = 0; i < soundList.size(); i++) {
                    VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean model = soundList.get(i);
                    // Icons come from effectIconMap by id, with ic_normal_change for any id not in
                    // the map.
                    model.setImageResId(VoiceEffectPresenter.effectIconMap.get(model.getId(), R.drawable.ic_normal_change));
                    list.add(model);
                }
                // The view is told only when at least one effect parsed, so an empty or missing
                // list never reaches showSoundList.
                if (view != null) {
                    view.showSoundList(list);
                }
            }
        }
    }

    public final void hideLoadingView() {
        view.hideLoading();
    }

    /**
     * 播放音频
     */
    public final void playSound(VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean bean, String path) {
        // 设备端可以播放播放时长
        int recordDuration = getAudioDurationMs(recordingPath);

        DebugLog.debugLong(StringDecoder.decode("") + bean + StringDecoder.decode("") + recordDuration);
        // For downloaded effects the timer uses the recording length rounded up to whole seconds,
        // e.g. 2300 ms gives 3000 ms; for type 1 it is replaced by the controller's own play time
        // for that effect.
        long delay = recordDuration;
        if (bean.getType() == 1) {
            // The controller is given the rounded recording length before it starts the effect by
            // id.
            voiceController.setRecordTime(recordDuration);
            voiceController.startPlay(bean.getId());
            delay = voiceController.getPlaySoundTime(bean.getId());
        } else {
            // These callbacks are empty, so the end of playback is detected only by the timer
            // below.
            AudioPlayer.getInstance().play(path, new AudioPlayer.PlayerCallback() {
                @Override
                public void onPrepared(int duration) {

                }

                @Override
                public void onComplete() {

                }

                @Override
                public void onFailure() {

                }
            });
        }
        // Until this fires, playState stays 1, so a tap in that window stops playback instead of
        // starting another.
        AppInitializer.getInstance().getMainHandler().postDelayed(() -> {
            // 播放完毕，置空闲/可播放状态
            playState = 0;
        }, delay);
    }

    /**
     * Measures a file by preparing a throwaway MediaPlayer and rounds up to whole seconds: 1 ms
     * becomes 1000 and 2000 stays 2000; the * 1 leaves the value unchanged. Any exception, such as
     * a missing file, yields 2000.
     */
    public final int getAudioDurationMs(String path) {
        try {
            MediaPlayer mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepare();
            int duration = mediaPlayer.getDuration();
            mediaPlayer.release();
            return ((int) Math.ceil(duration / 1000f * 1)) * 1000;
        } catch (Exception e) {
            DebugLog.logDebug(StringDecoder.decode("") + e.getMessage());
        }
        return 2000;
    }



    /**
     * 停止播放音频
     */
    public final void stopPlay() {
        // Stops both players without touching playState; onSoundClicked sets the state itself
        // before calling this.
        if (voiceController != null) {
            voiceController.stopPlay();
        }
        AudioPlayer.getInstance().release();
    }

    /**
     * Runs resolveSound on the thread pool and wraps the caller's callback in SoundFileCallback,
     * which carries the effect and originFile on to convertAndSave.
     */
    public final void loadSoundAsync(final VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean bean, final String originFile, final VoiceAdjustPlayer.Callback2 callback) {
        ThreadPoolManager.getInstance().execute(() -> {
            DebugLog.debugLong(StringDecoder.decode("") + bean);
            resolveSound(bean, new SoundFileCallback(VoiceAdjustPresenter.this, bean, originFile, callback));
        });
    }

    /**
     * 召唤云端或者内置的变声音效，准备好变声音频
     *
     * @see HsVoiceChangUtils
     * @see VoiceController2
     */
    public final void resolveSound(VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean bean, final VoiceAdjustPlayer.Callback2 callback) {
        // id < 1 是json内置的
        if (bean.getId() < 1) {
            // 使用原始音
            final String copyPath = StoragePaths.getTempFilePath();
            // The copy result is only logged, and the temp path is reported either way.
            final boolean copy = FileUtils.copyFile(recordingPath, copyPath);

            DebugLog.logDebug(StringDecoder.decode("") + copy);
            DebugLog.logDebug(StringDecoder.decode("") + copyPath);
            DebugLog.logDebug(StringDecoder.decode("") + recordingPath);
            callback.onSuccess(copyPath);
        } else if (bean.getType() == 1) {
            // 内置的变声直接记录的原始音
            voiceController.saveVoice(bean.getId(), new AiSound.IAiSoundListener() {
                @Override
                public void onFinish(String sourcePath, String savedPath, int result) {
                    // savedPath is the controller's rendered file, which convertAndSave later
                    // renames.
                    callback.onSuccess(savedPath);
                }

                @Override
                public void onError(String error) {
                    // When called from loadSoundAsync, this callback is a SoundFileCallback, which
                    // ignores the status and message.
                    callback.onFail(1, "");
                }
            });
        } else {
            // copy file
            final String temp = StoragePaths.getTempFilePath();
            // The copy source is the file cached by an earlier preview download of this effect.
            // The copy is then moved to the log file path, so the cached file stays available for
            // later previews.
            final boolean copy = FileUtils.copyFile(pathCache.get(bean.getId()), temp);
            final String name = StoragePaths.getLogFilePath();
            final File file = new File(name);

            // The && skips the rename when the copy failed, and either failure ends in onFail.
            final boolean renameTo = copy && new File(temp).renameTo(file);
            DebugLog.logDebug(StringDecoder.decode("") + renameTo);
            if (!renameTo) {
                callback.onFail(1, "");
                return;
            }
            callback.onSuccess(name);
        }
    }

    /**
     * 异步转换
     */
    public final void convertAndSave(final VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean bean, final String originFile, final String path, final VoiceAdjustPlayer.Callback2 callback) {
        // Runs on the pool. Results for a callback are posted to mainHandler, while the view path
        // calls notifyPlayResult directly from the pool thread.
        ThreadPoolManager.getInstance().execute(() -> {
            DebugLog.debugLong(StringDecoder.decode("") + path + StringDecoder.decode("") + bean);
            try {
                // AudioInfo reads the prepared file, and its path is the file that gets renamed.
                final AudioInfo audioInfo = AudioInfo.fromFile(new File(path));
                final String tmpPath = audioInfo.getPath();

                DebugLog.debugLong(StringDecoder.decode("") + tmpPath + StringDecoder.decode("") + 100f);

                // Stored in the outputPath field, which the posted callback reads when it runs.
                outputPath = buildTargetPath(bean, originFile);
                // 重命名保存到最终路径
                final boolean renameTo = new File(tmpPath).renameTo(new File(outputPath));
                if (callback != null) {
                    mainHandler.post(() -> callback.onSuccess(outputPath));
                } else {
                    notifyPlayResult(true);
                }
                DebugLog.debugLong(StringDecoder.decode("") + tmpPath + StringDecoder.decode("") + renameTo + StringDecoder.decode("") + outputPath + StringDecoder.decode("") + bean);
            } catch (Exception e) {
                DebugLog.logDebug(VoiceAdjustPlayer.class.getCanonicalName() + StringDecoder.decode("") + e.getMessage() + StringDecoder.decode("") + path + StringDecoder.decode("") + bean);
                if (callback != null) {
                    // Failure is reported with status -1 and the exception message.
                    mainHandler.post(() -> callback.onFail(-1, "" + e.getMessage()));
                } else {
                    notifyPlayResult(false);
                }
                e.printStackTrace();
            }
        });
    }

    public final void notifyPlayResult(boolean success) {
        view.onPlayResult(success);
    }

    public final String buildTargetPath(final VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean bean, final String originFile) {
        // Joins the original file name and the effect name, then passes that to StoragePaths to
        // build a timestamped path.
        return StoragePaths.getTimestampedFilePath(originFile + StringDecoder.decode("") + bean.getName(), StringDecoder.decode(""));
    }

    /**
     * Target path of the most recent convertAndSave, written on a pool thread.
     */
    public String outputPath;

    /**
     * Stops any preview before preparing the save, so neither player runs while the file is copied
     * or rendered. The view gets onLoadStart first and onPlayResult at the end.
     */
    public void selectSound(@Nullable VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean info) {
        view.onLoadStart();
        stopPlaying();

        // 准备音源
        loadSoundAsync(info, StringDecoder.decode(""), new VoiceAdjustPlayer.Callback2() {
            @Override
            public void onSuccess(final String s) {
                // Posted to the main thread again, although convertAndSave already posts this
                // callback there.
                mainHandler.post(() -> notifyPlayResult(true));
            }

            @Override
            public void onFail(int status, String msg) {
                mainHandler.post(() -> notifyPlayResult(false));
            }
        });
    }
}
