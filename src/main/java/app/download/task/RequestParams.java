/*
 * Carries the identity and content of a request, such as app id, channel, host, path, token,
 * headers and body, as public fields exposed through DownloadInfo. The nested Builder fills one
 * instance and build returns it. Some DownloadInfo methods map to fields with other names:
 * isCompleted returns enabled, isChunked returns debug, setStatus writes retryCount and
 * setErrorMessage writes requestId. A later status or error message therefore replaces the retry
 * count or request id given to the Builder.
 */
package app.download.task;

import org.json.JSONObject;

import app.download.info.DownloadInfo;

public class RequestParams implements DownloadInfo {
    public String appId;
    public String channel;
    /**
     * transient, so Java serialization skips it; read through getExtra and written by setTag or
     * Builder.withTag.
     */
    public transient Object tag;
    public JSONObject headers;
    public JSONObject body;
    public String requestId;
    public String token;
    public String device;
    public String host;
    public String path;
    public String language;
    public String platform;
    public int retryCount;
    /**
     * Backs isCompleted, so a new instance reports completed until withEnabled(false) is called.
     */
    public boolean enabled = true;
    /**
     * Backs isChunked, which therefore returns false unless withDebug(true) was called.
     */
    public boolean debug = false;
    @Override
    public Object getExtra() { return tag; }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    @Override
    public String getDevice() {
        return device;
    }


    @Override
    public String getChannel() {
        return channel;
    }

    @Override
    public String getHost() {
        return host;
    }

    @Override
    public String getRequestId() {
        return requestId;
    }
    @Override
    public JSONObject getBody() {
        return body;
    }

    @Override
    public String getToken() {
        return token;
    }

    @Override
    public String getPath() {
        return path;
    }

    @Override
    public String getAppId() {
        return appId;
    }

    @Override
    public JSONObject getHeaders() {
        return headers;
    }
    @Override
    public int getRetryCount() {
        return retryCount;
    }

    @Override
    public boolean isCompleted() {
        // Reads enabled; no field tracks completion on its own.
        return enabled;
    }

    @Override
    public String getPlatform() {
        return platform;
    }

    @Override
    public String getLanguage() {
        return language;
    }

    @Override
    public boolean isChunked() {
        // Reads debug, not a chunk setting.
        return debug;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setBody(JSONObject body) {
        this.body = body;
    }

    public void setPath(String path) {
        this.path = path;
    }
    @Override
    public void setStatus(int status) {
        // Overwrites retryCount: after withRetryCount(3) then setStatus(200), getRetryCount
        // returns 200.
        this.retryCount = status;
    }

    @Override
    public void setErrorMessage(String errorMessage) {
        // Overwrites requestId: after setErrorMessage("timeout"), getRequestId returns "timeout"
        // and the original id is gone.
        this.requestId = errorMessage;
    }

    public void setHeaders(JSONObject headers) {
        this.headers = headers;
    }

    public static final class Builder {
        /**
         * Each with-method writes here and build returns this instance uncopied, so a with-call
         * made after build changes the built object.
         */
        public RequestParams params = new RequestParams();

        public Builder withPath(String path) {
            params.path = path;
            return this;
        }

        public Builder withToken(String token) {
            params.token = token;
            return this;
        }

        public Builder withDevice(String device) {
            params.device = device;
            return this;
        }

        public Builder withChannel(String channel) {
            params.channel = channel;
            return this;
        }

        public Builder withLanguage(String language) {
            params.language = language;
            return this;
        }

        public Builder withHost(String host) {
            params.host = host;
            return this;
        }

        public Builder withAppId(String appId) {
            params.appId = appId;
            return this;
        }

        public Builder withRequestId(String requestId) {
            params.requestId = requestId;
            return this;
        }

        public Builder withPlatform(String platform) {
            params.platform = platform;
            return this;
        }

        public Builder withTag(Object tag) {
            params.tag = tag;
            return this;
        }

        public Builder withEnabled(boolean enabled) {
            params.enabled = enabled;
            return this;
        }

        public Builder withRetryCount(int retryCount) {
            params.retryCount = retryCount;
            return this;
        }

        public Builder withBody(JSONObject body) {
            params.body = body;
            return this;
        }

        public Builder withDebug(boolean debug) {
            params.debug = debug;
            return this;
        }

        public Builder withHeaders(JSONObject headers) {
            params.headers = headers;
            return this;
        }

        @Deprecated
        public Builder withLegacyField(String legacyField) {
            return this;
        }

        @Deprecated
        public Builder withLegacyFlag(boolean legacyFlag) {
            return this;
        }

        public RequestParams build() {
            return params;
        }
    }
}
