/*
 * WebView subclass that configures JavaScript, DOM storage and disabled zoom, then installs
 * clients and a JavaScript bridge. The bridge forwards page calls to statistics, the feedback
 * screen or a rating flow. Every instance shares one static currentUrl, set by setLoadUrl and
 * replayed by reloadCurrentUrl. When a page fails, setErrorPage swaps the loading view for a retry
 * tip, provided setContainerViews supplied the container. URLs containing a decoded marker are
 * handed to another app through an intent instead of being loaded in place. destroyWebView stops
 * loading, clears history and cache, and destroys the view.
 */
package com.dl.huanle.voice.common.ui.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.dl.huanle.voice.change.R;
import com.dl.huanle.voice.common.ui.act.WebViewActivity;
import com.dl.huanle.voice.ui.act.FeedBackActivity;

import app.voice.lib.core.framework.util.ActivityTracker;
import app.device.util.AppUtils;
import app.device.util.DebugLog;
import app.device.util.StatisticsHelper;
import app.device.util.ToastUtil;
import app.share.popup.ScoreGuideDialog;
import app.util.strings.StringDecoder;

public class ActivityWebView extends WebView {
	public RelativeLayout containerLayout;
	public View loadingView;
	/**
	 * Static, so the last URL set through setLoadUrl on any instance is what reloadCurrentUrl
	 * reloads on every instance.
	 */
	public static String currentUrl;

	static {
		StringDecoder.decode("");
		currentUrl = "";
	}

	public ActivityWebView(Context context) {
		// The raw context still goes to initWebView, while the superclass receives the
		// compatibility context.
		super(createCompatContext(context));
		initWebView(context);
	}

	public ActivityWebView(Context context, AttributeSet attrs) {
		super(createCompatContext(context), attrs);
		initWebView(context);
	}

	public ActivityWebView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(createCompatContext(context), attrs, defStyleAttr);
		initWebView(context);
	}

	
	public final void initWebView(Context context) {
		if (context instanceof Activity) {
			Activity activity = (Activity) context;
		}
		initWebSettings();
		initClients();
		addJavascriptBridge();
		this.setBackgroundColor(Color.parseColor(StringDecoder.decode("")));
	}

	public void initClients() {
		setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				super.onProgressChanged(view, newProgress);
				// The loading view is hidden only on full progress, and only if setContainerViews
				// provided one.
				if (newProgress == 100 && getLoadingView(ActivityWebView.this) != null) {
					getLoadingView(ActivityWebView.this).setVisibility(View.GONE);
				}
			}
		});
		setWebViewClient(new WebViewClient() {
			@Override
			public void onPageStarted(WebView view, String url, android.graphics.Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
			}

			@Override
			public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
				// Cancelling means any page with a certificate error is not loaded.
				handler.cancel();
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				int screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
				logMessage(StringDecoder.decode("") + url + StringDecoder.decode("") + Build.VERSION.SDK_INT + StringDecoder.decode("") + screenHeight);
				// Returning true stops the web view from loading the URL, because openExternalUrl
				// hands it to another app instead.
				if (url != null && url.contains(StringDecoder.decode(""))) {
					handleExternalUrl(ActivityWebView.this, url);
					return true;
				}
				return super.shouldOverrideUrlLoading(view, url);
			}
		});
	}

	public static Context createCompatContext(Context context) {
		int sdkInt = Build.VERSION.SDK_INT;
		// For API 21 and 22 only, the view is built on a context created from a fresh
		// Configuration; other versions get the context unchanged.
		if (sdkInt >= Build.VERSION_CODES.LOLLIPOP && sdkInt < Build.VERSION_CODES.M) {
			return context.createConfigurationContext(new Configuration());
		}
		return context;
	}

	@SuppressLint("SetJavaScriptEnabled")
	public final void initWebSettings() {
		WebSettings settings = getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setDomStorageEnabled(true);
		settings.setBuiltInZoomControls(false);
		settings.setSupportZoom(false);
	}

	@SuppressLint("JavascriptInterface")
	public final void addJavascriptBridge() {
		// Android calls these bridge methods on a background thread rather than the UI thread,
		// under the decoded interface name passed below.
		addJavascriptInterface(new Object() {
			@JavascriptInterface
			public void dataReport(String key) {
				// Empty keys are dropped, so no event is sent without a key.
				if (!TextUtils.isEmpty(key)) {
					StatisticsHelper.event(StringDecoder.decode(""), key);
				}
			}

			@JavascriptInterface
			public void feedback() {
				FeedBackActivity.start(getContext());
				DebugLog.debugIfValid(StringDecoder.decode(""), StringDecoder.decode(""));
			}

			@JavascriptInterface
			public void goPraise() {
				DebugLog.debugIfValid(StringDecoder.decode(""), StringDecoder.decode(""));
				Activity activity = ActivityTracker.getInstance().getCurrentActivity();
				// The rating dialog is shown only when the foreground activity is a
				// WebViewActivity; otherwise the app's package URI is opened through AppUtils.
				if (activity instanceof WebViewActivity) {
					ScoreGuideDialog.showScoreGuide(activity);
				} else {
					AppUtils.startPackageUriIntent(ActivityWebView.this.getContext());
				}
			}
		}, StringDecoder.decode(""));
	}

	public final void reloadCurrentUrl() {
		// Nothing happens until setLoadUrl has stored a non-empty URL.
		if (!TextUtils.isEmpty(currentUrl)) {
			logMessage(StringDecoder.decode("") + currentUrl);
			loadUrl(currentUrl);
		}
	}

	public void setErrorPage(String failingUrl) {
		logMessage(StringDecoder.decode("") + failingUrl);
		Context hostContext = getContext();
		// Without setContainerViews there are no views to swap, so only the log line runs.
		if (containerLayout == null) return;
		View loadingIndicator = containerLayout.findViewById(R.id.voice_webview_loading_view);
		loadingIndicator.setVisibility(View.INVISIBLE);
		ActivityWebView.this.setVisibility(View.INVISIBLE);
		ViewGroup badTipLayout = containerLayout.findViewById(R.id.voice_network_bad_tip_ll);
		badTipLayout.setVisibility(View.VISIBLE);
		badTipLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The retry tip stays visible and shows a toast while the network is unavailable;
				// otherwise it restores the loading view and the web view, then reloads
				// currentUrl.
				if (!AppUtils.isNetworkAvailable()) {
					Toast.makeText(hostContext, hostContext.getString(R.string.voice_webview_network_text), Toast.LENGTH_SHORT).show();
					return;
				}
				badTipLayout.setVisibility(View.GONE);
				loadingIndicator.setVisibility(View.VISIBLE);
				ActivityWebView.this.setVisibility(View.VISIBLE);
				retryLoad(ActivityWebView.this);
			}
		});
	}

	public void setContainerViews(RelativeLayout parentView, View loadingLayout) {
		this.containerLayout = parentView;
		this.loadingView = loadingLayout;
	}

	public void setLoadUrl(String url) {
		if (TextUtils.isEmpty(url)) {
			// A null argument is normalized, so currentUrl never holds null.
			url = "";
		}
		currentUrl = url;
		this.loadUrl(url);
	}

	public static void retryLoad(ActivityWebView webView) {
		webView.reloadCurrentUrl();
	}

	public static View getLoadingView(ActivityWebView webView) {
		return webView.loadingView;
	}

	public static void handleExternalUrl(ActivityWebView webView, String url) {
		webView.openExternalUrl(url);
	}

	public final void openExternalUrl(String url) {
		try {
			Uri uri = Uri.parse(url);
			// The intent action is a decoded string, and any failure to parse or start is reported
			// with a toast instead of crashing.
			Intent intent = new Intent(StringDecoder.decode(""), uri);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			getContext().startActivity(intent);
		} catch (Exception e) {
			ToastUtil.show(StringDecoder.decode(""));
		}
	}

	public static void logMessage(String message) {
		DebugLog.logDebug(StringDecoder.decode("") + message);
	}

	/**
	 * Loading is stopped and history and cache are cleared before destroy, which must be the last
	 * call since the view is unusable after it.
	 */
	public void destroyWebView() {
		this.stopLoading();
		this.clearHistory();
		this.clearCache(true);
		this.reload();
		this.removeAllViews();
		this.setVisibility(View.GONE);
		this.destroy();
	}
}
