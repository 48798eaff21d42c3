/*
 * Makes a reduced copy of an image file, no larger than the configured bounds, and writes it in
 * the configured format and quality as a new file in a destination directory. A builder collects
 * the settings, and each of them has a default. compressFile first reads only the image size to
 * choose a power-of-two decode step. It then decodes the reduced bitmap, scales it to the exact
 * target size if needed, and writes it out. The bitmap is recycled on every path.
 */
package app.imaging.compress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Scales an image file down to a maximum size and writes it again in a given format and quality. */
public final class ImageCompression {
    private final float maxWidth;
    private final float maxHeight;
    private final int quality;
    private final String fileSuffix;
    private final Bitmap.CompressFormat compressFormat;
    private final String destDirectory;

    private ImageCompression(ImageCompressorBuilder builder) {
        this.maxWidth = builder.maxWidth;
        this.maxHeight = builder.maxHeight;
        this.quality = builder.quality;
        this.fileSuffix = builder.fileSuffix;
        this.compressFormat = builder.compressFormat;
        this.destDirectory = builder.destDirectory;
    }

    public File compressFile(File source) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getAbsolutePath(), bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("cannot decode " + source);
        }
        // The scale is capped at 1, so images already inside the bounds are never enlarged. For a
        // 3000x4000 source with bounds 720x1280, the scale is min(0.24, 0.32) = 0.24, which gives
        // a 720x960 target.
        float scale = Math.min(1f, Math.min(maxWidth / bounds.outWidth, maxHeight / bounds.outHeight));
        int sample = 1;
        // The decode step keeps doubling while halving again still stays at or above the target.
        // In the example, steps 2 and 4 pass (750 >= 720, 1000 >= 960), and step 8 fails (375 <
        // 720), so the decode uses step 4.
        while (bounds.outWidth / (sample * 2) >= bounds.outWidth * scale
                && bounds.outHeight / (sample * 2) >= bounds.outHeight * scale) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(source.getAbsolutePath(), options);
        if (bitmap == null) {
            throw new IOException("cannot decode " + source);
        }
        // At least one pixel is kept on each side, even for a very small scale.
        int width = Math.max(1, Math.round(bounds.outWidth * scale));
        int height = Math.max(1, Math.round(bounds.outHeight * scale));
        if (bitmap.getWidth() != width || bitmap.getHeight() != height) {
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
            // The old bitmap is recycled only when a different one came back, so the bitmap kept
            // is never the recycled one.
            if (scaled != bitmap) {
                bitmap.recycle();
                bitmap = scaled;
            }
        }
        // The result of mkdirs is not checked; if the directory cannot be made, opening the output
        // stream throws.
        File dir = new File(destDirectory);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // Any format other than PNG and JPEG gets the .webp extension.
        String extension = compressFormat == Bitmap.CompressFormat.PNG ? ".png"
                : compressFormat == Bitmap.CompressFormat.JPEG ? ".jpg" : ".webp";
        // fileSuffix goes before the timestamp. Two calls in the same millisecond with the same
        // suffix get the same name, and the later write replaces the earlier file.
        File out = new File(dir, fileSuffix + System.currentTimeMillis() + extension);
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(compressFormat, quality, stream);
        } finally {
            bitmap.recycle();
        }
        return out;
    }

    public static class ImageCompressorBuilder {
        private final Context context;
        private float maxWidth = 720f;
        private float maxHeight = 1280f;
        private int quality = 80;
        private String fileSuffix = "";
        private Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
        private String destDirectory;

        public ImageCompressorBuilder(Context context) {
            this.context = context;
            // By default the output goes to the app's cache directory.
            this.destDirectory = context.getCacheDir().getAbsolutePath();
        }

        public ImageCompressorBuilder setMaxWidth(float maxWidth) {
            this.maxWidth = maxWidth;
            return this;
        }

        public ImageCompressorBuilder setMaxHeight(float maxHeight) {
            this.maxHeight = maxHeight;
            return this;
        }

        public ImageCompressorBuilder setQuality(int quality) {
            this.quality = quality;
            return this;
        }

        public ImageCompressorBuilder setFileSuffix(String fileSuffix) {
            // A null suffix becomes an empty string, so file names never contain the text "null".
            this.fileSuffix = fileSuffix == null ? "" : fileSuffix;
            return this;
        }

        public ImageCompressorBuilder setCompressFormat(Bitmap.CompressFormat compressFormat) {
            this.compressFormat = compressFormat;
            return this;
        }

        public ImageCompressorBuilder setDestDirectory(String destDirectory) {
            this.destDirectory = destDirectory;
            return this;
        }

        public ImageCompression build() {
            return new ImageCompression(this);
        }
    }
}
