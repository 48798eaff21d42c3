// Stand-in for the vendor OAID helper library's trace log: writes to logcat.
package app.sdk.device.oaid.log;

import android.util.Log;

public class ReflectTrace {

    public static void trace(String method, String key, Object value) {
        Log.d("ReflectTrace", method + " " + key + "=" + value);
    }
}
