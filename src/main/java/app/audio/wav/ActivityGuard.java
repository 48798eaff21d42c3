/*
 * Decodes the first audio track of a file with MediaExtractor and MediaCodec. The raw decoder
 * output goes to a temporary dstPath + ".pcm" file, which WavFileWriter.pcmToWav then wraps with a
 * 16-bit header. The listener gets onStart first, then onProgress only when the percentage changes
 * and the duration is known, then onStop. Errors are printed, not thrown, so onStop also follows a
 * failed conversion. The caller can only see a failure in the state of dstPath.
 */
package app.audio.wav;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

/** Decodes a compressed audio file (e.g. a bundled background sound) into a 16-bit PCM WAV file. */
public class ActivityGuard {

    private static final ActivityGuard INSTANCE = new ActivityGuard();

    public static ActivityGuard getInstance() {
        return INSTANCE;
    }

    public void copyFile(String srcPath, String dstPath, StateListener listener) {
        if (listener != null) {
            listener.onStart();
        }
        // This temporary file is deleted in finally whether decoding succeeded or not.
        File pcm = new File(dstPath + ".pcm");
        MediaExtractor extractor = new MediaExtractor();
        MediaCodec codec = null;
        // try-with-resources closes out before catch and finally run, so the delete below acts on
        // a closed file.
        try (FileOutputStream out = new FileOutputStream(pcm)) {
            extractor.setDataSource(srcPath);
            int track = -1;
            MediaFormat format = null;
            // Only the first track whose MIME starts with "audio/" is used, and every later track
            // is ignored.
            for (int i = 0; i < extractor.getTrackCount(); i++) {
                MediaFormat f = extractor.getTrackFormat(i);
                String mime = f.getString(MediaFormat.KEY_MIME);
                if (mime != null && mime.startsWith("audio/")) {
                    track = i;
                    format = f;
                    break;
                }
            }
            // Thrown into the catch below, so no WAV is written and the listener still gets
            // onStop.
            if (track < 0) {
                throw new IOException("no audio track: " + srcPath);
            }
            extractor.selectTrack(track);
            // These come from the container. An INFO_OUTPUT_FORMAT_CHANGED event replaces them
            // with the decoder's own values.
            int sampleRate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE);
            int channels = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
            // The duration is in microseconds. A value of 0 turns progress reporting off.
            long duration = format.containsKey(MediaFormat.KEY_DURATION) ? format.getLong(MediaFormat.KEY_DURATION) : 0;
            codec = MediaCodec.createDecoderByType(format.getString(MediaFormat.KEY_MIME));
            codec.configure(format, null, null, 0);
            codec.start();
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            boolean inputDone = false;
            boolean outputDone = false;
            int lastProgress = -1;
            while (!outputDone) {
                if (!inputDone) {
                    // Waits up to 10000 µs (10 ms). A negative index means no buffer is free yet,
                    // and the loop tries again.
                    int inIndex = codec.dequeueInputBuffer(10000);
                    if (inIndex >= 0) {
                        ByteBuffer inBuf = codec.getInputBuffer(inIndex);
                        int size = extractor.readSampleData(inBuf, 0);
                        // A negative size means the input is used up. An empty buffer flagged
                        // END_OF_STREAM lets the decoder drain, and it finally emits an output
                        // buffer carrying the same flag.
                        if (size < 0) {
                            codec.queueInputBuffer(inIndex, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                            inputDone = true;
                        } else {
                            codec.queueInputBuffer(inIndex, 0, size, extractor.getSampleTime(), 0);
                            extractor.advance();
                        }
                    }
                }
                // Negative codes other than a format change fall through, and the loop polls
                // again.
                int outIndex = codec.dequeueOutputBuffer(info, 10000);
                if (outIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    MediaFormat outFormat = codec.getOutputFormat();
                    sampleRate = outFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE);
                    channels = outFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
                } else if (outIndex >= 0) {
                    ByteBuffer outBuf = codec.getOutputBuffer(outIndex);
                    byte[] chunk = new byte[info.size];
                    // Only the bytes from offset for size bytes are valid output.
                    outBuf.position(info.offset);
                    outBuf.get(chunk);
                    out.write(chunk);
                    codec.releaseOutputBuffer(outIndex, false);
                    // The end-of-stream buffer's own bytes have already been written before the
                    // loop stops.
                    if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                        outputDone = true;
                    }
                    if (duration > 0 && listener != null) {
                        // For example, a duration of 5,000,000 µs and a timestamp of 1,250,000
                        // give 25. The long arithmetic avoids overflow, and min caps the value at
                        // 100 if a timestamp runs past the duration.
                        int progress = (int) Math.min(100, info.presentationTimeUs * 100 / duration);
                        if (progress != lastProgress) {
                            lastProgress = progress;
                            listener.onProgress(progress);
                        }
                    }
                }
            }
            out.flush();
            // The header gets the decoder's rate and channel count when a format change arrived.
            WavFileWriter.pcmToWav(pcm.getAbsolutePath(), dstPath, sampleRate, channels, 16);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (codec != null) {
                // stop may throw if the codec never started. The error is swallowed so that
                // release and the temporary-file delete still run.
                try {
                    codec.stop();
                } catch (Exception ignored) {
                }
                codec.release();
            }
            extractor.release();
            pcm.delete();
        }
        if (listener != null) {
            listener.onStop();
        }
    }
}
