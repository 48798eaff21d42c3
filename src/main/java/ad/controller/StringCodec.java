package ad.controller;

/** Another name of StringDecoder. */
final class StringCodec {
    static String decode(String str) {
        return StringDecoder.decode(str);
    }
}
