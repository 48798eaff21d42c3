/*
 * Static flag queries that read SceneConfig, ConfigFacade, PrefsHelper and the startup channel,
 * using decoded strings as keys.
 */
package app.ads.util;

import android.text.TextUtils;
import app.bootstrap.ApplicationBootstrap.DebugFlags;
import app.center.config.ConfigFacade;
import app.center.config.SceneConfig;
import app.device.util.PrefsHelper;
import app.startup.AppInitializer;
import app.reflect.StringResources;

public class FlagUtils {
    public static int getVersionCode()
    {
        // Returns the scene type reported by ConfigFacade.
        return ConfigFacade.getSceneType();
    }

    public static boolean isGranted() {
        return SceneConfig.isSceneEnabled(StringResources.StringDecoder.decode(""), true);
    }


    public static boolean isDenied(){
        // isEnabled returns the constant true, so this always returns false.
        return  !isEnabled();
    }

    public static boolean isStoredFalseFlag() {
        return SceneConfig.isSceneEnabled(StringResources.StringDecoder.decode(""), false);
    }

    public static boolean isStoredTrueFlag() {
        return SceneConfig.isSceneEnabled(StringResources.StringDecoder.decode(""), true);
    }

    public static void clearFlag() {
        PrefsHelper.putBoolean(StringResources.StringDecoder.decode(""), false);
    }

    public static boolean isEnabled() {
        return true;
    }
     public static boolean isRestricted(){

        return ConfigFacade.isChannelBlocked();
    }

    public static boolean isBlocked() {
        // False only when the channel is not an audit channel, the build is not in debug and
        // ConfigFacade reports the channel as blocked; any one of the three opposite conditions
        // makes it true.
        return isSupported()|| DebugFlags.isDebug()||!isRestricted();
    }


    public static boolean isSupported(){
        return SceneConfig.isAuditChannel();
    }

    public static boolean checkAppFlag() {
        String channel = AppInitializer.getInstance().channel;
        // Only one decoded channel reads the preference, with true as the default argument; every
        // other channel gets false.
        if (TextUtils.equals(channel, StringResources.StringDecoder.decode(""))) {
            return PrefsHelper.getBoolean(StringResources.StringDecoder.decode(""), true);
        }
        return false;
    }

    public static boolean isOptedOut() {
        return SceneConfig.isSceneEnabled(StringResources.StringDecoder.decode(""), false);
    }
}
