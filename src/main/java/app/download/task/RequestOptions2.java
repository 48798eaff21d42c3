package app.download.task;

import org.json.JSONObject;

import app.sdk.core.download.base.feature.FeatureSwitch;
import app.download.info.DownloadSettings;

/**
 * Each DownloadSettings getter returns one of the public fields below. Check the return statement
 * to see which field backs a getter before changing either one.
 */
public class RequestOptions2 implements DownloadSettings {
    /**
     * Fields without an initializer start at 0, false or null. followRedirects, gzip,
     * retryOnFailure, logEnabled and keepAlive start true.
     */
    public int readTimeout;
    public boolean followRedirects = true;
    public int priority;
    public boolean secure;
    public int maxRetries;
    public boolean useCache;
    public boolean gzip = true;
    public boolean retryOnFailure = true;
    public JSONObject options;
    public boolean compressed;
    public boolean logEnabled = true;
    public Object payload;
    public Object cache;
    public boolean verbose;
    public boolean keepAlive = true;
    /**
     * Has no builder method. Only setListener changes it, so a built object returns null from
     * getFeatureSwitch until that is called.
     */
    public FeatureSwitch listener = null;

    public void setVerbose(boolean verbose) {
        this.verbose = verbose;
    }
    @Override
    public boolean isResumable() {
        return useCache;
    }

    @Override
    public boolean isChunked() {
        return secure;
    }

    @Override
    public boolean isSupportRange() {
        return retryOnFailure;
    }

    /**
     * Backed by maxRetries, so withMaxRetries sets the thread count reported here.
     */
    @Override
    public int getThreadCount() {
        return maxRetries;
    }

    @Override
    public boolean isEnabled() {
        // Backed by gzip, which defaults to true.
        return gzip;
    }

    @Override
    public boolean isForceRedownload() {
        return compressed;
    }

    @Override
    public Object getTag() {
        return cache;
    }

    @Override
    public int getPriority() {
        return priority;
    }

    /**
     * Backed by keepAlive, which defaults to true.
     */
    @Override
    public boolean isSilent() {
        return keepAlive;
    }

    /**
     * Returns payload, not the listener field.
     */
    @Override
    public Object getListener() {
        return payload;
    }

    @Override
    public boolean isRetryable() {
        return followRedirects;
    }

    @Override
    public JSONObject getJsonSettings() {
        return options;
    }

    @Override
    public int getTimeout() {
        return readTimeout;
    }
    /**
     * Always false, whatever the fields hold.
     */
    @Override
    public boolean isPreferBackup() {
        return false;
    }
    /**
     * Always 1. Neither maxRetries nor retryOnFailure affects it.
     */
    @Override
    public int getMaxRetryCount() {
        return 1;
    }

    @Override
    public boolean isAutoResume() {
        return verbose;
    }

    public void setLogEnabled(boolean logEnabled) {
        this.logEnabled = logEnabled;
    }


    public void setPayload(Object payload) {
        this.payload = payload;
    }

    public static final class Builder {
        public RequestOptions2 target= new RequestOptions2();

        public Builder withReadTimeout(int readTimeout) {
            target.readTimeout = readTimeout;
            return this;
        }

        public Builder withKeepAlive(boolean keepAlive) {
            target.keepAlive = keepAlive;
            return this;
        }

        public Builder withFollowRedirects(boolean followRedirects) {
            target.followRedirects = followRedirects;
            return this;
        }

        public Builder withSecure(boolean secure) {
            target.secure = secure;
            return this;
        }

        public Builder withPriority(int priority) {
            target.priority = priority;
            return this;
        }

        public Builder withMaxRetries(int maxRetries) {
            target.maxRetries = maxRetries;
            return this;
        }

        public Builder withUseCache(boolean useCache) {
            target.useCache = useCache;
            return this;
        }

        public Builder withGzip(boolean gzip) {
            target.gzip = gzip;
            return this;
        }

        public Builder withLogEnabled(boolean logEnabled) {
            target.logEnabled = logEnabled;
            return this;
        }

        public Builder withRetryOnFailure(boolean retryOnFailure) {
            target.retryOnFailure = retryOnFailure;
            return this;
        }

        public Builder withOptions(JSONObject options) {
            target.options = options;
            return this;
        }

        /**
         * Ignores its argument and changes nothing.
         */
        @Deprecated
        public Builder withLegacyFlag(boolean unused) {
            return this;
        }

        public Builder withCompressed(boolean compressed) {
            target.compressed = compressed;
            return this;
        }
        public Builder withPayload(Object payload) {
            target.payload = payload;
            return this;
        }

        public Builder withVerbose(boolean verbose) {
            target.verbose = verbose;
            return this;
        }

        /**
         * Same instance on every call, not a copy. Further with* calls modify objects already
         * built.
         */
        public RequestOptions2 build() {
            return target;
        }
    }

    public FeatureSwitch getFeatureSwitch() {
        return listener;
    }

    public void setOptions(JSONObject options) {
        this.options = options;
    }

    @Override
    public void setChunked(boolean followRedirects) {
        this.secure = followRedirects;
    }

    public boolean isLogEnabled() {
        return logEnabled;
    }

    @Override
    public void setPriority(int priority) {
        this.priority = priority;
    }

    @Override
    public void setThreadCount(int threadCount) {
        this.maxRetries = threadCount;
    }

    @Override
    public void setBackground(boolean background) {
        this.keepAlive = background;
    }

    public void setListener(FeatureSwitch listener) {
        this.listener = listener;
    }
}
