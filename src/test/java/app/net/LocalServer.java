package app.net;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicInteger;

import app.device.util.ThreadPoolManager;

import static org.robolectric.Shadows.shadowOf;
import android.os.Looper;

/** A server on 127.0.0.1 that answers every request with the given body; counts the requests. */
public final class LocalServer implements AutoCloseable {
    public final AtomicInteger hits = new AtomicInteger();
    private final HttpServer server;

    public LocalServer(byte[] body) throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            hits.incrementAndGet();
            ex.getRequestBody().readAllBytes();
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream out = ex.getResponseBody()) { out.write(body); }
        });
        server.start();
    }

    public String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    /** Runs the main looper until done() holds (the callbacks come from OkHttp threads), at most 10 s. */
    public static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Waits for the app's thread pool (the start-up's crash-report init installs Bugly's handler, which ends the
     *  process), then collects uncaught exceptions of other threads; returns the handler to put back. */
    public static Thread.UncaughtExceptionHandler catchUncaught(List<Throwable> into) throws InterruptedException {
        ThreadPoolExecutor pool = ThreadPoolManager.getInstance().executor;
        for (int i = 0; i < 3000 && pool.getActiveCount() + pool.getQueue().size() > 0; i++) Thread.sleep(10);
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> { synchronized (into) { into.add(e); } });
        return previous;
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
