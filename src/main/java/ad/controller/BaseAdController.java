/*
 * Abstract base for one ad source that forwards each splash callback to an optional listener and
 * logs an error when none is set. When an ad loads, it stamps an expiry time from that source's
 * lifetime in the current ad config, and isExpired compares this against the clock. Subclasses
 * supply fetch and getSlot, and getSlot's key selects the config entry.
 */
package ad.controller;

import android.content.Context;

import ads.loader.core.CachedAd;
import app.ads.config.AdConfigManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class BaseAdController implements SplashAdCallback, CachedAd {

	public final Context context;
	public final AdConfig.AdUnit adConfig;
	public SplashAdCallback listener;
	public long expireTime;

	public BaseAdController(@NotNull Context context, @NotNull AdConfig.AdUnit config) {
		this.context = context;
		this.adConfig = config;
	}

	public abstract void fetch();


	@Override
	public void onAdLoaded(@Nullable CachedAd ad) {
		String dspName = getSlot().key;
		AdConfig config = AdConfigManager.getConfig();
		AdConfig.DspInfo dspInfo = config != null ? config.findDspInfo(dspName) : null;
		// The configured lifetime is in seconds, so 600 becomes 600000 ms; a missing config, a
		// missing entry or a non-positive value gives 0, which then takes the 30-minute default.
		long lifetime = dspInfo != null ? dspInfo.lifetime * 1000L : 0L;
		// 未配置有效期时默认 30 分钟
		lifetime = lifetime > 0 ? lifetime : 1800000L;
		expireTime = System.currentTimeMillis() + lifetime;

		if (listener != null) {
			listener.onAdLoaded(ad);
		}
		else {
			AppLog.error(StringDecoder.decode(""));
		}
	}

	@Override
	public void onAdReady(boolean isReady) {
		if (listener != null) {
			listener.onAdReady(isReady);
		}
		else {
			AppLog.error(StringDecoder.decode(""));
		}
	}

	@Override
	public void onADShow() {
		if (listener != null) {
			listener.onADShow();
		}
		else {
			AppLog.error(StringDecoder.decode(""));
		}
	}

	@Override
	public void onADClick() {
		if (listener != null) {
			listener.onADClick();
		}
		else {
			AppLog.error(StringDecoder.decode(""));
		}
	}

	@Override
	public void onAdSkipped() {
		if (listener != null) {
			listener.onAdSkipped();
		}
		else {
			AppLog.error(StringDecoder.decode(""));
		}
	}

	@Override
	public void onError(@Nullable String msg) {
		if (listener != null) {
			listener.onError(msg);
		}
		else {
			AppLog.error(StringDecoder.decode(""));
		}
	}

	@Override
	public boolean isExpired(){
		// Until onAdLoaded has run, expireTime is 0, so the ad counts as expired.
		return System.currentTimeMillis() > expireTime;
	}


	@NotNull
	public final Context getContext() {
		return context;
	}

	@NotNull
	public final AdConfig.AdUnit getAdConfig() {
		return adConfig;
	}

	@NotNull
	public abstract AdChannel getSlot();
}
