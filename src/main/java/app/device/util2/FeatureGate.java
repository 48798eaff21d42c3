package app.device.util2;

/** Remembers, for this process, that the user opened the privacy texts. */
public final class FeatureGate {
    private static boolean checked;

    private FeatureGate() {
    }

    public static void markChecked() {
        checked = true;
    }

    public static boolean isChecked() {
        return checked;
    }
}
