/*
 * Opens WebViewActivity on a URL served by a loopback HTTP server and expects the launch to throw
 * while inflating ActivityWebView, before any request reaches that server. The handler counts
 * requests in an AtomicInteger that the final assertion reads. The finally block stops the server
 * whichever way the try ends.
 */
package com.dl.huanle.voice.common.ui.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Intent;
import android.view.InflateException;

import com.dl.huanle.voice.common.ui.view.ActivityWebView;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

/** The in-app web page, pointed at a page served on this machine. */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @Test
    public void localPageStopsAtTheWebViewsHiddenBackgroundColour() throws Exception {
        // Port 0 makes the OS pick a free port, which is read back through getAddress().getPort()
        // when the URL is built; a backlog of 0 leaves the queue size to the system.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        AtomicInteger hits = new AtomicInteger();
        // The context "/" matches every path, including "/page", so any request the WebView made
        // would be counted here.
        server.createContext("/", ex -> {
            hits.incrementAndGet();
            byte[] body = "<html><body>ok</body></html>".getBytes();
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/page";
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                    .putExtra(WebViewActivity.EXTRA_URL, url).putExtra(WebViewActivity.EXTRA_TITLE, "t");
            // setup() runs create, start and resume, so the layout is inflated and the view is
            // initialised inside this call.
            Robolectric.buildActivity(WebViewActivity.class, intent).setup();
            fail("ActivityWebView's background colour is a hidden string: Color.parseColor(\"\") throws");
        } catch (InflateException e) {
            // InflateException wraps the exception thrown during view construction, so the loop
            // walks down to the innermost cause before checking its type.
            Throwable root = e;
            while (root.getCause() != null) root = root.getCause();
            assertTrue(root instanceof StringIndexOutOfBoundsException);
            // The frame check ties that root exception to ActivityWebView.initWebView and not to
            // some other string operation.
            assertTrue(Arrays.stream(root.getStackTrace()).anyMatch(f ->
                    f.getClassName().equals(ActivityWebView.class.getName()) && f.getMethodName().equals("initWebView")));
        } finally {
            server.stop(0);
        }
        // This is checked after the finally block, so the server has already stopped; zero hits
        // means the page URL was never requested.
        assertEquals("the page is never asked for", 0, hits.get());
    }
}
