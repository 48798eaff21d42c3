/*
 * Holds each setting and status flag of one download as public fields and exposes them through the
 * DownloadModel getters; chained setters and a nested builder fill the same fields. Several
 * getters read a field whose name differs from the getter's. isOnlyWifi reads checkSize,
 * getFileSize reads currentBytes, getVersionName reads fileHash, getPackageName reads referer,
 * isCancelled reads fromCache, getExtraJson reads jsonData and getJsonConfig reads extraJson.
 * start, cancel and pauseTask only flip flags on this object, and their effect shows through
 * isCompleted, isAutoResume and isOnlyWifi.
 */
package app.download.lib.control.api.task;

import com.ss.android.socialbase.downloader.c.sy;
import com.ss.android.socialbase.downloader.uo.d;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.download.lib.api.core.download.DownloadModel;
import app.download.lib.api.core.model.DownloadStatusListener;
import app.download.lib.api.core.model.ErrorLogger;
import app.download.lib.api.core.util.DownloadUtils;

public class DownloadTask implements DownloadModel {
    public String sign;
    public String etag;
    /**
     * Returned by getExtraJson and read by isDone; kept apart from extraJson, which getJsonConfig
     * returns.
     */
    public JSONObject jsonData;
    /**
     * Returned by getExtraInfo; only the builder's withDbRecord or direct assignment fills it.
     */
    public sy dbRecord;
    /**
     * Returned by getErrorLogger; there is no task setter, so only the builder's withInterceptor
     * or direct assignment fills it.
     */
    public ErrorLogger interceptor;
    public String md5;
    /**
     * Written by setSettings and withStatusListener and returned by getSettings.
     */
    public DownloadStatusListener statusListener;
    public String name;
    public String mimeType;
    public String url;
    public long lastModified;
    public String fileName;
    /**
     * Defaults to 2 and is returned by getMaxRetry; only withMaxRetry changes it through a method.
     */
    public int maxRetry;
    public boolean autoCreateDir;
    public boolean allowRange;
    public String downloadUrl;
    public List<String> ipList;
    public boolean allowResume;
    public List<String> backupUrls;
    public Map<String, String> headers;
    /**
     * Defaults to 1 and is returned by getPriority.
     */
    public int priority;
    /**
     * Kept apart from maxRetry; it starts at 0 and is what getRetryCount returns.
     */
    public int retryCount;
    public int threadCount;
    /**
     * Returned by getFileSize, not by getTotalBytes.
     */
    public long currentBytes;
    /**
     * Written by setTotalBytes, withTotalBytes and the legacy builder alias that forwards to it.
     */
    public long totalBytes;
    /**
     * Returned by getVersionName.
     */
    public String fileHash;
    /**
     * Defaults to true and is cleared by cancel().
     */
    public boolean autoResume;
    /**
     * Set to true by start() and read by isCompleted.
     */
    public boolean completed;
    public String tempName;
    public boolean multiPart;
    public String title;
    /**
     * Defaults to false; the task has no setter for it, so only the builder's withSilent or direct
     * assignment changes it.
     */
    public boolean silent;
    public String savePath;
    public boolean autoRetry;
    /**
     * Defaults to true; it is returned by isOnlyWifi and cleared by pauseTask.
     */
    public boolean checkSize;
    public JSONObject extraJson;
    /**
     * Returned by getPackageName.
     */
    public String referer;
    public String fileDir;
    /**
     * Returned by isCancelled; no method here sets it, so it stays false unless assigned directly.
     */
    @Deprecated
    public boolean fromCache;

    /**
     * Turns on retry, resume, size check, range requests and directory creation, and sets maxRetry
     * to 2 and priority to 1. Fields not set here keep Java defaults: allowResume, multiPart and
     * silent are false, counts and byte sizes are 0, and strings, lists, maps and JSON are null.
     */
    public DownloadTask() {
        this.autoRetry = true;
        this.autoResume = true;
        this.checkSize = true;
        this.allowRange = true;
        this.completed = false;
        this.maxRetry = 2;
        this.autoCreateDir = true;
        this.priority = 1;
    }

    public String getSign() {
        return sign;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getDownloadUrl() {
        return downloadUrl;
    }

    @Override
    public String getMimeType() {
        return mimeType;
    }

    /**
     * Unlike the fluent setters, setName and several others return void and cannot sit in the
     * middle of a chain.
     */
    public void setName(String name) {
        this.name = name;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public DownloadTask setEtag(String etag) {
        this.etag = etag;
        return this;
    }

    public DownloadTask setMd5(String md5) {
        this.md5 = md5;
        return this;
    }

    /**
     * Stores the DownloadStatusListener that getSettings returns.
     */
    public DownloadTask setSettings(DownloadStatusListener downloadStatusListener) {
        this.statusListener = downloadStatusListener;
        return this;
    }

    public DownloadTask setFileDir(String fileDir) {
        this.fileDir = fileDir;
        return this;
    }

    public void setLastModified(long lastModified) {
        this.lastModified = lastModified;
    }

    public void setFileHash(String fileHash) {
        this.fileHash = fileHash;
    }

    public void setCurrentBytes(long currentBytes) {
        this.currentBytes = currentBytes;
    }

    /**
     * Writes extraJson, the object getJsonConfig returns, and leaves jsonData untouched.
     */
    public void setJsonConfig(JSONObject jsonConfig) {
        this.extraJson = jsonConfig;
    }

    public void setTempName(String tempName) {
        this.tempName = tempName;
    }

    public DownloadTask setTitle(String title) {
        this.title = title;
        return this;
    }

    public DownloadTask setUrl(String url) {
        this.url = url;
        return this;
    }

    public DownloadTask setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
        return this;
    }

    public DownloadTask setSavePath(String savePath) {
        this.savePath = savePath;
        return this;
    }

    public DownloadTask setReferer(String referer) {
        this.referer = referer;
        return this;
    }

    public DownloadTask setMultiPart(boolean multiPart) {
        this.multiPart = multiPart;
        return this;
    }

    public DownloadTask setMimeType(String mimeType) {
        this.mimeType = mimeType;
        return this;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public void setAutoResume(boolean autoResume) {
        this.autoResume = autoResume;
    }

    public DownloadTask setTotalBytes(long totalBytes) {
        this.totalBytes = totalBytes;
        return this;
    }

    public DownloadTask setCheckSize(boolean checkSize) {
        this.checkSize = checkSize;
        return this;
    }

    public DownloadTask setAutoRetry(boolean autoRetry) {
        this.autoRetry = autoRetry;
        return this;
    }

    /**
     * Lists and maps are stored by reference, so later changes by the caller show through getUrls,
     * getHeaders and getIpList.
     */
    public DownloadTask setBackupUrls(List<String> backupUrls) {
        this.backupUrls = backupUrls;
        return this;
    }

    public DownloadTask setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    public DownloadTask setThreadCount(int threadCount) {
        this.threadCount = threadCount;
        return this;
    }

    public DownloadTask setHeaders(Map<String, String> headers) {
        this.headers = headers;
        return this;
    }

    public DownloadTask setIpList(List<String> ipList) {
        this.ipList = ipList;
        return this;
    }

    public DownloadTask setAllowResume(boolean allowResume) {
        this.allowResume = allowResume;
        return this;
    }

    public DownloadTask setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    @Override
    public boolean isSilent() {
        return silent;
    }

    @Override
    public List<String> getIpList() {
        return ipList;
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }

    @Override
    public int getRetryCount() {
        return retryCount;
    }

    /**
     * Returns checkSize, so it is true by default and turns false after pauseTask or
     * setCheckSize(false).
     */
    @Override
    public boolean isOnlyWifi() {
        return checkSize;
    }

    @Override
    public boolean isAllowResume() {
        return allowResume;
    }

    @Override
    public long getLastModified() {
        return lastModified;
    }

    @Override
    public int getThreadCount() {
        return threadCount;
    }

    @Override
    public JSONObject getJsonConfig() {
        return extraJson;
    }

    @Override
    public boolean isAutoRetry() {
        return autoRetry;
    }

    @Override
    public boolean isCompleted() {
        return completed;
    }

    @Override
    public boolean isAutoCreateDir() {
        return autoCreateDir;
    }

    @Override
    public int getMaxRetry() {
        return maxRetry;
    }

    @Override
    public boolean isAutoResume() {
        return autoResume;
    }

    @Override
    public String getSavePath() {
        return savePath;
    }

    @Override
    public String getTempName() {
        return tempName;
    }

    @Override
    public boolean isMultiPart() {
        return multiPart;
    }

    @Override
    public String getName() {
        return name;
    }

    /**
     * Returns jsonData, which withJsonData sets; setJsonConfig does not change it.
     */
    @Override
    public JSONObject getExtraJson() {
        return jsonData;
    }

    @Override
    public int getPriority() {
        return priority;
    }

    @Override
    public sy getExtraInfo() {
        return dbRecord;
    }

    @Override
    public long getTotalBytes() {
        return totalBytes;
    }

    @Override
    public ErrorLogger getErrorLogger() {
        return interceptor;
    }

    /**
     * Changes this task's url in place and returns the same object.
     */
    @Override
    public DownloadModel withUrl(String url) {
        setUrl(url);
        return this;
    }

    @Override
    public DownloadStatusListener getSettings() {
        return statusListener;
    }

    /**
     * Reports currentBytes, the value from setCurrentBytes or withCurrentBytes.
     */
    @Override
    public long getFileSize() {
        return currentBytes;
    }

    @Override
    public boolean isAllowRange() {
        return allowRange;
    }

    /**
     * Only sets completed to true, the flag isCompleted reads; no other state changes.
     */
    @Override
    public void start() {
        completed = true;
    }

    /**
     * Only clears autoResume, the flag isAutoResume returns.
     */
    @Override
    public void cancel() {
        autoResume = false;
    }

    /**
     * Only clears checkSize, so isOnlyWifi returns false afterwards.
     */
    @Override
    public void pauseTask() {
        checkSize = false;
    }

    @Override
    public String getFileDir() {
        return fileDir;
    }

    @Override
    public String getEtag() {
        return etag;
    }

    @Override
    public String getFileName() {
        return fileName;
    }

    /**
     * Returns fromCache, which no method here sets.
     */
    @Override
    public boolean isCancelled() {
        return fromCache;
    }

    /**
     * Passes the result of d.d on jsonData (not extraJson), together with md5, to
     * DownloadUtils.matches, and returns its answer.
     */
    @Override
    public boolean isDone() {
        return DownloadUtils.matches(d.d(getExtraJson()), getMd5());
    }

    /**
     * Reports fileHash, set by setFileHash or withFileHash.
     */
    @Override
    public String getVersionName() {
        return fileHash;
    }

    @Override
    public List<String> getUrls() {
        return backupUrls;
    }

    @Override
    public String getPackageName() {
        return referer;
    }

    @Override
    public String getMd5() {
        return md5;
    }

    /**
     * Fills one DownloadTask created in the constructor, so it starts from the same defaults.
     * build returns that same instance each time, so with* calls made after build still change the
     * task already returned.
     */
    public static final class DownloadTaskBuilder {
        public DownloadTask task;

        public DownloadTaskBuilder() {
            task = new DownloadTask();
        }

        public DownloadTaskBuilder withSign(String sign) {
            task.sign = sign;
            return this;
        }

        /**
         * Writes name, the value getName returns, and not fileName, whatever the parameter is
         * called.
         */
        public DownloadTaskBuilder withName(String fileName) {
            task.name = fileName;
            return this;
        }

        public DownloadTaskBuilder withTitle(String title) {
            task.title = title;
            return this;
        }

        public DownloadTaskBuilder withMimeType(String mimeType) {
            task.mimeType = mimeType;
            return this;
        }

        public DownloadTaskBuilder withEtag(String etag) {
            task.etag = etag;
            return this;
        }

        public DownloadTaskBuilder withTempName(String tempName) {
            task.tempName = tempName;
            return this;
        }

        public DownloadTaskBuilder withSilent(boolean silent) {
            task.silent = silent;
            return this;
        }

        public DownloadTaskBuilder withUrl(String url) {
            task.url = url;
            return this;
        }

        public DownloadTaskBuilder withDownloadUrl(String downloadUrl) {
            task.downloadUrl = downloadUrl;
            return this;
        }

        public DownloadTaskBuilder withFileDir(String fileDir) {
            task.fileDir = fileDir;
            return this;
        }

        public DownloadTaskBuilder withCurrentBytes(long currentBytes) {
            task.currentBytes = currentBytes;
            return this;
        }

        public DownloadTaskBuilder withLastModified(long lastModified) {
            task.lastModified = lastModified;
            return this;
        }

        public DownloadTaskBuilder withRetryCount(int retryCount) {
            task.retryCount = retryCount;
            return this;
        }

        public DownloadTaskBuilder withMultiPart(boolean multiPart) {
            task.multiPart = multiPart;
            return this;
        }

        public DownloadTaskBuilder withHeaders(Map<String, String> headers) {
            task.headers = headers;
            return this;
        }

        public DownloadTaskBuilder withAutoResume(boolean autoResume) {
            task.autoResume = autoResume;
            return this;
        }

        public DownloadTaskBuilder withFileName(String fileName) {
            task.fileName = fileName;
            return this;
        }

        public DownloadTaskBuilder withCheckSize(boolean checkSize) {
            task.checkSize = checkSize;
            return this;
        }

        public DownloadTaskBuilder withFileHash(String fileHash) {
            task.fileHash = fileHash;
            return this;
        }

        public DownloadTaskBuilder withTotalBytes(long totalBytes) {
            task.totalBytes = totalBytes;
            return this;
        }

        public DownloadTaskBuilder withReferer(String referer) {
            task.referer = referer;
            return this;
        }

        public DownloadTaskBuilder withSavePath(String savePath) {
            task.savePath = savePath;
            return this;
        }

        public DownloadTaskBuilder withInterceptor(ErrorLogger interceptor) {
            task.interceptor = interceptor;
            return this;
        }

        public DownloadTaskBuilder withThreadCount(int threadCount) {
            task.threadCount = threadCount;
            return this;
        }

        public DownloadTaskBuilder withExtraJson(JSONObject extraJson) {
            task.extraJson = extraJson;
            return this;
        }

        public DownloadTaskBuilder withIpList(List<String> ipList) {
            task.ipList = ipList;
            return this;
        }

        public DownloadTaskBuilder withCompleted(boolean completed) {
            task.completed = completed;
            return this;
        }

        public DownloadTaskBuilder withAllowResume(boolean allowResume) {
            task.allowResume = allowResume;
            return this;
        }

        public DownloadTaskBuilder withAllowRange(boolean allowRange) {
            task.allowRange = allowRange;
            return this;
        }

        public DownloadTaskBuilder withMd5(String md5) {
            task.md5 = md5;
            return this;
        }

        public DownloadTaskBuilder withStatusListener(DownloadStatusListener statusListener) {
            task.statusListener = statusListener;
            return this;
        }

        public DownloadTaskBuilder withMaxRetry(int maxRetry) {
            task.maxRetry = maxRetry;
            return this;
        }

        public DownloadTaskBuilder withAutoRetry(boolean autoRetry) {
            task.autoRetry = autoRetry;
            return this;
        }

        public DownloadTaskBuilder withAutoCreateDir(boolean autoCreateDir) {
            task.autoCreateDir = autoCreateDir;
            return this;
        }

        public DownloadTaskBuilder withDbRecord(sy dbRecord) {
            task.dbRecord = dbRecord;
            return this;
        }

        public DownloadTaskBuilder withJsonData(JSONObject jsonData) {
            task.jsonData = jsonData;
            return this;
        }

        public DownloadTaskBuilder withBackupUrls(List<String> backupUrls) {
            task.backupUrls = backupUrls;
            return this;
        }

        /**
         * Only forwards to withTotalBytes.
         */
        @Deprecated
        public DownloadTaskBuilder withLegacyTotalBytes(long totalBytes) {
            withTotalBytes(totalBytes);
            return this;
        }

        /**
         * Returns the live instance with no check or copy; any field never set keeps its
         * constructor default.
         */
        public DownloadTask build() {
            return task;
        }
    }
}
