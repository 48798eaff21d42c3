/*
 * Section with type 0 and no data, written as zero length.
 */
package app.deviceid.payload;

final public class EmptyPayload extends Section {

    @Override
    public void prepare() {
        type = 0x0;
        data = new byte[ 0 ];
    }

}
