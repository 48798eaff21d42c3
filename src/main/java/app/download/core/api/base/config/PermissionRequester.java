/*
 * Declares permission handling for downloads: check one permission, request several with a
 * PermissionCallback, and receive the activity's request result.
 */
package app.download.core.api.base.config;

import android.app.Activity;
import android.content.Context;

import app.download.lib.api.core.config.PermissionCallback;

public interface PermissionRequester {
    void requestPermissions(Activity activity, String[] permissions, PermissionCallback callback);

    boolean hasPermission(Context context, String permission);

    void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults);
}
