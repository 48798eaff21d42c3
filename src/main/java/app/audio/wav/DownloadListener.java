package app.audio.wav;

/** 16-bit sample helpers (little-endian PCM: the high byte follows the low byte). */
public final class DownloadListener {

    private DownloadListener() {
    }

    public static short bytesToShort(byte hi, byte lo) {
        return (short) (((hi & 0xff) << 8) | (lo & 0xff));
    }

    /** @return {high byte, low byte} */
    public static byte[] shortToBytes(short s) {
        return new byte[]{(byte) ((s >> 8) & 0xff), (byte) (s & 0xff)};
    }
}
