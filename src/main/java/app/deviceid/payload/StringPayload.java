package app.deviceid.payload;

final public class StringPayload extends Payload {

    public final String text;

    public StringPayload(String text) {
        this.text = text;
    }

    /**
     * Fills the payload fields with the UTF-8 bytes of the text
     * @throws Exception if the text cannot be represented through UTF-8
     */
    @Override
    public void prepare() throws Exception {
        type = 0x1;
        data = text.getBytes("UTF-8");
        length = (byte) (data.length);
    }

}
