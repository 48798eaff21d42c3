package app.download.manager;

import app.download.control.PermissionResultListener;

/**
 * DownloadManager's permission result listener; keeps the last request code.
 */
public class CountDownTimerCompat implements PermissionResultListener {
    private static final CountDownTimerCompat INSTANCE = new CountDownTimerCompat();
    public int lastRequestCode;

    public static CountDownTimerCompat getInstance() {
        return INSTANCE;
    }

    @Override
    public void onResult(int requestCode) {
        lastRequestCode = requestCode;
    }
}
