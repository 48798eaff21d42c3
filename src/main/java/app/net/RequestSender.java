/*
 * Singleton front for HTTP calls. Each method turns a URL and params into a request through
 * RequestFactory and enqueues it on HttpManager with an HttpCallback that wraps the handler and
 * response type. The methods return at once, and results arrive through that callback.
 */
package app.net;

import okhttp3.Request;

import app.StringTable;
import app.network.callback.HttpCallback;
import app.net.client.HttpManager;
import app.net.core.BaseHandler;
import app.net.core.RequestConfig;
import app.net.request.RequestFactory;
import app.net.request.RequestParams;

public class RequestSender {

    /**
     * The JVM initializes Holder once, on the first getInstance call, so a single shared instance
     * exists.
     */
    public static class Holder {
        public static final RequestSender instance = new RequestSender();

        public static RequestSender getInstance() {
            return instance;
        }
    }

    public static RequestSender getInstance() {
        return Holder.getInstance();
    }

    public void requestWithDefaults(String url, RequestParams params, BaseHandler streamHandler, Class<?> responseType) {
        // A null params is replaced so the extra pair below can always be added; the other two
        // methods pass params through unchecked.
        if (params == null){
            params = new RequestParams();
        }
        params.addParam(StringTable.lookup(""), StringTable.lookup(""));
        Request defaultRequest = RequestFactory.buildDefaultRequest(url, params);
        HttpManager.enqueueWrapped(defaultRequest, new HttpCallback(new RequestConfig(streamHandler, responseType)));
    }

    public void enqueueRequest(String url, RequestParams params, BaseHandler<?> streamHandler, Class<?> responseType) {
        Request request = RequestFactory.buildRequest(url, params);
        HttpManager.enqueueWrapped(request, new HttpCallback(new RequestConfig(streamHandler, responseType)));
    }

    public void enqueueRequestWithFlag(String url, RequestParams params, BaseHandler<?> streamHandler, Class<?> responseType, boolean decrypt) {
        Request request = RequestFactory.buildRequest(url, params);
        HttpManager.enqueueWrapped(request, new HttpCallback(new RequestConfig(streamHandler, responseType, decrypt)));
    }

}
