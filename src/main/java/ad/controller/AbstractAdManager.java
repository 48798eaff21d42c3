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
}
