package app.util;

/** The ROM detector (app.system.sdk.core.RomDetector) under this package name. */
public class RomDetector extends app.system.sdk.core.RomDetector {
    private RomDetector() {
    }
}
