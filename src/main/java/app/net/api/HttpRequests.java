/*
 * Turns a URL and Params into a GET or POST request and hands it to the shared client in
 * OkHttpSetup for asynchronous execution. Each method pairs the caller's ResponseCallback and
 * target class in an ApiRequest, wraps that in an AsyncCallback, and enqueues both with the built
 * Request. The two GET paths always add a parameter holding a random number, while the POST path
 * adds it only when no Params are given.
 */
package app.net.api;

import java.util.Random;

import okhttp3.Request;

import app.net.api.okhttp.OkHttpSetup;
import app.net.call.async.AsyncCallback;
import app.net.call.callback.ApiRequest;
import app.net.call.callback.ResponseCallback;
import app.net.call.request.Params;
import app.net.call.request.RequestFactory;
import app.util.strings.StringDecoder;

public class HttpRequests {

    public HttpRequests() {
    }

    // The decoded values are not kept.
    static {
        StringDecoder.decode("");
        StringDecoder.decode("");
    }

    /**
     * Returns the instance created once when SingletonHolder is first initialized; the public
     * constructor still allows separate instances.
     */
    public static HttpRequests getInstance() {
        return SingletonHolder.getInstance();
    }

    public static class SingletonHolder {
        public static final HttpRequests INSTANCE = new HttpRequests();

        public static HttpRequests getInstance() {
            return INSTANCE;
        }
    }

    /**
     * GET path: null params become an empty Params, then a random value from 0 to 99998 is put in,
     * since nextInt(99999) excludes its bound; a caller's own Params object is changed in place.
     */
    public void sendRequest(String url, Params params, ResponseCallback<?> cb, Class<?> cs) {
        if(params == null) params = new Params();
        // Because the value is drawn on each call, two otherwise identical calls usually carry
        // different values, for example 4271 and 83015.
        params.put(StringDecoder.decode(""), ""+new Random().nextInt(99999));
        Request request = RequestFactory.buildGet(url, params);

        ApiRequest apiRequest = new ApiRequest(cb, cs);
        AsyncCallback callback = new AsyncCallback(apiRequest);
        OkHttpSetup.enqueue(request, callback);
    }

    /**
     * POST path: Params the caller supplies are passed to buildPost without the random entry,
     * which is added only when params is null.
     */
    public void enqueueRequest(String url, Params params, ResponseCallback cb, Class<?> cs) {
        if(params == null) {
            params = new Params();
            params.put(StringDecoder.decode(""), ""+new Random().nextInt(99999));
        }
        Request request = RequestFactory.buildPost(url, params);

        ApiRequest apiRequest = new ApiRequest(cb, cs);
        AsyncCallback callback = new AsyncCallback(apiRequest);
        OkHttpSetup.enqueue(request, callback);
    }

    /**
     * Matches the GET sendRequest except that decrypt goes to ApiRequest's three-argument
     * constructor.
     */
    public void sendRequestWithFlag(String url, Params params, ResponseCallback<?> cb, Class<?> cs, boolean decrypt) {
        if(params == null) params = new Params();
        params.put(StringDecoder.decode(""), ""+new Random().nextInt(99999));
        Request request = RequestFactory.buildGet(url, params);

        ApiRequest apiRequest = new ApiRequest(cb, cs, decrypt);
        AsyncCallback callback = new AsyncCallback(apiRequest);
        OkHttpSetup.enqueue(request, callback);
    }

    // Called with the flag as a fifth argument: the same as sendRequestWithFlag
    public void sendRequest(String url, Params params, ResponseCallback<?> cb, Class<?> cs, boolean decrypt) {
        sendRequestWithFlag(url, params, cb, cs, decrypt);
    }
}
