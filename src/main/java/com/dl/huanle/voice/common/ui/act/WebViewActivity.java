/*
 * Screen that shows a URL passed through intent extras in an ActivityWebView, under a title bar
 * whose text comes from a second extra. start builds the intent, and initData reads the extras and
 * finishes when the URL is missing. initData also has WebViewHelper inflate the web view into its
 * container. The title bar's back icon and the system back key both step back through web history
 * before closing the activity, and onDestroy tears the web view down.
 */
package com.dl.huanle.voice.common.ui.act;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dl.huanle.voice.change.R;
import com.dl.huanle.voice.common.base.BaseActivity;
import com.dl.huanle.voice.common.ui.view.ActivityWebView;

import app.sdk.core.base.common.utils.StatusBarUtil;
import app.device.util.WebViewHelper;
import app.ui.presenter.BasePresenter;
import app.util.strings.StringDecoder;

public class WebViewActivity extends BaseActivity {
	public ActivityWebView webView;
	public static final String EXTRA_URL = StringDecoder.decode("");
	public static final String EXTRA_TITLE = StringDecoder.decode("");

	/**
	 * An empty URL makes start return without launching anything. NEW_TASK lets callers pass a
	 * non-activity context.
	 */
	public static void start(Context context, String url, String title) {
		if (TextUtils.isEmpty(url)) return;
		Intent intent = new Intent(context, WebViewActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra(EXTRA_URL, url);
		intent.putExtra(EXTRA_TITLE, title);
		context.startActivity(intent);
	}

	@Override
	public int getLayoutId() {
		return R.layout.voice_activity_layout_web;
	}

	@Override
	public void initView() {
		// initData later sets the status bar color again from a resource once the URL is known to
		// be present.
		StatusBarUtil.setColor(this, Color.parseColor(StringDecoder.decode("")));
	}

	@Override
	public void initData() {
		super.initData();
		Intent intent = getIntent();
		if (intent == null) {
			finish();
			return;
		}
		final String targetUrl = intent.getStringExtra(EXTRA_URL);
		final String titleText = intent.getStringExtra(EXTRA_TITLE);
		// A missing or empty URL closes the screen before any web view is created, so webView
		// stays null.
		if (TextUtils.isEmpty(targetUrl)) {
			finish();
			return;
		}
		StatusBarUtil.setColor(this, getResources().getColor(R.color.app_base_bg_style_color));
		webView = WebViewHelper.inflateWebView(this, findViewById(R.id.voice_web_container), targetUrl);
		// This mirrors onBackPressed: a back tap steps back in web history first and closes the
		// activity only when there is none.
		findViewById(R.id.view_common_title_bar_iv).setOnClickListener(v -> {
			if (webView != null && webView.canGoBack()) {
				webView.goBack();
			} else {
				WebViewActivity.this.finish();
			}
		});
		TextView titleView = findViewById(R.id.view_common_title_bar_tv);
		RelativeLayout adContainer = findViewById(R.id.voice_activity_web_ad_container);
		if (!TextUtils.isEmpty(titleText)) {
			titleView.setText(titleText);
		}
	}

	@Override
	public void initListener() {
		// Returning true consumes every long press, so the web view's default long-press handling
		// never runs.
		webView.setOnLongClickListener(v -> true);
	}

	@Override
	public void onBackPressed() {
		if (webView != null && webView.canGoBack()) {
			webView.goBack();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (webView != null) {
			webView.destroyWebView();
		}
	}

	@Override
	public BasePresenter createPresenter() {
		return null;
	}
}
