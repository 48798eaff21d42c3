package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.net.api.HttpRequests;
import app.net.call.callback.ResponseCallback;
import app.net.call.error.ApiException;
import app.net.call.request.Params;
import app.net.core.BaseHandler;
import app.net.request.RequestFactory;
import app.net.request.RequestParams;

/** A GET and a POST through both network stacks, against a server on this machine. */
@RunWith(RobolectricTestRunner.class)
public class NetworkStacksTest {

    public static class Bean { public int id; }

    /** Stack A (HttpRequests → OkHttpSetup → AsyncCallback): the response interceptor sets a header with a
     *  hidden name (""): OkHttp cancels the call, the caller's error callback gets the IOException, and the
     *  IllegalArgumentException is rethrown on the dispatcher thread (uncaught: on a device the process dies). */
    @Test
    public void stackAGetAndPostEndInTheErrorCallbackAtTheHiddenResponseHeader() throws Exception {
        List<ApiException> errors = new ArrayList<>();
        ResponseCallback<Bean> cb = new ResponseCallback<Bean>() {
            @Override public void onSuccess(Bean result) { fail("no bean: the call is cancelled"); }
            @Override public void onError(ApiException e) { errors.add(e); }
        };
        List<Throwable> uncaught = new ArrayList<>();
        Thread.UncaughtExceptionHandler previous = LocalServer.catchUncaught(uncaught);
        try (LocalServer server = new LocalServer("{\"id\":7}".getBytes())) {
            HttpRequests.getInstance().sendRequest(server.url("/get"), null, cb, Bean.class);
            Params params = new Params();
            params.put("id", "7");
            HttpRequests.getInstance().enqueueRequest(server.url("/post"), params, cb, Bean.class);
            LocalServer.idleUntil(() -> errors.size() == 2 && uncaught.size() == 2);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous);
        }
        assertEquals("name is empty", uncaught.get(0).getMessage());
        assertEquals(2, errors.size());
        for (ApiException e : errors) {
            IOException cause = (IOException) e.payload;
            assertTrue(cause.getMessage(), cause.getMessage().contains("name is empty"));
        }
    }

    /** Stack B (RequestSender → HttpManager → HttpCallback): the common headers have hidden names (""):
     *  building the GET or the POST throws in the caller, before anything is sent. */
    @Test
    public void stackBGetAndPostStopAtTheHiddenCommonHeaderNames() throws Exception {
        BaseHandler<Bean> handler = new BaseHandler<Bean>() {};
        try (LocalServer server = new LocalServer("{\"id\":7}".getBytes())) {
            for (int post = 0; post < 2; post++) {
                try {
                    if (post == 0) RequestSender.getInstance().enqueueRequest(server.url("/get"), new RequestParams(), handler, Bean.class);
                    else RequestSender.getInstance().requestWithDefaults(server.url("/post"), new RequestParams(), handler, Bean.class);
                    fail("addHeader(\"\", …) throws");
                } catch (IllegalArgumentException e) {
                    assertEquals("name is empty", e.getMessage());
                    assertTrue(java.util.Arrays.stream(e.getStackTrace()).anyMatch(f ->
                            f.getClassName().equals(RequestFactory.class.getName()) && f.getMethodName().equals("addCommonHeaders")));
                }
            }
            assertEquals(0, server.hits.get());
        }
    }
}
