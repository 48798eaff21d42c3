/*
 * Abstract base class that routes each onGranted call to onResult with the same list and flag, so
 * subclasses only need to implement onResult.
 */
package app.permission.core;

import androidx.annotation.NonNull;

import java.util.List;

/** {@link app.permission.base.PermissionCallback} whose result method is named onResult. */
public abstract class PermissionCallback implements app.permission.base.PermissionCallback {
    public abstract void onResult(@NonNull List<String> permissions, boolean allGranted);

    @Override
    public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
        onResult(permissions, allGranted);
    }
}
