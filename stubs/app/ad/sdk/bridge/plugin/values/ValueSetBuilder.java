// Stand-in for the Pangle (CSJ) plugin bridge values, which no registry serves: only the members the app calls.
package app.ad.sdk.bridge.plugin.values;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.PluginValueSet;

public final class ValueSetBuilder {
    private final SparseArray<Object> values;

    private ValueSetBuilder(SparseArray<Object> values) {
        this.values = values;
    }

    public static ValueSetBuilder create() {
        return new ValueSetBuilder(new SparseArray<>());
    }

    public static ValueSetBuilder from(SparseArray<Object> values) {
        return new ValueSetBuilder(values == null ? new SparseArray<>() : values);
    }

    public PluginValueSet build() {
        return new PluginValueSet(values);
    }
}
