package ad.controller.config.bean;

/** Another name of ad.controller.StringDecoder. */
final class StringDecoder {
    static String decode(String str) {
        return ad.controller.StringDecoder.decode(str);
    }
}
