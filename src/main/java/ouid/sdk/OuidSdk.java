/*
 * Static entry point over a shared provider: init must run first, storing create's result as the
 * ready flag and setting initialized, or both getters throw RuntimeException.
 */
package ouid.sdk;

import lib.ouid.internal.store.impl.OuidFlags;
import lib.ouid.internal.store.impl.OuidProvider;

import android.content.Context;

public class OuidSdk {

    public static void init(Context context) {
        OuidFlags.ready = OuidProvider.Holder.INSTANCE.create(context.getApplicationContext());
        OuidFlags.initialized = true;
    }

    public static String getOuid(Context context) {
        if (!OuidFlags.initialized) {
            throw new RuntimeException("SDK Need Init First!");
        }
        String ouid = OuidProvider.Holder.INSTANCE.read(context.getApplicationContext(),"OUID");
        return ouid;
    }

    public static boolean isInitialized() {
        if (!OuidFlags.initialized) {
            throw new RuntimeException("SDK Need Init First!");
        }
        // Being initialized only means init ran; ready holds whatever create returned, which may
        // be false.
        return OuidFlags.ready;
    }
}
