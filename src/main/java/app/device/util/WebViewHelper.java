/*
 * Inflates a web page layout, attaches it to the given container and wires its loading overlay.
 * The ActivityWebView receives the URL, and the WebLoadingLayout starts loadPage with the same
 * URL. The web view is also handed the root RelativeLayout and the loading view. If
 * AppUtils.isNetworkAvailable reports no network after attachment, the web view is given an error
 * page.
 */
package app.device.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.dl.huanle.voice.change.R;
import com.dl.huanle.voice.common.ui.view.ActivityWebView;
import com.dl.huanle.voice.common.ui.view.WebLoadingLayout;

import app.reflect.StringResources;

public class WebViewHelper {
    /**
     * WebView 加载器
     */
    public static ActivityWebView inflateWebView(Context context, ViewGroup container, String url) {
        logMessage(StringResources.StringDecoder.decode("") + context + StringResources.StringDecoder.decode("") + url);
        LayoutInflater layoutInflater = LayoutInflater.from(context);

        // attachToRoot is false, so inflate returns the new root itself. findViewById then
        // searches that root, and addView below attaches it exactly once.
        View inflate = layoutInflater.inflate(R.layout.voice_webview_network_good, container, false);
        ActivityWebView webView = inflate.findViewById(R.id.voice_default_wb);
        webView.setLoadUrl(url);
        WebLoadingLayout webLoadingLayout = inflate.findViewById(R.id.voice_webview_loading_view);
        webLoadingLayout.loadPage(url);
        webView.setContainerViews((RelativeLayout) inflate.findViewById(R.id.voice_webview_root_rl), inflate.findViewById(R.id.voice_webview_loading_view));
        container.addView(inflate);
        if (!AppUtils.isNetworkAvailable()) {
            webView.setErrorPage(StringResources.StringDecoder.decode(""));
        }
        return webView;
    }

    public static void logMessage(String message) {
        DebugLog.logDebug(StringResources.StringDecoder.decode("") + message);
    }
}
