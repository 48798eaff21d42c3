/*
 * Single callback that receives only the int request code of a permission result.
 */
package app.download.control;

public interface PermissionResultListener {
    void onResult(int requestCode);
}
