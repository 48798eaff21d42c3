package app.ads.splash.model

/** A loaded splash ad (app.adsdk.ad.LoadedAd). */
typealias AdInfo = app.adsdk.ad.LoadedAd
