/*
 * Payload of type 2 with zero length and no data.
 */
package app.deviceid.payload;

final public class NullPayload extends Payload {

    @Override
    public void prepare() throws Exception {
        type = 0x2;
        data = new byte[ 0 ];
        length = 0;
    }

}
