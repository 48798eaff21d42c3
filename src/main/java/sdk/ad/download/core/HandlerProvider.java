package sdk.ad.download.core;

import android.os.Handler;
import android.os.Looper;

/**
 * The main-thread Handler of the download tree (ChainedTask type 0 runs on it).
 */
public class HandlerProvider {
    private static final HandlerProvider INSTANCE = new HandlerProvider();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static HandlerProvider getInstance() {
        return INSTANCE;
    }

    public Handler getHandler() {
        return handler;
    }
}
