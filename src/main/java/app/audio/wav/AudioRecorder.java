/*
 * Records mono 16-bit microphone audio through an RxJava pipeline into a WavFileWriter2, while a
 * one-second ticker reports elapsed time. start moves state from 0 to 1, starts the ticker and
 * binds the pipeline, and the capture loop in audioFlowable moves 1 to 3 and reads while state
 * stays 3. stop sets 2 and waits on lock until the writer subscriber's onComplete closes the file,
 * sets 0 and calls notifyAll. abort sets -1 and runs stop on an io thread. The paused flag, shared
 * by capture and ticker, skips reads and ticks without ending either.
 */
package app.audio.wav;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.processors.BehaviorProcessor;
import io.reactivex.processors.PublishProcessor;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.DisposableSubscriber;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import app.device.util.DebugLog;
import app.util.strings.StringDecoder;

public class AudioRecorder {
    public static final String LOG_TAG = StringDecoder.decode("");
    public int sampleRate = 8000;
    public WavFileWriter2 writer = new WavFileWriter2();
    public ElapsedTime elapsed;
    public byte[] buffer;
    /**
     * Written by callers and read by the capture loop on another thread, so volatile makes each
     * change visible to the loop that checks it.
     */
    public volatile int state;
    public final Object lock = new Object();
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final AtomicLong tickCount = new AtomicLong(0);
    public final AtomicBoolean paused = new AtomicBoolean(false);
    /**
     * Holds the latest ElapsedTime, so a subscriber added later receives the current value at
     * once.
     */
    public final BehaviorProcessor<ElapsedTime> elapsedProcessor = BehaviorProcessor.create();

    public final Flowable<byte[]> audioFlowable = Flowable.create(emitter -> {
        int bufferSize = AudioRecord.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);

        DebugLog.debug(StringDecoder.decode("") + bufferSize);
        AudioRecord audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, sampleRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
        // The writer is opened on the capture thread before the first read, and it is closed only
        // in onComplete of the subscriber in bindPipeline.
        writer.open();
        try {
            if (state == 1) {
                state = 3;
            }
            audioRecord.startRecording();
            buffer = new byte[bufferSize];
            do {
                // While paused the loop keeps spinning without reading, so the AudioRecord stays
                // started and the stream does not complete.
                if (!paused.get()) {
                    int bytesRead = audioRecord.read(buffer, 0, bufferSize);
                    // Each emission is a copy, because the shared buffer is overwritten by the
                    // next read while earlier chunks may still wait in the downstream buffer.
                    emitter.onNext(buffer.clone());
                    if (bytesRead == 0) {
                        DebugLog.debugIfValid(AudioRecorder.class.getSimpleName(), StringDecoder.decode("") + bytesRead);
                        // A read of 0 bytes sets state to -1 through abort, which ends this loop
                        // after the current pass.
                        abort();
                    }
                }
            } while (state == 3);
        } finally {
            audioRecord.release();
        }
        // onComplete follows the release and reaches, through audioProcessor, the writer
        // subscriber that closes the file and resets state.
        emitter.onComplete();
    }, BackpressureStrategy.DROP);

    public final PublishProcessor<byte[]> audioProcessor = PublishProcessor.create();

    static {
        StringDecoder.decode("");
    }

    public final void bindPipeline() {
        audioFlowable.subscribeOn(Schedulers.io()).subscribe(audioProcessor);
        // The capture stream feeds audioProcessor, whose buffered output is written on an io
        // thread. This subscriber's onComplete is the only code that sets state back to 0.
        disposables.add(audioProcessor.onBackpressureBuffer()
                .observeOn(Schedulers.io()).subscribeWith(new DisposableSubscriber<byte[]>() {
                    @Override
                    public void onNext(byte[] bytes) {
                        AudioRecorder.this.writer.write(bytes);
                    }

                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {
                        DebugLog.debugIfValid(StringDecoder.decode(""), StringDecoder.decode(""));
                        AudioRecorder.this.writer.close(AudioRecorder.this.elapsed);
                        synchronized (AudioRecorder.this.lock) {
                            AudioRecorder.this.state = 0;
                            AudioRecorder.this.lock.notifyAll();
                        }
                        DebugLog.debugIfValid(StringDecoder.decode(""), StringDecoder.decode(""));
                    }
                }));
    }

    public void resume() {
        paused.set(false);
    }

    public void pause() {
        paused.set(true);
    }

    public final void startTicker() {
        elapsedFlowable().subscribeOn(Schedulers.newThread()).subscribe(elapsedProcessor);
    }

    public final Flowable<ElapsedTime> elapsedFlowable() {
        return Flowable.interval(1000, TimeUnit.MILLISECONDS).filter(interval -> {
            return !paused.get();
        }).map(interval -> {
            // Only unpaused seconds are counted. For 3725 s this gives hours 1, minutes
            // 60*125/3600 = 2 and seconds 125 % 60 = 5.
            long sec = tickCount.incrementAndGet();
            ElapsedTime elapsedTime = new ElapsedTime();
            elapsedTime.milliseconds = 1000 * sec;
            elapsedTime.hours = sec / 3600;
            elapsedTime.minutes = 60 * (sec % 3600) / 3600;
            elapsedTime.seconds = (sec % 3600) % 60;
            elapsed = elapsedTime;
            return elapsedTime;
        });
    }

    public final void abort() {
        state = -1;
        Schedulers.io().scheduleDirect(this::stop);
    }

    public void start(int sampleRate) {
        // Ignored unless idle. sampleRate must be set before bindPipeline, because the capture
        // lambda reads it when the stream is subscribed.
        if (state != 0) {
            return;
        }
        this.sampleRate = sampleRate;
        writer.setSampleRate(sampleRate);
        startTicker();
        state = 1;
        bindPipeline();
    }

    public void stop() {
        int localState = state;
        DebugLog.debugIfValid(LOG_TAG, StringDecoder.decode(""));
        DebugLog.debugIfValid(LOG_TAG, StringDecoder.decode("") + localState);
        if (localState != 0) {
            synchronized (lock) {
                // State is read again under the lock, because onComplete may have set 0 since the
                // first read.
                localState = state;
                if (localState == 1 || localState == 3) {
                    state = 2;
                    localState = 2;
                }
                // Waits until onComplete changes state from 2 and notifies, and an interrupt just
                // repeats the check. A -1 left by abort is not turned into 2, so the loop ends
                // after the first wake-up.
                do {
                    if (localState != 0) {
                        try {
                            lock.wait();
                        } catch (InterruptedException e) {
                            //ignore
                        }
                    }
                    localState = state;
                } while (localState == 2);
            }
        }
        DebugLog.debugIfValid(LOG_TAG, StringDecoder.decode(""));
        // This also ends every elapsed subscription made through subscribeElapsed.
        disposables.dispose();
    }

    public boolean isRecording() {
        return state != 0;
    }

    public Disposable subscribeElapsed(Consumer<ElapsedTime> consumer) {
        // Delivered on the Android main thread, and tracked in disposables so stop ends it.
        Disposable disposable = elapsedProcessor.observeOn(AndroidSchedulers.mainThread()).subscribe(consumer);
        disposables.add(disposable);
        return disposable;
    }

    public static class ElapsedTime {
        public long seconds = 0;
        public long minutes = 0;
        public long hours = 0;
        public long milliseconds = 0;
    }
}
