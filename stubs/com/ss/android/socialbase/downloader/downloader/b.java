// Stand-in for the Pangle downloader AAR's com.ss.android.socialbase.downloader.downloader.b
// (component manager): keeps the launch handler it is given.
package com.ss.android.socialbase.downloader.downloader;

public class b {
    public static Object launchHandler;

    public static void d(Object handler) {
        launchHandler = handler;
    }
}
