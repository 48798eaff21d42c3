package ad.controller;

/** Another name of StringDecoder. */
final class StringCipher {
    static String decode(String str) {
        return StringDecoder.decode(str);
    }
}
