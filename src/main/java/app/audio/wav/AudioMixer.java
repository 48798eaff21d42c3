/*
 * Mixes PCM buffers by adding their samples and clipping the sums to the 16-bit range.
 */
package app.audio.wav;

/** Mixes 16-bit little-endian PCM buffers by adding their samples, clipped to the 16-bit range. */
public class AudioMixer {

    public static AudioMixer createDefault() {
        return new AudioMixer();
    }

    public byte[] mix(byte[][] sources) {
        if (sources == null || sources.length == 0) {
            return new byte[0];
        }
        // The output is as long as the longest source. A null source is skipped, and a shorter one
        // adds nothing past its end.
        int length = 0;
        for (byte[] source : sources) {
            if (source != null) {
                length = Math.max(length, source.length);
            }
        }
        byte[] out = new byte[length];
        // Steps two bytes per sample. An odd trailing byte is left at 0.
        for (int i = 0; i + 1 < length; i += 2) {
            int sum = 0;
            for (byte[] source : sources) {
                if (source != null && i + 1 < source.length) {
                    sum += DownloadListener.bytesToShort(source[i + 1], source[i]);
                }
            }
            // For example, 30000 + 10000 = 40000 clips to 32767, and -30000 + -10000 clips to
            // -32768.
            if (sum > Short.MAX_VALUE) {
                sum = Short.MAX_VALUE;
            } else if (sum < Short.MIN_VALUE) {
                sum = Short.MIN_VALUE;
            }
            byte[] bytes = DownloadListener.shortToBytes((short) sum);
            // shortToBytes returns {high, low}, so the high byte goes at i + 1 to stay
            // little-endian.
            out[i + 1] = bytes[0];
            out[i] = bytes[1];
        }
        return out;
    }
}
