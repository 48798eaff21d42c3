package support.lang.checks;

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

    public static void throwNpe() {
        Intrinsics.throwNpe();
    }
}
