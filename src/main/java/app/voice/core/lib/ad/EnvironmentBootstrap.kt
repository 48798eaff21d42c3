package app.voice.core.lib.ad

/** The splash ad loader with backup slot (app.ads.retry.AdLoader). */
typealias EnvironmentBootstrap = app.ads.retry.AdLoader
