// Stand-in for the Pangle downloader AAR's com.ss.android.socialbase.downloader.downloader.h
// (Downloader): one per process, keeps its listeners and holds no download records.
package com.ss.android.socialbase.downloader.downloader;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class h {
    private static h instance;
    public final List<Object> listeners = new ArrayList<>();

    public static synchronized h hc(Context context) {
        if (instance == null) {
            instance = new h();
        }
        return instance;
    }

    public void d(Object listener) {
        listeners.add(listener);
    }

    public com.ss.android.socialbase.downloader.h.b hc(String name, String url) {
        return null;
    }
}
