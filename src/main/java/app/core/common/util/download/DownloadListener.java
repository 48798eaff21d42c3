package app.core.common.util.download;

import app.device.util.JsonUtils;

/** {@link JsonUtils#toJson} under the name UserInfo uses. */
public class DownloadListener {

    public static String toJson(Object o) {
        return JsonUtils.toJson(o);
    }
}
