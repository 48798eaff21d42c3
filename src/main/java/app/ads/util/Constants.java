/*
 * Holds two interface constants computed once, when the interface is first initialized: a
 * ten-element array of decoded strings and a boolean flag.
 */
package app.ads.util;

import app.reflect.StringResources;
import app.reflect.StringResources.StringDecoder;

/**
 * Constants used in the application.
 */
public interface Constants {

    /**
     * Results of the two calls before the return are discarded; only the ten calls inside the
     * array literal supply elements, in the order listed.
     */
    static String[] initStrings() {
        StringDecoder.decode("");
        StringDecoder.decode("");
        return new String[]{
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringResources.StringDecoder.decode(""),
                StringResources.StringDecoder.decode(""),
                StringResources.StringDecoder.decode(""),
                StringResources.StringDecoder.decode(""),
                StringResources.StringDecoder.decode(""),
                StringDecoder.decode("")};
    }

    static boolean initFlag() {
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        return true;
    }

    /**
     * Interface fields are implicitly public static final, so initStrings runs once at interface
     * initialization.
     */
    String[] strings = initStrings();

    /**
     * initFlag discards every decode result and always returns true.
     */
    boolean flag = initFlag();
}
