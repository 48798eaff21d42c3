/*
 * Streams mono 16-bit PCM into a WAV file. open truncates the file and writes a header claiming 0
 * data bytes. write appends PCM and counts the bytes. close seeks back and rewrites the header
 * with the real length. Every method is synchronized on the instance, so a recording thread and a
 * controlling thread cannot interleave.
 */
package app.audio.wav;

import java.io.IOException;
import java.io.RandomAccessFile;

import app.ads.util.StoragePaths;

/** Streams 16-bit mono PCM from {@link AudioRecorder} into the WAV file at {@link StoragePaths#getDirFilePath()}. */
public class WavFileWriter2 {
    /**
     * Both headers read this value, so it must be set before open.
     */
    private int sampleRate = 44100;
    private RandomAccessFile file;
    private long dataLength;

    public void setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
    }

    public synchronized void open() {
        // Closing first finalizes the header of any file still open.
        close(null);
        try {
            file = new RandomAccessFile(StoragePaths.getDirFilePath(), "rw");
            file.setLength(0);
            file.write(WavFileWriter.header(0, sampleRate, 1, 16));
            dataLength = 0;
        } catch (IOException e) {
            e.printStackTrace();
            // After a failure, write and close do nothing until a later open succeeds.
            file = null;
        }
    }

    public synchronized void write(byte[] data) {
        if (file == null || data == null) {
            return;
        }
        try {
            file.write(data);
            dataLength += data.length;
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** Writes the final header and closes the file. */
    public synchronized void close(AudioRecorder.ElapsedTime elapsed) {
        if (file == null) {
            return;
        }
        try {
            file.seek(0);
            file.write(WavFileWriter.header(dataLength, sampleRate, 1, 16));
            file.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        file = null;
    }
}
