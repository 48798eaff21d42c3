// Stand-in for the Pangle (CSJ) plugin bridge values, which no registry serves: only the members the app calls.
package app.ad.sdk.bridge.plugin.values;

import android.util.SparseArray;

import java.util.function.Function;

public final class AdReport {
    /** The function used when the plugin gives none: takes the call and returns nothing. */
    public static final Function<SparseArray<Object>, Object> DEFAULT_FUNCTION = array -> null;

    private AdReport() {
    }
}
