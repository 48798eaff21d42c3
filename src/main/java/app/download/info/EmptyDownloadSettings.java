/*
 * Fixed-value DownloadSettings in which every getter returns a constant and every setter ignores
 * its argument, so the reported values never change.
 */
package app.download.info;

import org.json.JSONObject;

@Deprecated
public class EmptyDownloadSettings implements DownloadSettings {

    @Override
    public int getMaxRetryCount() {
        return 0;
    }

    @Override
    public boolean isResumable() {
        return false;
    }

    @Override
    public boolean isChunked() {
        return false;
    }

    /**
     * Reports range support, while isResumable and isChunked stay false.
     */
    @Override
    public boolean isSupportRange() {
        return true;
    }

    @Override
    public int getThreadCount() {
        return 0;
    }

    /**
     * Ignored, so isChunked keeps returning false even after setChunked(true).
     */
    @Override
    public void setChunked(boolean chunked) {
    }

    @Override
    public void setThreadCount(int threadCount) {
    }

    @Override
    public boolean isEnabled() {
        return true;
    }


    @Override
    public boolean isForceRedownload() {
        return false;
    }

    @Override
    public Object getTag() {
        return null;
    }

    @Override
    public int getPriority() {
        return 0;
    }

    @Override
    public void setBackground(boolean isBackground) {
    }

    @Override
    public void setPriority(int priority) {
    }

    @Override
    public boolean isSilent() {
        return true;
    }

    @Override
    public Object getListener() {
        return null;
    }

    /**
     * Retry is reported as allowed even though getMaxRetryCount returns zero.
     */
    @Override
    public boolean isRetryable() {
        return true;
    }

    /**
     * Returns null rather than an empty object, so callers must check for null before reading
     * keys.
     */
    @Override
    public JSONObject getJsonSettings() {
        return null;
    }

    @Override
    public int getTimeout() {
        return 0;
    }


    @Override
    public boolean isPreferBackup() {
        return false;
    }

    @Override
    public boolean isAutoResume() {
        return false;
    }
}
