/*
 * Writes a bitmap into the shared gallery through MediaStore. It first inserts an image entry
 * named with the current time in milliseconds, then compresses the bitmap as PNG into that entry's
 * output stream. It returns true only when the stream opened and compression succeeded.
 */
package app.logging;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.OutputStream;

/** Saves a screenshot (e.g. the account dialog) to the photo gallery. */
public class ScreenshotHelper {

    public static boolean saveBitmap(Activity activity, Bitmap bitmap) {
        if (activity == null || bitmap == null) {
            return false;
        }
        ContentResolver resolver = activity.getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "screenshot_" + System.currentTimeMillis() + ".png");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return false;
        }
        try (OutputStream out = resolver.openOutputStream(uri)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            if (out != null && bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                return true;
            }
        } catch (Exception e) {
            // the entry is removed below
        }
        // Any failure after the insert removes the entry again, so no empty image is left in the
        // gallery.
        resolver.delete(uri, null, null);
        return false;
    }

    /** Same as saveBitmap. */
    public static boolean save(Activity activity, Bitmap bitmap) {
        return saveBitmap(activity, bitmap);
    }
}
