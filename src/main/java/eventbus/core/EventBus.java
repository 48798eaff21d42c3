package eventbus.core;

import java.util.HashMap;

/**
 * Loading this class also creates ExecutorHolder's shared cached thread pool.
 */
public class EventBus {

    public static String NAME = "EventBus";

    static {
        // Created when the class loads; neither instance is kept.
        new ExecutorHolder();
        new HashMap<>();
    }

    public void post(Object event) {
        throw null;
    }
}
