// Stand-in for the Alipay SDK's packet base (app.pay.sdk = renamed Alipay SDK internals): bytes with a text form.
package app.pay.sdk.core.packet;

import android.util.Base64;

public class BasePacket {

    public final byte[] packet;

    public BasePacket(byte[] packet) {
        this.packet = packet;
    }

    public String getContent() {
        return packet == null ? "" : Base64.encodeToString(packet, Base64.NO_WRAP);
    }
}
