/*
 * A single-method source that supplies the array of files a cache works over.
 */
package app.cache.file;

import java.io.File;

public interface CacheFileSource {
    File[] getFiles();
}
