package sdk.ad.download.core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Background executors of the download tree: ChainedTask type 1 runs on the IO executor, type 2 on
 * the download executor.
 */
public class AppPaths {
    private static final AppPaths INSTANCE = new AppPaths();
    private final ExecutorService ioExecutor = Executors.newCachedThreadPool();
    private final ExecutorService downloadExecutor = Executors.newFixedThreadPool(2);

    public static AppPaths getInstance() {
        return INSTANCE;
    }

    public void executeIo(Runnable task) {
        ioExecutor.execute(task);
    }

    public void executeDownload(Runnable task) {
        downloadExecutor.execute(task);
    }
}
