// Stand-in for the GroMore (CSJ mediation) adapter SDK, which no registry serves: only the members the app calls.
package com.bytedance.msdk.adapter.gdt.base.utils;

public final class MediationValueUtil {
    private MediationValueUtil() {
    }

    /** The value when it has the type, else the default. */
    @SuppressWarnings("unchecked")
    public static <T> T objectValue(Object value, Class<?> type, T defaultValue) {
        return type != null && type.isInstance(value) ? (T) value : defaultValue;
    }
}
