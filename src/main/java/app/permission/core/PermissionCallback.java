package app.permission.core;

import java.util.List;

/** The permission result callback, reported as onResult. */
public interface PermissionCallback extends app.permission.base.PermissionCallback {
    void onResult(List<String> permissions, boolean allGranted);

    @Override
    default void onGranted(List<String> permissions, boolean allGranted) {
        onResult(permissions, allGranted);
    }
}
