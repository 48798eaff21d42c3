/*
 * Base for packet payloads; prepare must set type, length and data before Packet reads them.
 */
package app.deviceid.payload;

public abstract class Payload {

    public byte type;
    public byte length;
    public byte[] data;

    public abstract void prepare() throws Exception;

}
