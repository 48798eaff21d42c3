/*
 * Compresses one image file with ImageCompressorBuilder into the public Pictures directory and
 * returns the new file's absolute path, or null when any step throws.
 */
package app.ads.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import app.imaging.compress.ImageCompression.ImageCompressorBuilder;
import app.reflect.StringResources;

import java.io.File;

public class ImageCompressor {
    public static String compress(Context context, String srcPath){
        try{
            String destDirPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath();//压缩路径
            // The 720 by 1080 limits are passed as floats; how they are applied is up to the
            // builder.
            float maxWidth = 720.0F;//max width
            float maxHeight = 1080.0F;//max height
            Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;//bitmp format
            int quality = 90;//quality
            // The decoded value is passed to setFileSuffix below, not used as a prefix.
            String fileNamePrefix = StringResources.StringDecoder.decode("");//file name prefix

            ImageCompressorBuilder compressorBuilder = new ImageCompressorBuilder(context);
            compressorBuilder.setMaxWidth(maxWidth);
            compressorBuilder.setMaxHeight(maxHeight);
            compressorBuilder.setQuality(quality);
            compressorBuilder.setFileSuffix(fileNamePrefix);
            compressorBuilder.setCompressFormat(compressFormat);
            compressorBuilder.setDestDirectory(destDirPath);

            File newFile = compressorBuilder.build().compressFile(new File(srcPath));
            return newFile.getAbsolutePath();
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

}
