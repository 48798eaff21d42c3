package app.hs.voice;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

import app.ads.util.StoragePaths;
import app.device.util.ThreadPoolManager;
import app.server.config.ServerConfigManager;
import app.server.config.TokenManager;
import com.dl.huanle.voice.bean.VoiceAdjustPersonSoundListBean;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Client of the cloud voice-change service: sends a recording with the effect's speaker and writes the
 * changed voice to a file next to the temp file. Its address is {@link HsSettings#voiceChangeUrl}.
 */
public final class HsVoiceChangUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public interface VoiceChangeCallback {
        void onSuccess(String path);

        void onError(String msg);
    }

    private HsVoiceChangUtils() {
    }

    public static void changeVoice(VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean bean, String srcPath, VoiceChangeCallback callback) {
        TokenManager.getInstance().getAccessToken(new TokenManager.TokenCallback() {
            @Override
            public void onSuccess(String token) {
                ThreadPoolManager.getInstance().execute(() -> {
                    try {
                        String path = convert(bean, srcPath, token);
                        MAIN.post(() -> callback.onSuccess(path));
                    } catch (Exception e) {
                        postError(callback, String.valueOf(e.getMessage()));
                    }
                });
            }

            @Override
            public void onError(String error) {
                postError(callback, error);
            }
        });
    }

    private static void postError(VoiceChangeCallback callback, String msg) {
        MAIN.post(() -> callback.onError(msg));
    }

    static String convert(VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean bean, String srcPath, String token) throws IOException {
        if (TextUtils.isEmpty(HsSettings.voiceChangeUrl)) {
            throw new IOException("voice-change address is not set");
        }
        byte[] audio = Files.readAllBytes(new File(srcPath).toPath());
        JsonObject body = new JsonObject();
        body.addProperty("appKey", ServerConfigManager.appPublicKey);
        body.addProperty("token", token);
        body.addProperty("speaker", bean.getSpeaker());
        body.addProperty("format", "wav");
        body.addProperty("audio", Base64.encodeToString(audio, Base64.NO_WRAP));
        Request request = new Request.Builder()
                .url(HsSettings.voiceChangeUrl)
                .post(RequestBody.create(HsTokenMgr.JSON, body.toString()))
                .build();
        try (Response response = HsTokenMgr.CLIENT.newCall(request).execute()) {
            ResponseBody responseBody = response.body();
            if (!response.isSuccessful() || responseBody == null) {
                throw new IOException("voice change failed: " + response.code());
            }
            JsonObject result = JsonParser.parseString(responseBody.string()).getAsJsonObject();
            if (result.has("code") && result.get("code").getAsInt() != 0) {
                throw new IOException(result.has("message") ? result.get("message").getAsString() : "voice change failed");
            }
            byte[] changed = Base64.decode(result.get("audio").getAsString(), Base64.NO_WRAP);
            File out = new File(StoragePaths.getTempFilePath() + "_" + bean.getId() + ".wav");
            try (FileOutputStream fos = new FileOutputStream(out)) {
                fos.write(changed);
            }
            return out.getAbsolutePath();
        }
    }
}
