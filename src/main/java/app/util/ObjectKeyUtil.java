package app.util;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

import sdk.core.PaymentSdk;

/** Writes the content to upload under an object key into a cache file and gives its path ("" on failure). */
public class ObjectKeyUtil {
    public static String buildKey(String objectKey, String content) {
        Context context = PaymentSdk.getInstance().getContext();
        if (context == null || content == null) {
            return "";
        }
        String name = TextUtils.isEmpty(objectKey) ? "upload" : Integer.toHexString(objectKey.hashCode());
        File file = new File(context.getCacheDir(), "cos_" + name + ".json");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
            return file.getAbsolutePath();
        } catch (Exception e) {
            return "";
        }
    }
}
