/*
 * Lazily creates one shared registry that holds a list of AdCallback listeners; double-checked
 * locking on a volatile field makes concurrent first calls get the same instance.
 */
package ad.controller;

import java.util.ArrayList;

public class AdCallbackRegistry {

    public static volatile AdCallbackRegistry instance;
    public ArrayList<AdCallback> listeners = new ArrayList<>();

    public static AdCallbackRegistry getInstance() {
        if (instance == null) {
            synchronized (AdCallbackRegistry.class) {
                if (instance == null) {
                    instance = new AdCallbackRegistry();
                }
            }
        }
        return instance;
    }

    public interface AdCallback {
    }
}
