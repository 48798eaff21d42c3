// Stand-in for the GroMore (CSJ mediation) adapter SDK, which no registry serves: only the members the app calls.
package com.bykv.vk.openvk.api.proto;

import android.util.SparseArray;

/** A ValueSet over a SparseArray, with typed reads. */
public class PluginValueSet implements ValueSet {
    private final SparseArray<Object> values;

    public PluginValueSet(SparseArray<Object> values) {
        this.values = values == null ? new SparseArray<>() : values;
    }

    @Override
    public SparseArray<Object> sparseArray() {
        return values;
    }

    public int intValue(int key) {
        Object value = values.get(key);
        return value instanceof Integer ? (Integer) value : 0;
    }

    public <T> T objectValue(int key, Class<T> type) {
        Object value = values.get(key);
        return type != null && type.isInstance(value) ? type.cast(value) : null;
    }
}
