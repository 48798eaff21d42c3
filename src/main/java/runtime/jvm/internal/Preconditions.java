package runtime.jvm.internal;

import kotlin.jvm.internal.Intrinsics;

/** Renamed Kotlin null checks: hands on to kotlin.jvm.internal.Intrinsics. */
public final class Preconditions {
    private Preconditions() {
    }

    public static void checkNotNull(Object value, String name) {
        Intrinsics.checkNotNull(value, name);
    }

    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void throwNpe() {
        Intrinsics.throwNpe();
    }

    public static void throwNullPointer() {
        Intrinsics.throwNpe();
    }
}
