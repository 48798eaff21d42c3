/*
 * Caches small decoded bitmaps by int key, filled on request from a URL. loadBitmap skips keys
 * already cached, then in a Runnable passed to b.mq().submit it fetches the response, buffers the
 * whole body, reads the image bounds, picks a sample size for a 44dp square and decodes. Reads and
 * writes of the shared LruMap happen while holding its monitor.
 */
package app.image.cache;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import app.image.DisplayUtils;

import com.bytedance.sdk.component.utils.mq;
import com.ss.android.socialbase.downloader.downloader.b;
import com.ss.android.socialbase.downloader.e.an;
import com.ss.android.socialbase.downloader.tt.tt;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;

public class BitmapCache {
  public static volatile BitmapCache instance = null;
  /**
   * Read only when the instance is built, so later changes do not resize an existing cache; with 8
   * the map holds at most 8 bitmaps and starts at capacity 4.
   */
  public static int cacheSize = 8;
  public LruMap<Integer, Bitmap> cache = null;

  public BitmapCache() {
    int mCacheSize = cacheSize;
    cache = new LruMap<Integer, Bitmap>(mCacheSize, mCacheSize / 2);
  }

  /**
   * Double-checked locking; the volatile field makes the fully built instance visible to other
   * threads.
   */
  public static BitmapCache getInstance() {
    if (instance == null) {
      synchronized (BitmapCache.class) {
        if (instance == null) {
          instance = new BitmapCache();
        }
      }
    }
    return instance;
  }

  public static ByteArrayOutputStream readBytes(InputStream inputStream) throws IOException {
    return readStream(inputStream);
  }

  public Bitmap getBitmap(int key) {
    // Locked because an access-ordered LinkedHashMap reorders entries on get, which counts as a
    // structural change.
    synchronized (cache) {
      return cache.get(key);
    }
  }

  public void loadBitmap(int key, String url) {
    if (!TextUtils.isEmpty(url) && getBitmap(key) == null) {
      b.mq().submit(new Runnable() {
            @Override public void run() {
              InputStream is = null;
              ByteArrayInputStream baisForDecode = null;
              ByteArrayInputStream baisForBitmap = null;
              ByteArrayOutputStream baos = null;
              try {
                tt response = b.d(true, 0, url, null);
                if (response == null) {
                  return;
                }
                is = response.d();
                baos = readBytes(is);
                // Two streams over the same bytes are needed because the bounds pass consumes the
                // first.
                baisForDecode = new ByteArrayInputStream(baos.toByteArray());
                baisForBitmap = new ByteArrayInputStream(baos.toByteArray());

                // First pass reads only the image bounds to pick a sample size.
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeStream(baisForDecode, null, options);
                int size = DisplayUtils.dpToPx(b.tr(), 44.0f);
                int targetWidth = size;
                int targetHeight = size;
                options.inSampleSize = calculateInSampleSize(targetWidth, targetHeight, options);
                options.inJustDecodeBounds = false;
                // A failed decode yields null, which is stored and reads back the same as a
                // missing key.
                Bitmap bitmap = BitmapFactory.decodeStream(baisForBitmap, null, options);
                synchronized (cache) {
                  getCache(BitmapCache.this).put(key, bitmap);
                }
              } catch (Exception e) {
                mq.d(e);
              } finally {
                an.d(is, baos, baisForDecode, baisForBitmap);
              }
            }
          });
    }
  }

  /**
   * Returns 1 when the image fits both targets, otherwise the smaller rounded ratio; a 400x300
   * image against 100x100 gives min(4, 3) = 3.
   */
  public static int calculateInSampleSize(int targetWidth, int targetHeight, BitmapFactory.Options options) {
    if (options.outWidth <= targetWidth && options.outHeight <= targetHeight) {
      return 1;
    }
    return Math.min(Math.round(options.outWidth / (float) targetWidth), Math.round(options.outHeight / (float) targetHeight));
  }

  public static ByteArrayOutputStream readStream(InputStream inputStream) throws IOException {
    ByteArrayOutputStream bytestream = new ByteArrayOutputStream();
    int buffSize = 1024;
    byte[] buff = new byte[buffSize];
    int len;
    // Loops until read returns -1; a zero-length read just repeats.
    while ((len = inputStream.read(buff)) >= 0) {
      bytestream.write(buff, 0, len);
    }
    bytestream.flush();
    return bytestream;
  }

  // Access-ordered map that drops the least recently used entry once maxSize is exceeded.
  public static class LruMap<K, T> extends LinkedHashMap<K, T> {

    public final int maxSize;

    public LruMap(int maxSize, int capacity) {
      super(capacity, 0.75f, true);
      this.maxSize = maxSize;
    }

    /**
     * Checked after each insertion; with access order on, the eldest is the least recently used
     * entry, so a ninth key in an 8-entry map evicts it.
     */
    @Override public boolean removeEldestEntry(Map.Entry<K, T> eldest) {
      return size() > maxSize;
    }
  }

  public static LruMap getCache(BitmapCache c) {
    return c.cache;
  }
}
