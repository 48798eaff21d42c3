// Stand-in for the GroMore (CSJ mediation) adapter SDK, which no registry serves: only the members the app calls.
package com.bytedance.msdk.adapter.gdt.base.proto;

import android.util.SparseArray;

import java.util.function.Function;

public final class AdnAdapterBridgeWrapper {
    private AdnAdapterBridgeWrapper() {
    }

    /** The mediation's result callback; anything else gives null (results are dropped). */
    @SuppressWarnings("unchecked")
    public static Function<SparseArray<Object>, Object> covertToFunction(Object bridge) {
        return bridge instanceof Function ? (Function<SparseArray<Object>, Object>) bridge : null;
    }
}
