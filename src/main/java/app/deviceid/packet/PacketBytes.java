/*
 * Builds packet fields as fresh byte arrays, most significant byte first, and combine concatenates
 * the fields in argument order into one array.
 */
package app.deviceid.packet;

import java.io.ByteArrayOutputStream;

/**
 * Big-endian byte fields of a packet.
 */
public class PacketBytes {

    public static byte[] fromByte(byte value) {
        return new byte[]{value};
    }

    /**
     * Each char keeps only its low 8 bits.
     */
    public static byte[] fromChars(char first, char second) {
        return new byte[]{(byte) first, (byte) second};
    }

    public static byte[] fromShort(short value) {
        // 0x1234 becomes {0x12, 0x34}.
        return new byte[]{(byte) (value >> 8), (byte) value};
    }

    /**
     * Fills from index 7 down, shifting 8 bits per step, so 0x0102 gives six zero bytes then 01
     * 02.
     */
    public static byte[] fromLong(long value) {
        byte[] out = new byte[8];
        for (int i = 7; i >= 0; i--) {
            out[i] = (byte) value;
            value >>= 8;
        }
        return out;
    }

    public static byte[] zeroShort() {
        return new byte[2];
    }

    public static byte[] zeroInt() {
        return new byte[4];
    }

    public static byte[] combine(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            out.write(part, 0, part.length);
        }
        return out.toByteArray();
    }
}
