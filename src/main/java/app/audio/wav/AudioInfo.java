/*
 * Reads the audio format of a media file into a small value holder. fromFile opens a
 * MediaExtractor on the file and selects the first track whose string format entry starts with a
 * decoded prefix. It then copies that track's sample rate, channel count and sample width into a
 * new AudioInfo that also holds the file's absolute path. The field defaults (44100 Hz, 2
 * channels, 16 bits) apply only to objects built directly.
 */
package app.audio.wav;

import android.media.MediaExtractor;
import android.media.MediaFormat;

import java.io.File;
import java.io.FileInputStream;

import app.util.strings.StringDecoder;

public class AudioInfo {
    public String path;
    public int channels = 2;
    public int sampleRate = 44100;
    public int bitsPerSample = 16;

    public AudioInfo() {

    }

    public void setVolume(float gain) {
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public int getChannels() {
        return channels;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public int getBitsPerSample() {
        return bitsPerSample;
    }

    public static AudioInfo fromFile(File file) throws Exception {
        MediaExtractor extractor = new MediaExtractor();
        final int maxTracks;
        try {
            // If opening by path throws, the extractor is retried on the descriptor of a newly
            // opened FileInputStream, and a failure there propagates to the caller.
            extractor.setDataSource(file.getPath());
        } catch (Exception ex) {
            ex.printStackTrace();
            extractor.setDataSource(new FileInputStream(file).getFD());
        }
        int i = 0;
        MediaFormat format = null;
        for (maxTracks = extractor.getTrackCount(); i < maxTracks; i++) {
            format = extractor.getTrackFormat(i);
            if (format.getString(StringDecoder.decode("")).startsWith(StringDecoder.decode(""))) {
                extractor.selectTrack(i);
                break;
            }
        }
        // With zero tracks the loop never runs, so i and maxTracks are both 0 and this throws
        // before the still-null format is read.
        if (i == maxTracks) {
            throw new Exception(StringDecoder.decode("") + file);
        }
        AudioInfo audioInfo = new AudioInfo();
        file.getName();
        audioInfo.setPath(file.getAbsolutePath());
        audioInfo.sampleRate = format.containsKey(StringDecoder.decode("")) ? format.getInteger(StringDecoder.decode("")) : 44100;
        // A missing channel entry gives 1 here, not the field default of 2.
        audioInfo.channels = format.containsKey(StringDecoder.decode("")) ? format.getInteger(StringDecoder.decode("")) : 1;
        format.getLong(StringDecoder.decode(""));
        // A missing entry gives type 2 and so 16 bits, 3 selects 8 bits and 4 selects 32.
        int type = format.containsKey(StringDecoder.decode("")) ? format.getInteger(StringDecoder.decode("")) : 2;
        if (type != 3) {
            if (type != 4) {
                audioInfo.bitsPerSample = 16;
            } else {
                audioInfo.bitsPerSample = 32;
            }
        } else {
            audioInfo.bitsPerSample = 8;
        }
        extractor.release();
        return audioInfo;
    }
}
