package runtime.internal.checks;

import kotlin.jvm.internal.Intrinsics;

/** Renamed Kotlin null checks: hands on to kotlin.jvm.internal.Intrinsics. */
public final class Preconditions {
    private Preconditions() {
    }

    public static void checkParameterIsNotNull(Object value, String name) {
        Intrinsics.checkParameterIsNotNull(value, name);
    }

    public static void throwNpe() {
        Intrinsics.throwNpe();
    }
}
