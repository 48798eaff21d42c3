/*
 * Static helpers for finding an app cache directory and for creating, deleting, copying and
 * writing files. Path-string overloads go through getFileByPath, which turns blank paths into
 * null, so the File-based methods start by rejecting null. getDiskCacheDir tries getExternalAppDir
 * when external storage is preferred and the storage state matches, then falls back to
 * Context.getCacheDir, then to a path built from the package name. getCacheDirPath and
 * writeStringToFile use it with the AppInitializer context. Copying always ends in the
 * four-argument copyFile, which checks both files, applies the overwrite Condition, creates parent
 * directories and streams the bytes with writeToFile.
 */
package app.ads.util;

import android.content.Context;
import android.os.Environment;
import app.startup.AppInitializer;
import app.reflect.StringResources;

import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Detail: 文件相关工具类
 */
public final class FileUtils {

    static {
        // 类加载时预先解码字符串并读取系统属性
        StringResources.StringDecoder.decode("");
        // Both results are discarded; the calls only run once, when the class is initialised,
        // before any helper executes.
        System.getProperty(StringResources.StringDecoder.decode(""));
    }


    /**
     * Return the path of the cache directory, external storage preferred.
     *
     * @return The path of cache directory
     */
    public static String getCacheDirPath(){

       // External storage is always requested here, so the result may be the external app
       // directory, the internal cache or a constructed path, depending on getDiskCacheDir's
       // fallbacks.
       return  getDiskCacheDir(AppInitializer.getInstance().getContext(),true).getAbsolutePath();

    }




    /**
     * 删除文件
     *
     * @param srcFilePath 文件路径
     * @return {@code true}: 删除成功<br>{@code false}: 删除失败
     */
    public static boolean delete(final String srcFilePath) {
        // A null or blank path becomes a null File, which delete(File) reports as false.
        return delete(getFileByPath(srcFilePath));
    }


    public static boolean isFileExists(final String filePath) {


        // A null or blank path gives false without touching the filesystem.
        return isFileExists(getFileByPath(filePath));
    }


    /**
     * 根据文件路径获取文件
     *
     * @param filePath 文件路径
     * @return 文件
     */
    public static File getFileByPath(final String filePath) {
        // Whitespace-only strings count as blank, so "  " gives null rather than a File.
        return isBlank(filePath) ? null : new File(filePath);
    }




    /**
     * Removes only regular files and never directories, which is why delete(File) sends
     * directories to deleteDirectory first; a move in copyFile also ends here.
     */
    public static boolean deleteFileIfPresent(final File file) {

        if (file !=null){
            if (!file.exists() )   return  true;  //文件都不存在，自然算删除成功
            if (file.isFile()){  //是文件
               return file.delete();
            }else {
                 return   false; //非文件，则表示删除失败
            }
        }else {
            return  false;
        }

    }



    /**
     * 把字符串写入缓存目录下的文件
     * @param wrote 要写入的字符串
     * @return 文件的绝对路径
     */
    public static String writeStringToFile(String wrote) {
        // The file name comes from a decoded constant, not from the caller; FileWriter opened
        // without append truncates any existing file at that path.
        File file = new File(getDiskCacheDir(AppInitializer.getInstance().getContext(), true) + File.separator + StringResources.StringDecoder.decode(""));

        FileWriter fw = null;
        try {
            fw = new FileWriter(file);
            BufferedWriter out = new BufferedWriter(fw);
            out.write(wrote);
            out.close();
        } catch (IOException e) {
            // Write failures are only logged and the path is still returned, so the result does
            // not show whether the content was written.
            e.printStackTrace();
        }
             return  file.getAbsolutePath();
    }






    /**
     * Get a usable cache directory (external if available, internal otherwise).
     *
     * @param context    The context to use
     * @param preferExt Whether or not external should be preferred
     * @return A usable cache directory
     */
    public static File getDiskCacheDir(final Context context, boolean preferExt) {
        //优先:外部存储下的应用目录
        //其次:内部缓存目录 context.getCacheDir()
        final boolean externalAvailable;
        // If reading the state throws NullPointerException, an empty string is used instead and
        // the method carries on.
        String externalStorageState;
        try {
            externalStorageState = Environment.getExternalStorageState();
        } catch (NullPointerException e) {
            externalStorageState = "";
        }


        // External storage is considered only when preferExt is true and the state equals a
        // decoded constant; otherwise the external branch is skipped.
        externalAvailable =  preferExt?
                (StringResources.StringDecoder.decode("")).equals(externalStorageState):false;

        File dir = null;
        if (externalAvailable) {

            //外部存储下的应用目录
            dir = getExternalAppDir(context);

        }
        // Reached when external storage was not chosen or getExternalAppDir returned null because
        // the directory could not be created.
        if (dir==null) {

            //内部缓存目录
            dir=context.getCacheDir();
        }

        // Last resort; this path is neither checked nor created, so the returned File may not
        // exist.
        if (dir == null) {
            //根据包名拼出缓存目录路径
            String cacheDirPath = (StringResources.StringDecoder.decode(""))+context.getPackageName()+(StringResources.StringDecoder.decode(""));
            dir = new File(cacheDirPath);
        }
        return dir;
    }


    /**
     * 删除目录或者文件
     * @param file
     * @return
     */
    public static boolean delete(File file) {
        // Anything that is not a directory, including a missing path, goes to deleteFileIfPresent,
        // which counts a missing path as deleted.
        if (file == null) return false;
        if (file.isDirectory()) {
            return deleteDirectory(file);
        }
        return deleteFileIfPresent(file);
    }


    /**
     * 删除目录
     * @param file
     * @return
     */
    @SuppressWarnings("all")
    public static boolean deleteDirectory(File file) {
        if(file == null){//文件都为空
            return false;
        }
        if (!file.exists()) { //文件不存在
            return true;
        }
        if (!file.isDirectory()) {
            return false;
        }
        boolean ret = true;
        // listFiles can return null on an I/O error; a null array and an empty one both skip
        // straight to deleting the directory itself.
        File[] files = file.listFiles();
        if(files!=null&&files.length!=0){
            // The loop stops at the first child that cannot be removed, leaving the remaining
            // children and the directory in place; entries that are neither file nor directory are
            // skipped, after which deleting the directory fails.
            for (File f : files) {
                if (f.isFile()) {
                    if (f.delete()){
                        continue;
                    }else {
                        return false;
                    }
                } else if (f.isDirectory()) {
                    if (deleteDirectory(f)){//递归删除
                        continue;
                    }else {
                        return false;
                    }
                }
            }
        }
        boolean deletePad = file.delete();//子文件都已删除，最后删除目录本身
        return ret&&deletePad;
    }


    /**
     * 返回外部存储下的应用目录，目录不存在且无法创建时返回null
     * @param context
     * @return
     */
    public static File getExternalAppDir (Context context){
        File file_dir=null;
        File baseDir = new File(new File(Environment.getExternalStorageDirectory(), (StringResources.StringDecoder.decode(""))), (StringResources.StringDecoder.decode("")));
        file_dir= new File(new File(baseDir, context.getPackageName()), (StringResources.StringDecoder.decode("")));
        // Existence is checked first because mkdirs returns false for a path that already exists;
        // an existing regular file at this path is returned as it is.
        if (!file_dir.exists()&& !file_dir.mkdirs()){
            return null;
        }

        return file_dir;
    }


    public static boolean isFileExists(final File file) {
        return file != null && file.exists();
    }

    public static boolean makeDirs(final String dirPath) {


         return  makeDirs(getFileByPath(dirPath));

    }

    /**
     * 创建目录
     *
     * @param file 文件
     * @return {@code true}: 存在或创建成功<br>{@code false}: 不存在或创建失败
     */
    public static boolean makeDirs(final File file) {
        // An existing path counts as success only if it is a directory; e.g. an existing regular
        // file there gives false.
        return file != null && (file.exists() ? file.isDirectory() : file.mkdirs());
    }



    public static boolean copyFile(final String srcFilePath, final String destFilePath) {
        //此方法是根据文件路径获取文件，再根据两个文件拷贝文件
        return copyFile(getFileByPath(srcFilePath), getFileByPath(destFilePath));
    }


    /**
     * 根据两个文件拷贝文件
     * @param src
     * @param dest
     * @return
     */

    public static boolean copyFile(final File src, final File dest) {

        //默认不移动源文件
        return  copyFile(src, dest, false);
    }

    /**
     * param  shouldMove 标记是否是剪切
     * 根据两个文件拷贝文件，目标文件已存在时直接覆盖，
     * 是剪切的话拷贝成功后删除源文件
     * @return
     */
    public static boolean copyFile(final File src, final File dest,final  boolean shouldMove) {


        //目标文件已存在时总是覆盖
        return copyFile(src, dest, new Condition(){
                // This condition always allows overwriting, so an existing destination is deleted
                // and replaced.
                @Override
                public boolean check() {
                    return true;
            }
        },shouldMove);
    }




    /**
     * 根据两个文件拷贝文件
     * 目标文件已存在时，shouldOverride 返回 false 则不拷贝并返回 true，否则先删除目标文件再拷贝；
     * shouldMove 为 true 时，拷贝成功后删除源文件
     * @return
     */
    public static boolean copyFile(final File src, final File dest,final Condition shouldOverride,final  boolean shouldMove) {

        //以下是 判断源文件是否有效,目标文件是否可操作,目录
        if (src == null || dest == null) {
            return false;
        }

        //源目录与目标目录形同
        if(src.equals(dest)){
            // File.equals compares abstract paths, so the same file written as a relative and an
            // absolute path passes this check.
            return false;
        }

        //源文件 不存在或者 不是文件，则拷贝失败
        if (!src.exists() || !src.isFile()) {
            return false;
        }



        //目标文件存在
        if (dest.exists()) {
            //根据标记获取是否可覆盖
            if (shouldOverride!=null && !shouldOverride.check()){
                // Declining to overwrite counts as success: the destination stays as it is and the
                // source is kept even when shouldMove is true.
                return true;
            }

            // A destination that is a non-empty directory cannot be deleted, so the copy fails
            // here.
            if (!dest.delete()) { // 无法删除目标文件则拷贝失败
                return false;
            }
        }




        // 创建父目录文件
        if (!makeDirs(dest.getParentFile())) {
            // A destination with no parent, such as a bare file name, gives getParentFile() null,
            // which makeDirs rejects.
            return false;
        }


        try {
            //通过write字节流拷贝文件到目标位置
            if(writeToFile(dest,new FileInputStream(src))){

                if(shouldMove){

                        // For a move, the result depends on deleting the source: if that fails,
                        // false is returned although the destination already holds the copy.
                        return deleteFileIfPresent(src);
                }

                return true;
            }

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Consulted only when the destination already exists; a null Condition is treated as
     * permission to overwrite.
     */
    public  interface Condition {
        boolean check();
    }



    /**
     * The input stream is always closed, even when opening outFile fails; failures while closing
     * are only logged and do not change the result.
     */
    public static boolean writeToFile(File outFile, InputStream from) {
        OutputStream out = null;
        try {

            out = new BufferedOutputStream(new FileOutputStream(outFile));
            byte[] buffer = new byte[8192];
            int read;
            // Reads up to 8192 bytes per pass; e.g. a 20000-byte source is written as 8192, 8192
            // and 3616 bytes before read returns -1.
            while ((read = from.read(buffer, 0, 8192)) != -1) {
                out.write(buffer, 0, read);

            }
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            try {
                from.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (out != null)
                    out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return true;
    }




    /**
     * Null, the empty string and whitespace-only strings are all blank; Character.isWhitespace
     * does not count a non-breaking space as whitespace.
     */
    public static boolean isBlank(final String str) {
        if (str == null) return true;
        final int strLen = str.length();
        for (int i = 0; i < strLen; ++i) {
            if (!Character.isWhitespace(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * An existing directory gives false; a bare file name has no parent and also gives false,
     * because makeDirs rejects null.
     */
    public static boolean createFile(final File file) {
        if (file == null) return false;
        // 如果存在，是文件则返回 true，是目录则返回 false
        if (file.exists()) return file.isFile();
        //获取文件夹，创建文件夹
        if (!makeDirs(file.getParentFile())) return false;
        try {
            //创建文件 其实是空文件
            return file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

}
