/*
 * Forwards isBlank to SharedPrefsHelper.isBlank and returns its answer unchanged; the private
 * constructor prevents instances.
 */
package app.sdk.device.oaid.util;

import app.ads.util.SharedPrefsHelper;

/** Other name of {@link SharedPrefsHelper#isBlank(String)}. */
public final class BlankChecker {
    private BlankChecker() {
    }

    public static boolean isBlank(String source) {
        return SharedPrefsHelper.isBlank(source);
    }
}
