package ad.controller;

/** Another name of StringDecoder. */
final class Strings {
    static String decode(String str) {
        return StringDecoder.decode(str);
    }
}
