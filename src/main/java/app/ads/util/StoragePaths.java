/*
 * Builds absolute paths for the app's files under one root directory, chosen once when the class
 * is first used. The root is the external app-private files directory when the storage state check
 * passes and that directory exists; otherwise it is the internal files directory. Fixed-name files
 * sit in the subDirName folder, which is passed to FileUtils.ensurePath before each of those paths
 * is built. Timestamped files go in the fileDirName folder instead.
 */
package app.ads.util;

import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.startup.AppInitializer;
import app.util.strings.StringDecoder;
import common.files.FileUtils;

/**
 * 应用文件路径工具
 */

public class StoragePaths {
    public final static String subDirName = StringDecoder.decode("");
    public final static String fileDirName = StringDecoder.decode("");
    public static String rootDir;

    static {
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");

        // 外部存储可用时优先使用外部私有目录，否则使用内部目录
        File appDir = null;
        if (Environment.getExternalStorageState().equals(StringDecoder.decode(""))) {
            // getExternalFilesDir can return null when the storage is unavailable, and the check
            // below covers that case.
            appDir = AppInitializer.getInstance().getApplication().getExternalFilesDir(null);
        }
        if (appDir == null) {
            appDir =AppInitializer.getInstance().getApplication().getFilesDir();
        }
        // Requires AppInitializer to hold the application by the time this class is first loaded.
        rootDir = appDir.getAbsolutePath();
        FileUtils.ensurePath(rootDir);
    }

    public static String getDataFilePath() {
        String path = rootDir + File.separator + subDirName;
        FileUtils.ensurePath(path);
        String fileName = StringDecoder.decode("");
        File f = new File(path, fileName);
        return f.getAbsolutePath();
    }

    public static String getSubDirPath() {
        // Unlike the other getters, this path is not passed to ensurePath; getTimestampedFilePath
        // does that itself.
        String path = rootDir + File.separator + fileDirName;
        return path;
    }

    public static String getDirFilePath() {
        String path = rootDir + File.separator + subDirName;
        FileUtils.ensurePath(path);
        String fileName = StringDecoder.decode("");
        File f = new File(path, fileName);
        return f.getAbsolutePath();
    }

    public static String getLogFilePath() {
        String path = rootDir + File.separator + subDirName;
        FileUtils.ensurePath(path);
        String fileName = StringDecoder.decode("");
        File f = new File(path, fileName);
        return f.getAbsolutePath();
    }

    public static String getTempFilePath() {
        String path = rootDir + File.separator + subDirName;
        FileUtils.ensurePath(path);
        String fileName = StringDecoder.decode("");
        File f = new File(path, fileName);
        return f.getAbsolutePath();
    }

    /**
     * 使用当前时间作为文件名的一部分获取文件路径。
     */
    public static String getTimestampedFilePath(String prefix, String suffix) {
        String dir = getSubDirPath();
        FileUtils.ensurePath(dir);

        String fileName = buildTimestampName(prefix,suffix);
        File f = new File(dir, fileName);
        return f.getAbsolutePath();
    }

    /**
     * 使用当前时间作为文件名的一部分生成文件名
     */
    public static String buildTimestampName(String prefix, String suffix) {
        // Creates a new formatter on each call, using the default locale, and applies it to the
        // current time.
        String data = new SimpleDateFormat(StringDecoder.decode("")).format(new Date());
        StringBuilder stringBuilder = new StringBuilder(prefix);
        stringBuilder.append(StringDecoder.decode(""));
        // An empty or null suffix is skipped together with the piece that follows it.
        if (!TextUtils.isEmpty(suffix)) {
            stringBuilder.append(suffix).append(StringDecoder.decode(""));
        }
        stringBuilder.append(data).append(StringDecoder.decode(""));
        return stringBuilder.toString();
    }

    public static String resolvePath(String relativePath) {
        // Plain concatenation: no directory is created and the relative path is not normalised.
        String path = rootDir + File.separator + relativePath;
        return path;
    }
}
