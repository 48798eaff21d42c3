/*
 * Layout that inflates a web view into itself, enables JavaScript and exposes a bridge whose
 * closePage call finishes the host activity. loadPage picks one of two decoded addresses depending
 * on whether pageUrl contains a decoded marker, so the passed URL itself is never loaded.
 */
package com.dl.huanle.voice.common.ui.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.dl.huanle.voice.change.R;

import app.device.util.DebugLog;
import app.util.strings.StringDecoder;

public class WebLoadingLayout extends RelativeLayout {
    public Context context;

    public WebLoadingLayout(Context context) {
        super(context);
        setHostContext(context);
    }

    public WebLoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHostContext(context);
    }

    public WebLoadingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHostContext(context);
    }

    public final void setHostContext(Context context) {
        this.context = context;
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    public void loadPage(String pageUrl) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Passing this as the root attaches the inflated layout to this view, and the web view is
        // looked up inside it.
        View inflatedView = inflater.inflate(R.layout.voice_webview_loading, this);
        WebView webView = inflatedView.findViewById(R.id.voice_webview_loading_wv);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void closePage() {
                DebugLog.logDebug(StringDecoder.decode(""));
                // Only a host context that is an Activity can be finished; any other context
                // ignores closePage.
                if (WebLoadingLayout.this.context instanceof Activity) {
                    ((Activity) WebLoadingLayout.this.context).finish();
                }
            }
        }, StringDecoder.decode(""));
        // pageUrl only selects which address loads, and the return keeps the second loadUrl from
        // also running.
        if (pageUrl.contains(StringDecoder.decode(""))) {
            webView.loadUrl(StringDecoder.decode(""));
            return;
        }
        webView.loadUrl(StringDecoder.decode(""));
    }
}
