package ads.core.model

/** A loaded splash ad (app.adsdk.ad.LoadedAd). */
typealias BaseAd = app.adsdk.ad.LoadedAd
