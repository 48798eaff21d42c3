package support.lang.checks;

/** The Kotlin null checks under another name: see runtime.jvm.internal.Preconditions. */
public final class Preconditions extends runtime.jvm.internal.Preconditions {
    private Preconditions() {
    }
}
