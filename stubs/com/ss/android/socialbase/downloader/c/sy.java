// Stand-in for the Pangle downloader AAR's com.ss.android.socialbase.downloader.c.sy (a task extra).
package com.ss.android.socialbase.downloader.c;

public interface sy {
}
