/*
 * Shows short toast messages either through the platform Toast or through ToastBridge, choosing
 * the path once in init, guarded by initialized. show and showAlternate ignore empty messages and
 * call init lazily. They differ only in the ToastBridge type and show method used on the
 * non-system path.
 */
package app.device.util;

import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import app.core.base.common.device.startup.ApplicationHolder;
import app.widget.base.common.RomDetector;
import app.widget.base.common.ToastBridge;

public class ToastUtil {

    public static boolean useSystemToast;

    public static boolean initialized;

    public static void init() {
        if (initialized) {
            return;
        }
        boolean restrictedRom = RomDetector.isRestrictedRom();
        // && binds tighter than ||, so this reads (restricted ROM and SDK at least S) or legacy
        // ROM or custom ROM, and any one of these selects the system Toast.
        if (restrictedRom && SdkInfo.getSdkVersion() >= Build.VERSION_CODES.S || RomDetector.isLegacyRom() || RomDetector.isCustomRom()) {
            useSystemToast = true;
        }
        // Set even when useSystemToast stays false, so later calls skip the ROM checks.
        initialized = true;
    }


    public static void show(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        init();
        if (useSystemToast) {
            Toast.makeText(ApplicationHolder.getInstance().getContext(), msg, Toast.LENGTH_SHORT).show();
        } else {
            // Type and gravity are set on every call because showAlternate sets a different type
            // through the same static setters.
            ToastBridge.setToastType(16);
            ToastBridge.setGravity(Gravity.CENTER, 0, 0);
            ToastBridge.show(msg);
        }
    }


    public static void showAlternate(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        init();
        if (useSystemToast) {
            Toast.makeText(ApplicationHolder.getInstance().getContext(), msg, Toast.LENGTH_SHORT).show();
        } else {
            ToastBridge.setToastType(18);
            ToastBridge.setGravity(Gravity.CENTER, 0, 0);
            ToastBridge.showFallback(msg);
        }
    }
}
