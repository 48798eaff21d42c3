/*
 * Builds the 44-byte canonical RIFF/WAVE header, with every multi-byte field little-endian through
 * putInt. pcmToWav writes that header for the PCM file's size and then copies the raw bytes after
 * it.
 */
package app.audio.wav;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Writes RIFF/WAVE headers and turns raw PCM files into WAV files. */
public final class WavFileWriter {

    public static final int HEADER_SIZE = 44;

    private WavFileWriter() {
    }

    /** 44-byte canonical WAV header for {@code dataLength} bytes of PCM. */
    public static byte[] header(long dataLength, int sampleRate, int channels, int bitsPerSample) {
        // For example, 44100 Hz, 2 channels and 16 bits give 176,400 bytes per second and a block
        // align of 4.
        long byteRate = (long) sampleRate * channels * bitsPerSample / 8;
        int blockAlign = channels * bitsPerSample / 8;
        // 36 is the header bytes after the RIFF size field (44 - 8), so the RIFF length is those
        // bytes plus the data.
        long riffLength = dataLength + 36;
        byte[] h = new byte[HEADER_SIZE];
        h[0] = 'R'; h[1] = 'I'; h[2] = 'F'; h[3] = 'F';
        putInt(h, 4, riffLength);
        h[8] = 'W'; h[9] = 'A'; h[10] = 'V'; h[11] = 'E';
        h[12] = 'f'; h[13] = 'm'; h[14] = 't'; h[15] = ' ';
        // The fmt chunk size for plain PCM is 16, and format code 1 marks PCM.
        putInt(h, 16, 16);
        h[20] = 1; h[21] = 0;
        // Only the low byte of channels is written here, and the same holds for blockAlign and
        // bitsPerSample below, so each value must stay under 256.
        h[22] = (byte) channels; h[23] = 0;
        putInt(h, 24, sampleRate);
        putInt(h, 28, byteRate);
        h[32] = (byte) blockAlign; h[33] = 0;
        h[34] = (byte) bitsPerSample; h[35] = 0;
        h[36] = 'd'; h[37] = 'a'; h[38] = 't'; h[39] = 'a';
        putInt(h, 40, dataLength);
        return h;
    }

    /**
     * Writes the low byte first. Bits above 32 are dropped, so lengths must fit in an unsigned
     * 32-bit value.
     */
    private static void putInt(byte[] b, int off, long v) {
        b[off] = (byte) (v & 0xff);
        b[off + 1] = (byte) ((v >> 8) & 0xff);
        b[off + 2] = (byte) ((v >> 16) & 0xff);
        b[off + 3] = (byte) ((v >> 24) & 0xff);
    }

    public static boolean pcmToWav(String pcmPath, String wavPath, int sampleRate, int channels, int bitsPerSample) {
        java.io.File pcm = new java.io.File(pcmPath);
        // If the PCM file is missing, the method returns false without creating the WAV file.
        if (!pcm.exists()) {
            return false;
        }
        try (InputStream in = new FileInputStream(pcm); OutputStream out = new FileOutputStream(wavPath)) {
            // The data length comes from the file size read before copying starts.
            out.write(header(pcm.length(), sampleRate, channels, bitsPerSample));
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
