package app.util;

/** The shared key-value store (app.system.sdk.core.Preferences) under the name this package's callers import. */
public class Preferences extends app.system.sdk.core.Preferences {
    private static final Preferences INSTANCE = new Preferences();

    private Preferences() {
    }

    public static Preferences getInstance() {
        return INSTANCE;
    }
}
