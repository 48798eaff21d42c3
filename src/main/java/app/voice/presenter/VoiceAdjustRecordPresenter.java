/*
 * Drives voice recording for a screen. toggleRecording creates a RecorderController on demand and
 * moves it between start, pause and resume, telling the host through its callback. startTimer
 * subscribes to elapsed-time updates, which keep duration current, push a formatted time string to
 * the host and stop the take after 30 seconds. stopRecording tears down the recorder and timer,
 * opens the adjust activity with the file when the take is kept, and refreshes the time shown. Two
 * effect configs are also fetched into static caches that detach clears.
 */
package app.voice.presenter;

import com.dl.huanle.voice.change.R;
import com.dl.huanle.voice.ui.act.VoiceAdjustActivity;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Locale;

import app.ads.retry.asset.AssetLoader;
import app.ads.util.FileUtils;
import app.ads.util.StoragePaths;
import app.audio.wav.AudioRecorder.ElapsedTime;
import app.audio.wav.RecorderController;
import app.audio.wav.RecorderState;
import app.device.util.DebugLog;
import app.device.util.ToastUtil;
import app.net.call.callback.ResponseCallback;
import app.net.call.error.ApiException;
import app.ui.presenter.BasePresenter;
import app.util.strings.StringDecoder;
import app.voice.callback.VoiceLoadCallback;

public class VoiceAdjustRecordPresenter extends BasePresenter<VoiceLoadCallback> {

    public static final String TAG = StringDecoder.decode("");

    /**
     * Subscription to the recorder's elapsed-time stream; set in startTimer and disposed in
     * stopRecording.
     */
    public Disposable timerDisposable;

    public RecorderController recorder;

    /**
     * Recorded length in milliseconds from the latest elapsed update; reset to 0 whenever a fresh
     * take starts.
     */
    public long duration = 0;

    public VoiceAdjustRecordPresenter(VoiceLoadCallback callback) {
        super(callback);
    }

    /**
     * record true keeps the take and opens the adjust screen; false discards it. A keep request
     * while duration is still 0 is refused with a toast, and the recorder keeps running.
     */
    public void stopRecording(boolean record) {
        if (recorder == null) {
            return;
        }
        if (record && duration <= 0) {
            ToastUtil.showAlternate(StringDecoder.decode(""));
            DebugLog.debugIfValid(TAG, StringDecoder.decode("") + duration);
            return;
        }
        recorder.stop();
        // Clearing the field makes the next toggleRecording build a new controller rather than
        // reuse this one.
        recorder = null;
        timerDisposable.dispose();
        String dirFilePath = StoragePaths.getDirFilePath();
        boolean fileExists = FileUtils.isFileExists(dirFilePath);
        DebugLog.debugIfValid(TAG, StringDecoder.decode("") + fileExists + StringDecoder.decode("") + dirFilePath + StringDecoder.decode("") + duration);
        // The adjust activity opens only when the file at the storage path exists, the take is
        // being kept and the host is still alive.
        if (fileExists && record && isAlive()) {
            VoiceAdjustActivity.launch(getContext(), dirFilePath, duration);
        }
        showRecordTime(new ElapsedTime());
        if (host != null) {
            host.onCancel();
        }
    }

    /**
     * Needs recorder already set, as toggleRecording ensures; the consumer below runs on every
     * elapsed update.
     */
    public void startTimer() {
        recorder.start();
        timerDisposable = recorder.subscribeElapsed(new Consumer<ElapsedTime>() {
            @Override
            public void accept(ElapsedTime time) throws Exception {
                duration = time.milliseconds;
                showRecordTime(time);
                // Stop automatically once the recording passes 30 seconds
                if (duration > 30000) {
                    // For example, an update reporting 30001 ms calls stopRecording(true), which
                    // keeps the take and opens the adjust screen.
                    stopRecording(true);
                }
            }
        });
    }

    /**
     * Does nothing once the host is no longer alive; otherwise fills the format string with hours,
     * minutes and seconds, in that order.
     */
    public final void showRecordTime(ElapsedTime time) {
        if (!isAlive()) {
            return;
        }

        long hours = time.hours;
        long minutes = time.minutes;
        long seconds = time.seconds;
        String timeStr = String.format(Locale.getDefault(), getContext().getString(R.string.voice_string_voice_record_time_format), hours, minutes, seconds);
        host.onLoadSuccess(timeStr);
    }

    public void toggleRecording() {
        if (recorder == null) {
            recorder = new RecorderController();
        }
        RecorderState state = recorder.getState();
        // IDLE or STOPPED starts a new take, RECORDING pauses and PAUSED resumes; each case
        // reports to the host through a different callback method.
        if (state == RecorderState.IDLE || state == RecorderState.STOPPED) {
            duration = 0L;
            startTimer();
            if (host != null) {
                host.onRetry();
            }
        } else if (state == RecorderState.RECORDING) {
            recorder.pause();
            if (host != null) {
                host.onLoadStart();
            }
        } else if (state == RecorderState.PAUSED) {
            recorder.resume();
            if (host != null) {
                host.onLoadFailed();
            }
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (grantResults != null && grantResults.length == 0) {
        }
    }

    /**
     * Sends two independent config requests; each success stores its JSON in the static cache of
     * VoiceEffectPresenter or SoundEffectPresenter, and an error leaves that cache as it was.
     */
    public void initVoiceNames() {
        AssetLoader.requestConfigSafely(new ResponseCallback<String>() {
            @Override
            public void onSuccess(String s) {
                VoiceEffectPresenter.cachedEffectsJson = s;
            }

            @Override
            public void onError(ApiException e) {
            }
        });

        AssetLoader.requestConfig(new ResponseCallback<String>() {
            @Override
            public void onSuccess(String s) {
                SoundEffectPresenter.cachedSoundEffectsJson = s;
            }

            @Override
            public void onError(ApiException e) {
            }
        });
    }

    /**
     * Clears both static caches so the fetched JSON does not outlive this presenter.
     */
    @Override
    public void detach() {
        super.detach();
        SoundEffectPresenter.cachedSoundEffectsJson = null;
        VoiceEffectPresenter.cachedEffectsJson = null;
    }

}
