/*
 * Holds per-download options as public mutable fields and exposes them through the
 * DownloadSettings getters and setters. The nested Builder writes into one instance created with
 * the Builder, and build hands back that same instance. Some interface methods use a field with
 * another name: getListener returns payload, setBackground writes silent, and the FeatureSwitch in
 * listener is reached only through getFeatureSwitch. isPreferBackup and getMaxRetryCount return
 * constants and read no field.
 */
package app.download.task;

import org.json.JSONObject;

import app.sdk.core.download.base.feature.FeatureSwitch;
import app.download.info.DownloadSettings;

public class RequestOptions2 implements DownloadSettings {
    /**
     * Fields without an initializer start at 0, false or null. retryable, enabled,
     * supportRange, logEnabled and silent start true.
     */
    public int timeout;
    public boolean retryable = true;
    public int priority;
    public boolean chunked;
    public int threadCount;
    public boolean resumable;
    public boolean enabled = true;
    public boolean supportRange = true;
    public JSONObject options;
    public boolean forceRedownload;
    public boolean logEnabled = true;
    public Object payload;
    public Object tag;
    public boolean autoResume;
    public boolean silent = true;
    /**
     * Read by getFeatureSwitch and written by setListener; getListener does not read this field.
     */
    public FeatureSwitch listener = null;

    public void setAutoResume(boolean autoResume) {
        this.autoResume = autoResume;
    }
    @Override
    public boolean isResumable() {
        return resumable;
    }

    @Override
    public boolean isChunked() {
        return chunked;
    }

    @Override
    public boolean isSupportRange() {
        return supportRange;
    }

    @Override
    public int getThreadCount() {
        return threadCount;
    }

    @Override
    public boolean isEnabled() {
        // Backed by enabled, which defaults to true.
        return enabled;
    }

    @Override
    public boolean isForceRedownload() {
        return forceRedownload;
    }

    @Override
    public Object getTag() {
        return tag;
    }

    @Override
    public int getPriority() {
        return priority;
    }

    /**
     * Backed by silent, which defaults to true.
     */
    @Override
    public boolean isSilent() {
        return silent;
    }

    @Override
    public Object getListener() {
        // Returns payload, which setPayload or Builder.withPayload sets, not the listener field,
        // so a FeatureSwitch passed to setListener is not seen here.
        return payload;
    }

    @Override
    public boolean isRetryable() {
        return retryable;
    }

    @Override
    public JSONObject getJsonSettings() {
        return options;
    }

    @Override
    public int getTimeout() {
        return timeout;
    }
    @Override
    public boolean isPreferBackup() {
        // Constant false; no field or builder method affects it.
        return false;
    }
    /**
     * Always 1. Neither threadCount nor supportRange affects it.
     */
    @Override
    public int getMaxRetryCount() {
        return 1;
    }

    @Override
    public boolean isAutoResume() {
        return autoResume;
    }

    public void setLogEnabled(boolean logEnabled) {
        this.logEnabled = logEnabled;
    }


    public void setPayload(Object payload) {
        this.payload = payload;
    }

    public static final class Builder {
        /**
         * Each with-method writes into this instance and build returns it uncopied, so a with-call
         * made after build still changes the object already returned.
         */
        public RequestOptions2 target= new RequestOptions2();

        public Builder withTimeout(int timeout) {
            target.timeout = timeout;
            return this;
        }

        public Builder withSilent(boolean silent) {
            target.silent = silent;
            return this;
        }

        public Builder withRetryable(boolean retryable) {
            target.retryable = retryable;
            return this;
        }

        public Builder withChunked(boolean chunked) {
            target.chunked = chunked;
            return this;
        }

        public Builder withPriority(int priority) {
            target.priority = priority;
            return this;
        }

        public Builder withThreadCount(int threadCount) {
            target.threadCount = threadCount;
            return this;
        }

        public Builder withResumable(boolean resumable) {
            target.resumable = resumable;
            return this;
        }

        public Builder withEnabled(boolean enabled) {
            target.enabled = enabled;
            return this;
        }

        public Builder withLogEnabled(boolean logEnabled) {
            target.logEnabled = logEnabled;
            return this;
        }

        public Builder withSupportRange(boolean supportRange) {
            target.supportRange = supportRange;
            return this;
        }

        public Builder withOptions(JSONObject options) {
            target.options = options;
            return this;
        }

        @Deprecated
        public Builder withLegacyFlag(boolean unused) {
            return this;
        }

        public Builder withForceRedownload(boolean forceRedownload) {
            target.forceRedownload = forceRedownload;
            return this;
        }
        public Builder withPayload(Object payload) {
            target.payload = payload;
            return this;
        }

        public Builder withAutoResume(boolean autoResume) {
            target.autoResume = autoResume;
            return this;
        }

        public RequestOptions2 build() {
            // Returns the Builder's own target, so calling build twice gives the same object.
            return target;
        }
    }

    public FeatureSwitch getFeatureSwitch() {
        // Null until setListener is called, since no Builder method sets listener.
        return listener;
    }

    public void setOptions(JSONObject options) {
        this.options = options;
    }

    @Override
    public void setChunked(boolean chunked) {
        this.chunked = chunked;
    }

    /**
     * Not part of DownloadSettings here, so callers that hold only the interface cannot read
     * logEnabled.
     */
    public boolean isLogEnabled() {
        return logEnabled;
    }

    @Override
    public void setPriority(int priority) {
        this.priority = priority;
    }

    @Override
    public void setThreadCount(int threadCount) {
        this.threadCount = threadCount;
    }

    @Override
    public void setBackground(boolean background) {
        // Writes silent, so setBackground(false) makes isSilent return false, and the value
        // replaces whatever Builder.withSilent set.
        this.silent = background;
    }

    public void setListener(FeatureSwitch listener) {
        this.listener = listener;
    }
}
