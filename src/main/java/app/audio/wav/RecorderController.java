/*
 * Wraps one AudioRecorder at a fixed 44100 Hz and keeps a RecorderState that follows each start,
 * pause, resume and stop call, passing elapsed-time subscriptions straight through.
 */
package app.audio.wav;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import app.util.strings.StringDecoder;

public class RecorderController {
    public RecorderState state = RecorderState.IDLE;

    public Disposable disposable;

    public AudioRecorder recorder = new AudioRecorder();

    static {
        StringDecoder.decode("");
    }

    public Disposable subscribeElapsed(Consumer<AudioRecorder.ElapsedTime> onNext) {
        return recorder.subscribeElapsed(onNext);
    }

    public RecorderController() {
    }

    public void resume() {
        recorder.resume();
        state = RecorderState.RECORDING;
    }

    public void pause() {
        recorder.pause();
        state = RecorderState.PAUSED;
    }

    public void start() {
        recorder.start(44100);
        state = RecorderState.RECORDING;
    }

    public void stop() {
        // The recorder is stopped, and state set to STOPPED, only while it reports recording. The
        // held disposable is disposed and cleared either way, so a second call has nothing left to
        // dispose.
        if (recorder.isRecording()) {
            recorder.stop();
            state = RecorderState.STOPPED;
        }

        if (null != disposable) {
            disposable.dispose();
            disposable = null;
        }
    }

    public RecorderState getState() {
        return state;
    }

}
