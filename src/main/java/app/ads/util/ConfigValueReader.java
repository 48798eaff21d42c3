/*
 * Reads configuration values through MessageBackend, passing the application object and the shared
 * DEFAULT_VALUE, and is used as a single instance held by the nested holder class. readString
 * passes a string as the last argument, while readFlag passes true and unboxes the result to a
 * primitive boolean.
 */
package app.ads.util;

import android.annotation.SuppressLint;
import app.core.MessageBackend;
import app.startup.ApplicationHolder;
import app.util.strings.StringDecoder;

public class ConfigValueReader {

    public static final String DEFAULT_VALUE = StringDecoder.decode("");

    public static ConfigValueReader getInstance() {
        return AdReport.INSTANCE;
    }

    public String readString() {
        return MessageBackend.getInstance().read(
                ApplicationHolder.AppInitializer.getInstance().application,
                DEFAULT_VALUE,
                StringDecoder.decode(""),
                StringDecoder.decode("")
        );
    }

    public boolean readFlag() {
        return MessageBackend.getInstance().read(
                ApplicationHolder.AppInitializer.getInstance().application,
                DEFAULT_VALUE,
                StringDecoder.decode(""),
                Boolean.valueOf(true)
        ).booleanValue();
    }

    public static class AdReport {
        /**
         * The annotation silences the lint warning about a possible context leak from this static
         * field.
         */
        @SuppressLint("StaticFieldLeak")
        public static ConfigValueReader INSTANCE = new ConfigValueReader();
    }
}
