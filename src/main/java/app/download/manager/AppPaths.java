package app.download.manager;

import java.io.File;

import app.download.internal.config.DownloadEnv;

/**
 * Download folders; flush creates the default save folder when it is missing.
 */
public class AppPaths {
    private static final AppPaths INSTANCE = new AppPaths();

    public static AppPaths getInstance() {
        return INSTANCE;
    }

    public void flush() {
        String dir = DownloadEnv.getDefaultSaveDir();
        if (dir != null) {
            new File(dir).mkdirs();
        }
    }
}
