package ad.support.strings.codec.core;

/** The codec behind ad.controller.StringDecoder. The code's own strings stay hidden: it hands its argument back unchanged. */
public final class StringCodec {
    public String decode(String str, String key) {
        return str;
    }
}
