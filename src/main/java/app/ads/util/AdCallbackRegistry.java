/*
 * Keeps one shared map from placement id to an InterstitialCache.Callback2 handler, reached
 * through getInstance, which returns the instance built once inside the nested holder class.
 * register stores a handler under its id, and a second register with the same id replaces the
 * earlier handler.
 */
package app.ads.util;

import ads.loader.core.InterstitialCache;
import java.util.HashMap;
import java.util.Map;
import app.util.strings.StringDecoder;

public class AdCallbackRegistry {

    public Map<String, InterstitialCache.Callback2> handlers;

    static {
        StringDecoder.decode("");
    }

    /**
     * The Logger argument is ignored; this only delegates to the no-argument constructor.
     */
    public AdCallbackRegistry(Logger marker) {
        this();
    }

    public static AdCallbackRegistry getInstance() {
        return AdReport.INSTANCE;
    }

    public AdCallbackRegistry() {
        new HashMap<>();
        handlers = new HashMap<>();
        new HashMap<>();
    }

    public void register(String placementId, InterstitialCache.Callback2 handler) {
        handlers.put(placementId, handler);
    }

    public void unregister(String placementId) {
    }

    public static class AdReport {
        /**
         * Created when the holder class is first used, with a null argument that the constructor
         * ignores.
         */
        public static final AdCallbackRegistry INSTANCE = new AdCallbackRegistry(null);
    }
}
