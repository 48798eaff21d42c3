// Stand-in for the Pangle downloader AAR's com.ss.android.socialbase.downloader.u.d (BaseException).
package com.ss.android.socialbase.downloader.u;

public class d extends Exception {
}
