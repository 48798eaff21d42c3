// Stand-in for the Pangle downloader AAR's com.ss.android.socialbase.downloader.tt.tt (an open HTTP
// connection), which no registry serves: only the body stream that app/image/cache/BitmapCache reads.
package com.ss.android.socialbase.downloader.tt;

import java.io.IOException;
import java.io.InputStream;

public interface tt {
    InputStream d() throws IOException;
}
