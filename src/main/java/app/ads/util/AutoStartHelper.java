/*
 * Checks whether the app's install channel is one of six fixed names, and opens a settings screen
 * for this app's auto-start permission. The channel comes from AppInitializer. The screen depends
 * on RomDetector.isEnabled(): when true, an intent aimed at one package carries this app's package
 * name as an extra; otherwise a URI is built from a prefix plus the package name and sent with a
 * decoded action. Both launches add FLAG_ACTIVITY_NEW_TASK, and a missing target is caught rather
 * than thrown.
 */
package app.ads.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import app.device.util.StatisticsHelper;
import app.rom.RomDetector;
import app.startup.AppInitializer;
import app.reflect.StringResources;

/**
 * 应用自启动助手
 */
public class AutoStartHelper {
    /**
     * 是否支持该渠道
     */
    public static boolean isSupportedChannel() {
        String channel = AppInitializer.getInstance().channel;

        // Returns true on the first match. TextUtils.equals handles null, so a null channel does
        // not throw.
        return TextUtils.equals(channel, StringResources.StringDecoder.decode("")) ||
                TextUtils.equals(channel, StringResources.StringDecoder.decode("")) ||
                TextUtils.equals(channel, StringResources.StringDecoder.decode("")) ||
                TextUtils.equals(channel, StringResources.StringDecoder.decode("")) ||
                TextUtils.equals(channel, StringResources.StringDecoder.decode("")) ||
                TextUtils.equals(channel, StringResources.StringDecoder.decode(""));

    }

    /**
     * 打开自启动管理界面
     */
    public static void openAutoStartSettings(Context context) {
        if (RomDetector.isEnabled()) {
            Intent intent1 = new Intent(StringResources.StringDecoder.decode(""));
            intent1.setPackage(StringResources.StringDecoder.decode(""));
            intent1.putExtra(StringResources.StringDecoder.decode(""), context.getPackageName());
            // Needed because the caller may pass an application or service context rather than an
            // Activity.
            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent1);
            } catch (ActivityNotFoundException noFoundException) {
                noFoundException.printStackTrace();
            }
        } else {
            Uri uri = Uri.parse(StringResources.StringDecoder.decode("") + context.getPackageName());
            Intent intent = new Intent(StringResources.StringDecoder.decode(""), uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException noFoundException) {
                // Only this branch reports the failure to statistics, with the exception message
                // as the parameter.
                StatisticsHelper.eventWithParam(StringResources.StringDecoder.decode(""), noFoundException.getMessage());
                noFoundException.printStackTrace();
            }
        }
    }
}
