package ad.controller;

import java.util.ArrayList;

public abstract class AbstractAdManager  {
    public static final class Placeholder
    {
    }
    
    static {
        StringDecoder.decode("");
        new Placeholder();
    }
    
    public AbstractAdManager() {
        super();
        new ArrayList<>();
    }

    /** Reads the network's app id from the config (or the loaded config); false when it has none. */
    public abstract boolean readAppId(AdConfig config);

    public abstract boolean isInitialized();

    public abstract void init(AdConfig config);
}
