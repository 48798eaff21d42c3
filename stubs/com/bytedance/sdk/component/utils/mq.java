// Stand-in for the Pangle (com.bytedance.sdk) AAR's obfuscated logger com.bytedance.sdk.component.utils.mq,
// which no registry serves: only the two calls the renamed download tree makes, written to android.util.Log.
package com.bytedance.sdk.component.utils;

import android.util.Log;

public class mq {
    public static void c(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void d(Throwable e) {
        Log.w("mq", e);
    }
}
