package common.files;

/** Other name of {@link app.ads.util.FileUtils#makeDirs(String)}. */
public final class FileUtils {
    private FileUtils() {
    }

    public static boolean ensurePath(String dirPath) {
        return app.ads.util.FileUtils.makeDirs(dirPath);
    }
}
