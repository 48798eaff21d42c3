package app.deviceid.packet;

/**
 * Packet bytes built by {@link app.deviceid.payload.Packet}; the same kind of packet as the pay SDK's.
 */
public class BasePacket extends app.pay.sdk.core.packet.BasePacket {

    public BasePacket(byte[] packet) {
        super(packet);
    }
}
