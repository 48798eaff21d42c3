// Stand-in for the Pangle downloader AAR's com.ss.android.socialbase.downloader.h.b (DownloadInfo).
package com.ss.android.socialbase.downloader.h;

public class b {
}
