package app.permission.base;

import androidx.annotation.NonNull;

import java.util.List;

/** Result of PermissionRequester.requestPermissions: called with the granted permissions, if any. */
public interface PermissionCallback {
    void onGranted(@NonNull List<String> permissions, boolean allGranted);
}
