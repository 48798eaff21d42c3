/*
 * Drives a voice recording session through a RecorderController and turns its elapsed-time ticks
 * into formatted text for a VoicePlaybackListener. dispatchState is the single toggle: it creates
 * the controller on demand and, depending on its current state, starts, pauses or resumes
 * recording, notifying the listener after each change. startTimer subscribes to elapsed ticks, and
 * each tick updates duration and can end the recording automatically. stopRecording tears down the
 * controller and subscription and resets the displayed time, so the next dispatchState begins a
 * fresh session.
 */
package app.lifecycle;

import com.dl.huanle.voice.change.R;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Locale;

import app.ads.util.FileUtils;
import app.ads.util.StoragePaths;
import app.audio.wav.AudioRecorder;
import app.audio.wav.RecorderState;
import app.audio.wav.RecorderController;
import app.device.util.DebugLog;
import app.device.util.ToastUtil;
import app.startup.AppInitializer;
import app.util.strings.StringDecoder;

/**
 * 录音计时器管理类
 */
public class RecordTimer {
   /**
    * Null until dispatchState creates it, and set back to null by stopRecording, so each session
    * after a stop gets a new controller.
    */
   public RecorderController recorder;
   /**
    * Milliseconds from the latest tick; reset to 0 when a session starts and checked by
    * stopRecording(true) to refuse a recording that has no elapsed time.
    */
   public long duration = 0;
   public VoicePlaybackListener listener;
   public Disposable timerDisposable;
   public static final String TAG = StringDecoder.decode("");

   /**
    * Needs recorder to be non-null; dispatchState creates it just before calling this.
    */
   public void startTimer() {
     recorder.start();
     timerDisposable = recorder.subscribeElapsed(new Consumer<AudioRecorder.ElapsedTime>() {
       @Override
       public void accept(AudioRecorder.ElapsedTime elapsedTime) throws Exception {
         duration = elapsedTime.milliseconds;
         formatRecordTime(elapsedTime);
         // Strict comparison: a tick at 30000 ms keeps recording, a tick at 30001 ms stops it with
         // the duration check on.
         if (duration > 30 * 1000) {//大于30s,结束录制
           stopRecording(true);
         }

       }
     });
   }

   public final void formatRecordTime(AudioRecorder.ElapsedTime elapsed) {
     // Hours, minutes and seconds from the tick fill the format resource in that order, using the
     // device locale.
     String str = String.format(Locale.getDefault(), AppInitializer.getInstance().application.getString(R.string.voice_string_voice_record_time_format),
         elapsed.hours, elapsed.minutes, elapsed.seconds);
     listener.onRecordTime(str);
   }

   public void dispatchState() {
     if (recorder == null) {
       recorder = new RecorderController();
     }
     RecorderState state = recorder.getState();
     // A stopped session is treated like a new one: duration is cleared before the timer starts
     // again.
     if (state == RecorderState.IDLE || state == RecorderState.STOPPED) {
       duration = 0;
       startTimer();
       if (listener != null) {
         listener.onFinish();
       }
     } else if (state == RecorderState.RECORDING) {
       recorder.pause();
       if (listener != null) {
         listener.onStart();
       }
     } else if (state == RecorderState.PAUSED) {
       recorder.resume();
       if (listener != null) {
         listener.onStop();
       }
     }
   }

   public RecordTimer(VoicePlaybackListener listener) {
     this.listener = listener;
   }

   public void stopRecording(boolean isDetectRecordDuration) {
     if (recorder == null) return;
     // This early return leaves the recorder running and the subscription live, so recording goes
     // on after the toast.
     if (isDetectRecordDuration && duration <= 0) {
       ToastUtil.showAlternate(StringDecoder.decode(""));
       DebugLog.debugIfValid(TAG, StringDecoder.decode("") + duration);
       return;
     }
     recorder.stop();
     // Nulling here turns later stopRecording calls into no-ops and makes dispatchState build a
     // new controller.
     recorder = null;
     timerDisposable.dispose();
     String path = StoragePaths.getDirFilePath();
     boolean hasFile = FileUtils.isFileExists(path);
     DebugLog.debugIfValid(TAG, StringDecoder.decode("") + hasFile + StringDecoder.decode("") + path + StringDecoder.decode("") + duration);
     // onPause is sent only when the duration check was requested and a file exists at the storage
     // path.
     if (hasFile && isDetectRecordDuration){
       listener.onPause();
     }
     // An empty ElapsedTime resets the displayed time after the stop.
     formatRecordTime(new AudioRecorder.ElapsedTime());
     if (listener != null) {
       listener.onProgress();
     }
   }
 }
