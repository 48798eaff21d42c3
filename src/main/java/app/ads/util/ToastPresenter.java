/*
 * Opens another installed app through its launcher intent and returns whether an activity was
 * started.
 */
package app.ads.util;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;
import app.device.util.StatisticsHelper;
import app.util.strings.StringDecoder;

public class ToastPresenter {

    public static boolean launchApp(Context context, String packageName, String label) {
        if (TextUtils.isEmpty(packageName)) {
            // A null or empty package name is rejected before any package lookup.
            return false;
        }
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        // A null intent means the package has no launchable activity, so the event is logged with
        // the package name and a short toast that includes the label is shown.
        if (intent == null) {
            StatisticsHelper.eventWithParam(StringDecoder.decode(""), packageName);
            Toast.makeText(context, StringDecoder.decode("") + label + StringDecoder.decode(""), Toast.LENGTH_SHORT).show();
            return false;
        }
        context.startActivity(intent);
        return true;
    }

}
