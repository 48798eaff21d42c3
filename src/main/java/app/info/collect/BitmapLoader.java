package app.info.collect;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;

import java.io.ByteArrayInputStream;
import java.io.Closeable;

import app.pay.sdk.core.codec.TextBytes;

public class BitmapLoader {
    public static Drawable loadDrawable(String text, Context context) {
        return loadDrawableWithDensity(text, context, DisplayMetrics.DENSITY_XXHIGH);
    }

    public static Drawable loadDrawableWithDensity(String text, Context context, int density) {
        ByteArrayInputStream byteArrayInputStream = null;
        Bitmap decodeStream;
        try {
            byteArrayInputStream = new ByteArrayInputStream(TextBytes.toBytes(text));
            BitmapFactory.Options options = new BitmapFactory.Options();
            if (density <= 0) {
                density = DisplayMetrics.DENSITY_HIGH;
            }
            options.inDensity = density;
            options.inTargetDensity = context.getResources().getDisplayMetrics().densityDpi;
            decodeStream = BitmapFactory.decodeStream(byteArrayInputStream, null, options);
            BitmapDrawable bitmapDrawable = new BitmapDrawable(context.getResources(), decodeStream);
            return bitmapDrawable;
        } catch (Throwable th) {
            return null;
        } finally {
            closeQuietly(byteArrayInputStream);
        }
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Throwable th) {
            }
        }
    }
}
