package app.permission.callback;

/** The permission result callback (app.permission.base.PermissionCallback) under this package name. */
public interface PermissionCallback extends app.permission.base.PermissionCallback {
}
