package app.permission.callback;

/** Same as {@link app.permission.base.PermissionCallback}. */
public interface PermissionCallback extends app.permission.base.PermissionCallback {
}
