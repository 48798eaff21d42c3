package app.logging;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.permission.base.PermissionCallback;
import app.ui.dialog.PermissionTipsDialog;

/**
 * Asks for runtime permissions with a tips dialog at the top of the screen.
 * Granted at once: the callback is told so. Otherwise the system dialog is shown; the result comes to
 * the activity's onRequestPermissionsResult, which may hand it on to {@link #onRequestPermissionsResult}.
 */
public class PermissionRequester {
    public static final int REQUEST_CODE = 1;

    private static PermissionTipsDialog tipsDialog;
    private static PermissionCallback pendingCallback;

    public static void requestPermissions(Activity activity, String tips, String permission, PermissionCallback callback) {
        requestPermissions(activity, tips, new String[]{permission}, callback);
    }

    public static void requestPermissions(Activity activity, String tips, String[] permissions, PermissionCallback callback) {
        if (activity == null || activity.isFinishing() || permissions == null) {
            return;
        }
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty() || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (callback != null) {
                callback.onGranted(Arrays.asList(permissions), true);
            }
            return;
        }
        pendingCallback = callback;
        if (!TextUtils.isEmpty(tips)) {
            dismissDialog();
            tipsDialog = PermissionTipsDialog.create(activity, tips);
        }
        activity.requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
    }

    /** Hands on a permission result: the tips dialog goes, the callback hears of the granted ones. */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        dismissDialog();
        PermissionCallback callback = pendingCallback;
        pendingCallback = null;
        if (requestCode != REQUEST_CODE || callback == null || permissions == null || grantResults == null) {
            return;
        }
        List<String> granted = new ArrayList<>();
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            }
        }
        if (!granted.isEmpty()) {
            callback.onGranted(granted, granted.size() == permissions.length);
        }
    }

    public static void dismissDialog() {
        PermissionTipsDialog dialog = tipsDialog;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        tipsDialog = null;
    }

    public static void clearDialog() {
        tipsDialog = null;
    }
}
