// Stand-in for the Tencent COS Android SDK (CosXmlService), which no registry serves under this package name.
// It keeps each object as a file of this machine, under the app's files dir: cos/<bucket>/<key>.
package app.cos.client.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import app.cos.auth.core.provider.Credential;
import app.cos.exception.NetworkException;
import app.cos.listener.ResponseCallback;
import app.cos.model.HttpResponse;
import app.cos.model.request.UploadRequest;

public class CosClient {
    public final Context context;
    public final CosConfig config;
    public final Credential credential;

    public CosClient(Context context, CosConfig config, Credential credential) {
        this.context = context;
        this.config = config;
        this.credential = credential;
    }

    /** The file that holds an object; an empty key names no object. */
    public File objectFile(String bucket, String key) throws IOException {
        if (key == null || key.isEmpty()) {
            throw new IOException("empty object key");
        }
        return new File(new File(context.getFilesDir(), "cos/" + bucket), key);
    }

    /** Stores the local file as the object and gives the object's address. */
    public String putObject(String bucket, String key, String localPath) throws IOException {
        File target = objectFile(bucket, key);
        target.getParentFile().mkdirs();
        Files.copy(new File(localPath).toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
        return target.toURI().toString();
    }

    /** Sends a request (deleteObjectAsync): deletes the object; a missing object counts as deleted. */
    public void sendRequest(UploadRequest request, ResponseCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                Files.deleteIfExists(objectFile(request.bucket, request.key).toPath());
                if (callback != null) callback.onSuccess(request, new HttpResponse());
            } catch (IOException e) {
                if (callback != null) callback.onFailure(request, new NetworkException(-1, e.toString()), null);
            }
        });
    }
}
