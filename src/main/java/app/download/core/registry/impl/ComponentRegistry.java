package app.download.core.registry.impl;

import android.content.Context;

import com.ss.android.socialbase.downloader.downloader.h;
import com.ss.android.socialbase.downloader.h.b;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the components DownloadManager hands in and looks downloads up in the downloader.
 */
public class ComponentRegistry {
    private static final ComponentRegistry INSTANCE = new ComponentRegistry();
    public final List<Object> components = new ArrayList<>();
    public Context context;
    public String configName;

    public static ComponentRegistry getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String configName, Object parser, Object fetcher, Object callback) {
        this.context = context;
        this.configName = configName;
        register(parser);
        register(fetcher);
        register(callback);
    }

    public void register(Object component) {
        components.add(component);
    }

    public b getDownloadInfo(Context context, String url) {
        return h.hc(context).hc(null, url);
    }
}
