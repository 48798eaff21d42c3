/*
 * Plain data holder for DownloadInfo, filled either through its public fields or through the
 * nested Builder, whose build passes itself to the copying constructor. Only the URL, naming,
 * header, save path and flag fields are stored. The mime type, settings JSON, extra JSON and retry
 * count methods return fixed null or zero values, and the status and error setters discard their
 * input.
 */
package app.download.info;

import org.json.JSONObject;

@Deprecated
public class DownloadInfoImpl implements DownloadInfo {
    public String description;
    public String cookie;
    public String savePath;
    public String url;
    public String fileName;
    public String userAgent;
    public String title;
    public boolean completed;
    public String referer;
    public Object extra;
    public boolean chunked;

    /**
     * Leaves every field at its Java default (null or false), so callers can assign the public
     * fields directly.
     */
    public DownloadInfoImpl() {

    }

    /**
     * Copies eleven builder fields into this instance by value, so later reassignments on the
     * builder do not reach this object.
     */
    public DownloadInfoImpl(Builder builder) {
        this.title = builder.title;
        this.completed = builder.completed;
        this.cookie = builder.cookie;
        this.userAgent = builder.userAgent;
        this.description = builder.description;
        this.fileName = builder.fileName;
        this.url = builder.url;
        this.referer = builder.referer;
        this.extra = builder.extra;
        this.chunked = builder.chunked;
        this.savePath = builder.savePath;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public String getCookie() {
        return cookie;
    }

    @Override
    public String getSavePath() {
        return savePath;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public String getFileName() {
        return fileName;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public boolean isCompleted() {
        return completed;
    }

    @Override
    public Object getExtra() {
        return extra;
    }

    @Override
    public String getReferer() {
        return referer;
    }

    @Override
    public String getUserAgent() {
        return userAgent;
    }

    @Override
    public boolean isChunked() {
        return chunked;
    }


    /**
     * Always null, because this class stores no mime type.
     */
    @Override
    public String getMimeType() {
        return null;
    }

    /**
     * Discards the status, so nothing passed here can be read back from this object.
     */
    @Override
    public void setStatus(int status) {

    }


    @Override
    public void setErrorMessage(String message) {
    }

    @Override
    public JSONObject getSettingsJson() {
        return null;
    }

    @Override
    public JSONObject getExtraJson() {
        return null;
    }

    /**
     * Always zero, because no retry count is stored.
     */
    @Override
    public int getRetryCount() {
        return 0;
    }


    /**
     * Mutable field bag: set the public fields, then call build, which hands this builder to the
     * DownloadInfoImpl constructor.
     */
    public static final class Builder {
        public String title;
        public String description;
        public String cookie;
        public String savePath;
        public String url;
        public String fileName;
        public String category;
        public String referer;
        public String userAgent;
        public boolean completed;
        public String folder;
        public String packageName;
        public boolean notifyEnabled;
        public Object extra;
        public String mimeType;
        public boolean resumable;
        public boolean chunked;

        public Builder() {
        }

        public DownloadInfoImpl build() {
            return new DownloadInfoImpl(this);
        }
    }
}
