package app.core;

import java.util.concurrent.Executor;

import app.device.util.ThreadPoolManager;

/** The app's background thread pool under the name the payment code uses: {@link ThreadPoolManager}. */
public class TaskExecutor {

    public static ThreadPoolManager getInstance() {
        return ThreadPoolManager.getInstance();
    }

    public static Executor getExecutor() {
        return ThreadPoolManager.getInstance().executor;
    }
}
