package app.common.lib.core.helper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.startup.AppInitializer;

/** Whether the "rate us" entry is offered: only when an app market can open this app's page. */
public class ScoreSwitch {

    public static boolean isEnabled() {
        Context context = AppInitializer.getInstance().getContext();
        if (context == null) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        return intent.resolveActivity(context.getPackageManager()) != null;
    }
}
