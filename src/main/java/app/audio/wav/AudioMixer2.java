/*
 * Builds a WAV file by overlaying one WAV onto another. mixFiles copies track A's PCM up to a trim
 * point, mixes A and B sample by sample for the length of B's data, then appends whatever A has
 * left, writing raw PCM to a temporary file beside C's path. WavFileWriter.pcmToWav then wraps
 * that PCM as C, using A's sample rate, channel count and sample width for both inputs, and the
 * temporary file is deleted. The helpers advance the file positions they are given, so the order
 * of seek and copy calls in mixFiles sets where each region starts.
 */
package app.audio.wav;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

import app.device.util.DebugLog;
import app.util.strings.StringDecoder;

public class AudioMixer2 {

    public static void mixFiles(AudioInfo audioInfoA, AudioInfo audioInfoB, AudioInfo audioInfoC, float trimSeconds, float gainA, float gainB) {
        // Audio Files Source
        String strPathA = audioInfoA.getPath();
        String strPathB = audioInfoB.getPath();

        int mSampleRate = audioInfoA.getSampleRate();
        int mChannelCount = audioInfoA.getChannels();
        int mBitsPerSample = audioInfoA.getBitsPerSample();

        // Mixed PCM Output Format
        String strOutputFile = audioInfoC.getPath() + StringDecoder.decode("");
        RandomAccessFile trackA = null, trackB = null, mixedTrack = null;
        try {
            /*
             *  Reading sources files
             */
            trackA = new RandomAccessFile(strPathA, StringDecoder.decode(""));
            trackB = new RandomAccessFile(strPathB, StringDecoder.decode(""));
            /*
             *  Writing destination file
             */
            mixedTrack = new RandomAccessFile(strOutputFile, StringDecoder.decode(""));

            // Bytes of track A copied unchanged before mixing starts
            int sampleLengthInBytes = computeAlignedLength(trimSeconds, mSampleRate, mChannelCount, mBitsPerSample);
            // B's data length assumes a 44-byte header, and the int cast limits the sizes this
            // arithmetic can hold.
            int trackBLength = (int) trackB.length() - 44;

            // Mixing Audio data
            trackA.seek(44); // 44 is wav file header byte size
            copyBytes(trackA, mixedTrack, sampleLengthInBytes);
            trackB.seek(44);
            // Track A is not seeked again, so mixing continues from where copyBytes left it and
            // A's data after the trim point lines up with the start of B's data.
            mixTracks(trackA, trackB, mixedTrack, trackBLength, gainA, gainB);

            int totalLength = sampleLengthInBytes + trackBLength;
            int bytesLeft = (int) (trackA.getChannel().size() - totalLength);
            if (bytesLeft > 0) {
                trackA.seek(44 + totalLength);
                copyBytes(trackA, mixedTrack, bytesLeft);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            DebugLog.logDebug(StringDecoder.decode("") + ex.getLocalizedMessage());
            return;
        } finally {
            if (trackA != null) {
                try {
                    trackA.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (trackB != null) {
                try {
                    trackB.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (mixedTrack != null) {
                try {
                    mixedTrack.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        WavFileWriter.pcmToWav(strOutputFile, audioInfoC.getPath(), mSampleRate, mChannelCount, mBitsPerSample);
        // Delete temp output file
        File fDelete = new File(strOutputFile);
        fDelete.delete();
    }

    /**
     * Converts a duration to a byte count that is a whole number of frames. For 1.0001 s at 44100
     * Hz, stereo, 16 bits: bytesPerFrame is 4, dataLen is 176417, and rounding down to a multiple
     * of 4 gives 176416. A width under 8 bits makes bytesPerFrame 0, and the division then throws
     * ArithmeticException.
     */
    public static int computeAlignedLength(float seconds, int mSampleRate, int mChannelCount, int mBitsPerSample) {
        int bytesPerSample = mBitsPerSample / 8;
        int bytesPerFrame = mChannelCount * bytesPerSample;
        int dataLen = (int) (seconds * mSampleRate * mChannelCount * bytesPerSample);
        return dataLen / bytesPerFrame * bytesPerFrame;
    }

    /**
     * Mixes totalBytes of B with the same span of A, one chunk at a time, counting progress by the
     * bytes read from B. Both buffers are gain-adjusted in place before AudioMixer combines them,
     * and the mixed chunk is written to the output.
     */
    public static void mixTracks(RandomAccessFile trackA, RandomAccessFile trackB, RandomAccessFile mixedTrack, int totalBytes, float gainA, float gainB) {
        int bytesRead = 0;
        int totalRead = 0;
        byte[] bufferA = new byte[2048];
        byte[] bufferB = new byte[2048];
        byte[][] audioData = new byte[2][];

        AudioMixer mixer = AudioMixer.createDefault();

        try {
            // While there is still data to be read
            while ((bytesRead = trackB.read(bufferB)) != -1) {
                trackA.read(bufferA);

                // Applying gain
                applyGain(bufferA, gainA);
                applyGain(bufferB, gainB);

                // Mixing Sources
                audioData[0] = bufferA;
                audioData[1] = bufferB;

                byte[] res = mixer.mix(audioData);
                mixedTrack.write(res);

                totalRead += bytesRead; // bytes read so far

                // Handle last frame
                int exceed = totalBytes - totalRead;
                if (exceed <= 0) {
                    break;
                }
                // For the final chunk both buffers shrink to the bytes still owed, so 5000 bytes
                // are handled as 2048, 2048 and then 904.
                if (exceed < bufferB.length) {
                    // Copy last frame
                    bufferB = new byte[exceed];
                    bufferA = new byte[exceed];
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            DebugLog.logDebug(StringDecoder.decode("") + ex.getLocalizedMessage());
        }
    }

    /**
     * Read source and write it to destination with limited size.
     *
     * @param remaining Limit size of this stream.
     */
    public static void copyBytes(RandomAccessFile in, RandomAccessFile out, int remaining) {
        int bytesRead = 0;
        byte[] bufferA = new byte[2048];

        try {
            // The buffer shrinks to the remaining count so the last read cannot pass the limit.
            // The check runs after the write, so a limit of 0 or less still copies one read of up
            // to 2048 bytes.
            while ((bytesRead = in.read(bufferA)) != -1) {
                out.write(bufferA, 0, bytesRead);
                remaining -= bytesRead;
                if (remaining <= 0) {
                    break;
                }
                if (remaining < bufferA.length) {
                    bufferA = new byte[remaining];
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Scales each two-byte sample in place and returns the same array. Bytes i+1 and i go to
     * DownloadListener.bytesToShort in that order and are written back in the same order. A sample
     * of 20000 at gain 2.0 becomes 40000 and is clamped to 32767.
     */
    public static byte[] applyGain(byte[] data, float gain) {
        for (int i = 0; i < data.length; i += 2) {
            int amplitude = (int) (DownloadListener.bytesToShort(data[i + 1], data[i]) * gain);
            if (amplitude > Short.MAX_VALUE) {
                amplitude = Short.MAX_VALUE;
            }
            if (amplitude < Short.MIN_VALUE) {
                amplitude = Short.MIN_VALUE;
            }
            byte[] res = DownloadListener.shortToBytes((short) amplitude);
            data[i + 1] = res[0];
            data[i] = res[1];
        }
        return data;
    }
}
