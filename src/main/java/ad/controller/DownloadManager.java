package ad.controller;

/** Another name of StringDecoder. */
final class DownloadManager {
    static String decode(String str) {
        return StringDecoder.decode(str);
    }
}
