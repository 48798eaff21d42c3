/*
 * Fetches raw bytes by HTTP GET and signals each failure, a bad status or any exception, by
 * returning null instead of throwing.
 */
package ad.controller.remote.config;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import ad.controller.AppLog;
import ad.controller.ByteArrayLoader;

/**
 * Downloads a config: {@link #download(String)} hands the key to {@link #buildSignedUrl(String)}, which
 * subclasses override to add the request parameters; the base one GETs the URL and returns the body.
 */
public class UrlFetcher implements ByteArrayLoader {
    private static final int TIMEOUT_MS = 15000;

    @Override
    public byte[] download(String key) {
        // A subclass that overrides buildSignedUrl changes what download does.
        return buildSignedUrl(key);
    }

    /**
     * Connect and read each time out after 15 seconds, and any status other than 200 gives null
     * without reading the body. The body is copied in 4096-byte chunks. Exceptions are logged by
     * message and give null, and the connection is disconnected in every case.
     */
    public byte[] buildSignedUrl(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setRequestMethod("GET");
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
                return out.toByteArray();
            }
        } catch (Exception e) {
            AppLog.warn(String.valueOf(e.getMessage()));
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
