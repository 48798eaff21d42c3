/*
 * Base for the trailing block; Packet writes type as its data length.
 */
package app.deviceid.payload;

public abstract class Section {

    public byte type;
    public byte[] data;

    public abstract void prepare();

}
