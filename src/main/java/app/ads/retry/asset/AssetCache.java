/*
 * Extracts bundled asset files into a working folder, copies them into a cache folder, then
 * indexes the cached files by an integer taken from the start of each file name. prepareAssets
 * does all of this on a thread pool. If the cache folder already holds files, they are only
 * indexed. Otherwise the assets are extracted, the thread waits briefly, the files are copied to
 * the cache and the folder is scanned again. getCachedPath reads the index that the background
 * task fills, so it returns null for any index not yet scanned.
 */
package app.ads.retry.asset;

import android.annotation.SuppressLint;
import android.util.SparseArray;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

import app.ads.util.FileUtils;
import app.ads.util.StoragePaths;
import app.audio.wav.ActivityGuard;
import app.audio.wav.StateListener;
import app.device.util.DebugLog;
import app.device.util.StatisticsHelper;
import app.device.util.ThreadPoolManager;
import app.startup.ApplicationHolder;
import app.reflect.StringResources;

public class AssetCache {
    private final String assetsFolder;
    private final String baseDir;
    private final String extractDir;
    private final String cacheDir;
    /**
     * Maps the numeric prefix of each cached file name to that file's absolute path.
     */
    private final SparseArray<String> cachedPaths;

    public AssetCache() {
        assetsFolder = StringResources.StringDecoder.decode("");
        baseDir = StoragePaths.resolvePath(StringResources.StringDecoder.decode(""));
        extractDir = baseDir + File.separator + StringResources.StringDecoder.decode("");
        cacheDir = baseDir + File.separator + StringResources.StringDecoder.decode("");
        cachedPaths = new SparseArray<>();
    }

    /**
     * The holder class creates the single instance on first access to getInstance, and the JVM's
     * class initialisation makes that creation happen once.
     */
    public static class InstanceHolder {
        @SuppressLint("StaticFieldLeak")
        public static final AssetCache instance = new AssetCache();
    }

    public static AssetCache getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Returns false after creating a missing cache folder, false for an empty or unreadable one,
     * and true after putting every file into the index.
     */
    private boolean scanCache() {
        File dir = new File(cacheDir);
        if (!dir.exists()) {
            FileUtils.makeDirs(cacheDir);
            return false;
        }
        File[] files = dir.listFiles();
        if (files == null || files.length == 0) {
            return false;
        }
        for (File file : files) {
            String name = file.getName();
            // A file name must start with an integer followed by the separator; a name without the
            // separator or with a non-numeric prefix throws. A duplicate index replaces the
            // earlier path.
            int index = Integer.parseInt(name.substring(0, name.indexOf(StringResources.StringDecoder.decode(""))));
            cachedPaths.put(index, file.getAbsolutePath());
        }
        return true;
    }

    public void prepareAssets() {
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                boolean hasCache = scanCache();
                DebugLog.debugLong(assetsFolder + StringResources.StringDecoder.decode("") + hasCache);
                // Any existing cached file skips extraction entirely, so the assets are not copied
                // again while the cache is non-empty.
                if (hasCache) return;
                try {
                    String[] files = ApplicationHolder.AppInitializer.getInstance().getApplication().getAssets().list(StringResources.StringDecoder.decode(""));
                    DebugLog.debugLong(StringResources.StringDecoder.decode("") + Arrays.toString(files));
                    if (files != null && files.length > 0) {
                        copyAssetFiles(files);
                        try {
                            // Waits 100 ms between extraction and the move; an interruption is
                            // only printed and the move still runs.
                            Thread.sleep(100);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        moveToCache();
                        // Scans again so the index picks up the files that were just moved.
                        scanCache();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    public String getCachedPath(int index) {
        return cachedPaths.get(index);
    }

    private void moveToCache() {
        File[] files = new File(extractDir).listFiles();
        if (files != null && files.length > 0) {
            for (File file : files) {
                // The destination name is the extracted name up to the last occurrence of a
                // separator, with a fixed suffix appended.
                String hash = file.getName().substring(0, file.getName().lastIndexOf(StringResources.StringDecoder.decode(""))) + StringResources.StringDecoder.decode("");
                File dest = new File(cacheDir, hash);
                // A missing source file is logged and reported, and the method returns, leaving
                // the remaining files unmoved.
                if (!file.exists()) {
                    DebugLog.logDebug(StringResources.StringDecoder.decode(""));
                    StatisticsHelper.eventWithParam(StringResources.StringDecoder.decode(""), StringResources.StringDecoder.decode(""));
                    return;
                }
                ActivityGuard.getInstance().copyFile(file.getAbsolutePath(), dest.getAbsolutePath(), new StateListener() {

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onProgress(int progress) {

                    }

                    @Override
                    public void onStop() {

                    }
                });
            }
        }
    }


    /**
     * Each asset is copied on its own; a failure is reported with its message and the loop goes on
     * to the next name.
     */
    private void copyAssetFiles(String[] assets) {
        FileUtils.makeDirs(extractDir);
        for (String name : assets) {
            try {
                String format = String.format(StringResources.StringDecoder.decode(""), name);
                InputStream is = ApplicationHolder.AppInitializer.getInstance().getApplication().getAssets().open(String.format(StringResources.StringDecoder.decode(""), name));
                File target = new File(extractDir, name);

                FileOutputStream fos = new FileOutputStream(target);
                byte[] buffer = new byte[1024];
                int len;
                // Copies in 1024-byte chunks until read returns -1 at end of stream.
                while ((len = is.read(buffer)) != -1) {
                    fos.write(buffer, 0, len);
                }
                fos.flush();
                is.close();
                fos.close();
            } catch (Exception e) {
                StatisticsHelper.eventWithParam(assetsFolder + StringResources.StringDecoder.decode(""), e.getMessage());
                StatisticsHelper.reportError(e);
            }
        }
    }
}
