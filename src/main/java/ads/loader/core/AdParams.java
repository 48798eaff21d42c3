/*
 * Carries the settings passed to AdSdk.init, filled through the fluent Builder and copied into
 * final fields by the constructor. The static Builder getters read the builder's public fields,
 * and the constructor reads the builder only through them. The getAdId, getUserId and getAssetPath
 * accessors expose title, imageUrl and templateId under other names for the config reader.
 */
package ads.loader.core;

/**
 * 广告参数
 */
public class AdParams {
    /**
     * May be null; AdSdk.init copies it into AdReporter.resultCallback.
     */
    public final ResultCallback callback;
    /**
     * placementId and appId must both be non-null, or AdSdk.init logs an error and returns before
     * any setup.
     */
    public final String placementId;
    public final String appId;
    public final String templateId;
    public final String title;
    public final String clickUrl;
    public final String imageUrl;

    /**
     * Takes a snapshot of the builder: later setter calls on the same Builder do not change an
     * AdParams already built, because the values sit in final fields.
     */
    public AdParams(Builder builder) {
        this.callback = Builder.getCallback(builder);
        this.placementId = Builder.getPlacementId(builder);
        this.appId = Builder.getAppId(builder);
        this.templateId = Builder.getTemplateId(builder);
        Builder.getDescription(builder);
        this.title = Builder.getTitle(builder);
        this.imageUrl = Builder.getImageUrl(builder);
        this.clickUrl = Builder.getClickUrl(builder);
        Builder.getExtra(builder);
        Builder.getDebug(builder);
    }

    // The names the config loader (AdConfigManager, as AdSettings) reads; RegisterReporter fills title with the
    // config address and imageUrl with the app id.
    /** Config address: the title. */
    public String getAdId() {
        return title;
    }

    public String getUserId() {
        // Returns imageUrl, so this is null unless setImageUrl was called on the builder.
        return imageUrl;
    }

    public String getAssetPath() {
        return templateId;
    }

    public String getUserAgent() {
        // Always null; no builder field backs a user agent.
        return null;
    }

    /**
     * Every field starts null (debug starts false), and each setter returns this so calls can be
     * chained before build.
     */
    public static class Builder {
        public ResultCallback callback = null;

        public String placementId = null;
        public String appId = null;
        public String templateId = null;
        public String title = null;
        public String description = null;
        public String imageUrl = null;
        public String clickUrl = null;
        /**
         * extra has no setter in this builder, so it stays null unless the public field is
         * assigned directly.
         */
        public String extra = null;
        public boolean debug = false;

        /**
         * placement id
         * @param placementId placeId.
         * @return the builder
         */
        public Builder setPlacementId(String placementId) {
            this.placementId = placementId;
            return this;
        }

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder setCallback(ResultCallback callback) {
            this.callback = callback;
            return this;
        }

        /**
         * Can be called more than once; each call makes a new AdParams from the builder's current
         * values.
         */
        public AdParams build() {
            return new AdParams(this);
        }

        public Builder setTemplateId(String templateId) {
            this.templateId = templateId;
            return this;
        }

        public Builder setTitle(String _title) {
            this.title = _title;
            return this;
        }

        public Builder setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public Builder setClickUrl(String clickUrl) {
            this.clickUrl = clickUrl;
            return this;
        }

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        /**
         * The static getters take the builder explicitly; they are what the AdParams constructor
         * uses to read it.
         */
        public static ResultCallback getCallback(Builder builder) {
            return builder.callback;
        }

        public static boolean getDebug(Builder builder) {
            return builder.debug;
        }



        /**
         * app id
         * @param builder the builder.
         * @return the app id
         */
        public static String getAppId(Builder builder) {
            return builder.appId;
        }



        public static String getDescription(Builder builder) {
            return builder.description;
        }

        public static String getExtra(Builder builder) {
            return builder.extra;
        }

        public static String getImageUrl(Builder builder) {
            return builder.imageUrl;
        }

        public static String getClickUrl(Builder builder) {
            return builder.clickUrl;
        }

        public static String getPlacementId(Builder builder) {
            return builder.placementId;
        }

        public static String getTemplateId(Builder builder) {
            return builder.templateId;
        }

        public static String getTitle(Builder builder) {
            return builder.title;
        }
    }
}
