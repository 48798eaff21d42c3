package runtime.check.internal;

import kotlin.jvm.internal.Intrinsics;

/** Renamed Kotlin null checks: hands on to kotlin.jvm.internal.Intrinsics. */
public final class Preconditions {
    private Preconditions() {
    }

    public static void checkNotNull(Object value, String name) {
        Intrinsics.checkNotNull(value, name);
    }

    /** A null check of an expression's value. */
    public static void checkState(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void fail() {
        Intrinsics.throwNpe();
    }
}
