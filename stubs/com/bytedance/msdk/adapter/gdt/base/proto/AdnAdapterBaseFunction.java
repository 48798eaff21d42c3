// Stand-in for the GroMore (CSJ mediation) adapter SDK, which no registry serves: only the members the app calls.
package com.bytedance.msdk.adapter.gdt.base.proto;

import android.util.SparseArray;

/** Base of a mediation adapter: the mediation calls applyFunction with a function code and its arguments. */
public abstract class AdnAdapterBaseFunction {
    public abstract SparseArray<Object> get();

    public abstract <T> T applyFunction(int code, SparseArray<Object> input, Class<T> output);
}
