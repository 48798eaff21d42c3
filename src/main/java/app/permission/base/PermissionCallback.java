package app.permission.base;

import java.util.List;

/** Result of a runtime permission request (PermissionRequester). */
public interface PermissionCallback {
    void onGranted(List<String> permissions, boolean allGranted);
}
