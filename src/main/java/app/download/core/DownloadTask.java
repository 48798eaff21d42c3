package app.download.core;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * One download of a url to a file, shaped like FileDownloader's BaseDownloadTask: set the target file and
 * the listener, then {@link #start()}. As in FileDownloader, a target file that already exists counts as
 * downloaded; the bytes go to "target.temp" first and are renamed to the target when complete.
 */
public class DownloadTask {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final long PROGRESS_INTERVAL_MS = 100;

    private final DownloadManager manager;
    private final String url;
    private String path;
    private BaseDownloadListener listener;

    DownloadTask(DownloadManager manager, String url) {
        this.manager = manager;
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public DownloadTask setPath(String path) {
        this.path = path;
        return this;
    }

    /** Same as {@link #setPath(String)}. */
    public DownloadTask setFilePath(String path) {
        return setPath(path);
    }

    /** Same as {@link #setPath(String)}. */
    public DownloadTask setSavePath(String path) {
        return setPath(path);
    }

    /** Same as {@link #setPath(String)}. */
    public DownloadTask setTargetFilePath(String path) {
        return setPath(path);
    }

    public String getPath() {
        return path;
    }

    public String getTargetFilePath() {
        return path;
    }

    public DownloadTask setListener(BaseDownloadListener listener) {
        this.listener = listener;
        return this;
    }

    public BaseDownloadListener getListener() {
        return listener;
    }

    public void start() {
        post(() -> {
            if (listener != null) listener.onStart(this, 0, 0);
        });
        if (path != null && new File(path).exists()) {
            postCompleted();
            return;
        }
        Call call;
        try {
            call = manager.client.newCall(new Request.Builder().url(url).build());
        } catch (RuntimeException e) {
            postError(e);
            return;
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                postError(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    save(response);
                    postCompleted();
                } catch (IOException | RuntimeException e) {
                    postError(e);
                } finally {
                    response.close();
                }
            }
        });
    }

    private void save(Response response) throws IOException {
        if (!response.isSuccessful()) {
            throw new IOException("HTTP " + response.code() + " " + url);
        }
        ResponseBody body = response.body();
        int total = (int) body.contentLength();
        post(() -> {
            if (listener != null) listener.onUpdate(this, 0, total);
        });
        File target = new File(path);
        File parent = target.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        File temp = new File(path + ".temp");
        long lastReport = 0;
        int soFar = 0;
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(temp)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                soFar += n;
                long now = System.currentTimeMillis();
                if (now - lastReport >= PROGRESS_INTERVAL_MS) {
                    lastReport = now;
                    int done = soFar;
                    post(() -> {
                        if (listener != null) listener.onProgress(this, done, total);
                    });
                }
            }
        }
        if (target.exists()) {
            target.delete();
        }
        if (!temp.renameTo(target)) {
            throw new IOException("cannot rename " + temp + " to " + target);
        }
    }

    private void postCompleted() {
        post(() -> {
            if (listener != null) listener.notifyCompleted(this);
        });
    }

    private void postError(Throwable e) {
        post(() -> {
            if (listener != null) listener.notifyError(this, e);
        });
    }

    private static void post(Runnable r) {
        MAIN.post(r);
    }
}
