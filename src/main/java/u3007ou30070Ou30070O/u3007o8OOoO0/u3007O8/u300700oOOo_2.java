package u3007ou30070Ou30070O.u3007o8OOoO0.u3007O8;

/** kotlin.jvm.internal.Intrinsics under its obfuscated name: 〇O8 = throwNpe, O8〇oO8〇88 = areEqual. */
public final class u300700oOOo_2 {
    private u300700oOOo_2() {
    }

    public static void 〇O8() {
        throw new NullPointerException();
    }

    public static boolean O8〇oO8〇88(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
