// Stand-in for the Pangle downloader AAR's com.ss.android.socialbase.downloader.e.an (download utils),
// which no registry serves: only d(Closeable...), which closes each non-null stream and ignores errors.
package com.ss.android.socialbase.downloader.e;

import java.io.Closeable;
import java.io.IOException;

public class an {
    public static void d(Closeable... closeables) {
        for (Closeable c : closeables) {
            if (c == null) continue;
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }
}
