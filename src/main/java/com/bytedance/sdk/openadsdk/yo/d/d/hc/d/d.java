/*
 * Decodes a sparse array into a value set and dispatches on the code at key -99999987. Code 123101
 * hands the bundle at key 0 to the subclass, and -99999986 returns the sparse array of a value set
 * built once from a fresh builder.
 */
package com.bytedance.sdk.openadsdk.yo.d.d.hc.d;

import android.os.Bundle;
import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.PluginValueSet;

import java.util.function.Function;

import app.ad.sdk.bridge.plugin.values.ValueSetBuilder;

public abstract class d implements Function {

    public PluginValueSet d;

    @Override
    public Object apply(Object o) {
        // The cast is unchecked, so any argument that is not a SparseArray throws
        // ClassCastException.
        return d((SparseArray) o);
    }

    public Object d(SparseArray<Object> array) {
        if (array == null) {
            return null;
        }
        PluginValueSet valueSet = ValueSetBuilder.from(array).build();
        int funType = valueSet.intValue(-99999987);
        Class<?> callClazz = valueSet.objectValue(-99999985, Class.class);
        switch (funType) {
            case 123101:
            {
                Bundle bundle = valueSet.objectValue(0, Bundle.class);
                d(bundle);
            }
            break;
            case -99999986:
            {
                // The value set is created once and reused afterwards
                if (this.d != null) {
                    return this.d.sparseArray();
                }
                this.d = d();
                return this.d.sparseArray();
            }
        }
        // Unknown codes, and the bundle case once it has run, return null.
        return null;
    }

    private PluginValueSet d() {
        return ValueSetBuilder.create().build();
    }

    public abstract void d(Bundle bundle);
}
