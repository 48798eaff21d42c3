package app.core;

import app.core.crypto.hash.HashUtil;
import app.device.util.AppUtils;
import app.startup.AppInitializer;

/**
 * The user id of a login without WeChat: made from the device id the way the WeChat login makes one
 * from the openId (the first 10 characters of its hash).
 */
public class UserIdUtil {

    public static String getDefaultUserId() {
        String hash = HashUtil.hash(AppUtils.getDeviceId(AppInitializer.getInstance().getContext()));
        if (hash == null) {
            return "";
        }
        return hash.length() > 10 ? hash.substring(0, 10) : hash;
    }
}
