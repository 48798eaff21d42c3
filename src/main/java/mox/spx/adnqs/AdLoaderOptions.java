/*
 * Holds ad loading options made from a Builder whose public fields are set directly before
 * build(); the built object keeps only the cache style.
 */
package mox.spx.adnqs;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import ad.controller.AdConstants;

import ads.loader.core.AdMarker;

/**
 * 广告加载参数对象.
 */

public class AdLoaderOptions {

    /**
     * Source-only marker for int cache style values; it has no effect at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface CacheStyle {}

    @CacheStyle
    public int cacheStyle = 1;


    @CacheStyle
    public int getCacheStyle() {
        return cacheStyle;
    }

    public AdLoaderOptions(Builder builder) {
        cacheStyle = builder.cacheStyle;
        AdConstants adCache = builder.adCache;
        AdMarker listener = builder.listener;
        boolean preload = builder.preload;
    }

    /**
     * 广告加载参数对象构建工具。
     */
    public static class Builder {
        /**
         * Defaults to 1, which the built options keep unless the caller sets another value first.
         */
        @CacheStyle
        public int cacheStyle = 1;
        public AdConstants adCache;
        public AdMarker listener;
        public boolean preload;

        public Builder() {
        }

        /**
         * 构建{@link AdLoaderOptions}对象
         *
         * @return 新构建的{@link AdLoaderOptions}对象
         */
        public AdLoaderOptions build() {
            return new AdLoaderOptions(this);
        }
    }
}
