// Stand-in for the GroMore (CSJ mediation) adapter SDK, which no registry serves: only the members the app calls.
package mediation.sdk.runtime.thread.util;

import android.content.Context;

public final class ThreadHelper {
    private ThreadHelper() {
    }

    /** Reports an ad created outside the mediation's main thread (logged only). */
    public static void notifyCreatedOffMainThread(String className, Context context) {
        android.util.Log.w("ThreadHelper", className + " created off the mediation thread");
    }
}
