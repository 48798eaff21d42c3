/*
 * Concatenates fixed-size header fields, a payload block and a section block in one order, then
 * wraps the bytes in a Packet. build calls prepare on the payload and the section itself before
 * reading their fields.
 */
package app.deviceid.payload;

import app.deviceid.packet.BasePacket;
import app.deviceid.packet.PacketBytes;

public class Packet extends BasePacket {

    public Packet(byte[] packet) {
        super(packet);
    }

    public static Packet build(
        String magic,
        long timestamp,
        Payload payload,
        short reserved,
        Section section) throws Exception {

        byte[] MAJOR_VERSION = PacketBytes.fromByte((byte) 1);
        assert MAJOR_VERSION.length == 1;
        // Only the first two characters of magic are used.
        byte[] MAGIC = PacketBytes.fromChars(magic.charAt(0), magic.charAt(1));
        assert MAGIC.length == 2;
        byte[] TIMESTAMP = PacketBytes.fromLong(timestamp);
        assert TIMESTAMP.length == 8;
        byte[] RESERVED = PacketBytes.zeroShort();
        assert RESERVED.length == 2;
        payload.prepare();
        byte[] PAYLOAD_TYPE = PacketBytes.fromByte(payload.type);
        assert PAYLOAD_TYPE.length == 1;
        byte[] PAYLOAD_LEN = PacketBytes.fromByte(payload.length);
        assert PAYLOAD_LEN.length == 1;
        byte[] PAYLOAD_DATA = payload.data.clone();
        // length is a signed byte, and masking with 0xff compares lengths up to 255. This check
        // runs only with assertions enabled.
        assert PAYLOAD_DATA.length == (payload.length & 0xff);
        // The reserved argument goes here, after the payload data, while the reserved field after
        // the timestamp is always zero.
        byte[] BLACKLIST_COUNT = PacketBytes.fromShort(reserved);
        assert BLACKLIST_COUNT.length == 2;
        byte[] BLACKLIST_BYTES = PacketBytes.zeroShort();
        assert BLACKLIST_BYTES.length == 2;
        section.prepare();
        // Section has no length field, so its type byte is written as the length of its data.
        byte[] BLACKLIST_LEN = PacketBytes.fromByte(section.type);
        assert BLACKLIST_LEN.length == 1;
        byte[] BLACKLIST_DATA = section.data.clone();
        assert BLACKLIST_DATA.length == (section.type & 0xff);
        byte[] PAD = PacketBytes.zeroInt();
        assert PAD.length == 4;

        // With the sizes the asserts expect, the fixed fields total 24 bytes. For example, the
        // payload "abc" with an EmptyPayload section gives 27 bytes.
        byte[] packet = PacketBytes.combine(
            MAJOR_VERSION, MAGIC, TIMESTAMP, RESERVED,
            PAYLOAD_TYPE, PAYLOAD_LEN, PAYLOAD_DATA,
            BLACKLIST_COUNT, BLACKLIST_BYTES,
            BLACKLIST_LEN, BLACKLIST_DATA, PAD
        );

        return new Packet(packet);
    }

    public static Packet createEmpty() {
        try {
            return build("",
                0,
                new StringPayload(""),
                (short) 0,
                new EmptyPayload());
        } catch(Exception ex) {
            // Any exception from build or prepare yields null.
            return null;
        }
    }

}
