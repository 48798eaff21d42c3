package app.download.lib.api.core.config;

public interface PermissionCallback {
    void onGranted();

    void onDenied(String permission);
}
