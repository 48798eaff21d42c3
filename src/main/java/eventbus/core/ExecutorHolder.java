/*
 * Shares one cached thread pool, made at class load, as every instance's starting executor.
 */
package eventbus.core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ExecutorHolder {

    public static final ExecutorService DEFAULT_EXECUTOR = Executors.newCachedThreadPool();
    public ExecutorService executor = DEFAULT_EXECUTOR;
}
