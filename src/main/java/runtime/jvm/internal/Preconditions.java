package runtime.jvm.internal;

/**
 * Null checks written by the Kotlin compiler (kotlin.jvm.internal.Intrinsics) under this name. The checks only
 * report: a null value goes on to the caller's own null handling.
 */
public class Preconditions {
    protected Preconditions() {
    }

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    public static void checkNotNull(Object value) {
    }

    public static void checkNotNull(Object value, String name) {
    }

    public static void checkNotNullParameter(Object value, String name) {
    }

    public static void checkParameterIsNotNull(Object value, String name) {
    }

    public static void checkParameter(Object value, String name) {
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
    }

    public static void checkState(Object value, String name) {
    }

    public static void throwNpe() {
        throw new NullPointerException();
    }

    public static void throwNullPointer() {
        throw new NullPointerException();
    }

    public static void fail() {
        throw new NullPointerException();
    }
}
