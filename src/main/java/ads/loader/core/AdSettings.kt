package ads.loader.core

/** The SDK start parameters under the name the config loader uses. */
typealias AdSettings = AdParams
