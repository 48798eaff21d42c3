/*
 * Requests Android runtime permissions for an activity and reports the outcome to a
 * PermissionCallback. requestPermissions keeps the callback in a shared field, and
 * onRequestPermissionsResult reads that field later, so results must be passed to this same
 * instance.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.download.lib.api.core.config.PermissionCallback;
import app.download.core.api.base.config.PermissionRequester;

public class PermissionHelper implements PermissionRequester {

    public PermissionCallback callback;

    @Override
    public void requestPermissions(@NonNull Activity activity, @NonNull String[] permissions, PermissionCallback callback) {
        // Below API 23 permissions are granted at install time, so the callback hears onGranted at
        // once and no request is made.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.callback = callback;
            // The request code is always 1, and a second request before the first answer replaces
            // the stored callback.
            activity.requestPermissions(permissions, 1);
        } else {
            if (callback != null) {
                callback.onGranted();
            }
        }
    }

    @Override
    public boolean hasPermission(@Nullable Context context, @NonNull String permission) {
        return context != null && permission != null && context.checkPermission(permission, Process.myPid(),
                Process.myUid()) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onRequestPermissionsResult(@NonNull Activity activity, int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // An empty result array reports nothing; requestCode is not checked, and only the first
        // permission decides denied or granted.
        if (grantResults.length > 0 && callback != null) {
            if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                callback.onDenied(permissions[0]);
            } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                callback.onGranted();
            }
        }
    }
}
