/*
 * Answers yes/no gate questions by combining per-code stored values, read through checkPermission,
 * with the blocked and debug flags, read through checkCode. Most check methods shift their
 * argument by an offset, ask checkPermission for that code, and fall back to checkCode with a
 * fixed number. checkPermission needs the application context from ApplicationHolder to be set up.
 */
package app.ads.util;

import android.content.Context;
import app.bootstrap.ApplicationBootstrap;
import app.device.util.DebugLog;
import app.device.util.PreferenceCache;
import app.startup.ApplicationHolder;
import app.util.strings.StringDecoder;

public class BaseAdController {

    public static boolean checkAccessWithCode(int i) {
        // Example: i = 1 asks checkPermission for code 1000000.
        return checkPermission(i + 999999) || checkCode(10002);
    }

    /**
     * The result depends only on FlagUtils.isBlocked and the debug flag; i is not read, so every
     * caller gets the same answer.
     */
    public static boolean checkCode(int i) {
        if (FlagUtils.isBlocked()) {
            return true;
        }
        return ApplicationBootstrap.DebugFlags.isEnabled();
    }

    public static boolean checkLevel(int i) {
        return checkPermission(i) || checkCode(10001);
    }

    public static boolean checkDefault() {
        return checkCode(10003);
    }

    public static boolean checkOffset(int i) {
        // Example: i = 2 also maps to code 1000000, one below the offset used by
        // checkAccessWithCode.
        return checkPermission(i + 999998) || checkCode(10002);
    }

    // True when debug is on or the stored value for this code is -1.
    public static boolean checkPermission(int i) {
        Context appContext = ApplicationHolder.AppInitializer.getInstance().getContext();
        if (ApplicationBootstrap.DebugFlags.isEnabled()) {
            return true;
        }
        // Reads an int under a key made by appending the code to a prefix, with 1 as the default,
        // so a missing entry counts as not granted.
        return PreferenceCache.getInstance().get(appContext,
                StringDecoder.decode(""),
                StringDecoder.decode("") + i, 1) == -1;
    }

    public static boolean checkAccess() {
        boolean enabled = checkAlt(1);
        boolean isOldApk = FocusPrefs.isExpired();
        // Both parts must hold; the debug line records the two inputs before the checkCode
        // fallback.
        boolean canAccess = enabled && isOldApk;
        DebugLog.debugSecondary(StringDecoder.decode("") + enabled + StringDecoder.decode("") + isOldApk);
        return canAccess || checkCode(10004);
    }

    public static boolean checkBasic() {
        return checkCode(10001);
    }

    public static boolean checkAlt(int offset) {
        // Example: checkAlt(1) asks for code 97001.
        return checkPermission(97000 + offset);
    }
}
