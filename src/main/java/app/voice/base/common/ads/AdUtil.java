package app.voice.base.common.ads;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import sdk.core.PaymentSdk;

/** Opens this app's page in an app store, for rating. */
public class AdUtil {

    private static Intent marketIntent(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /** An app store is installed that can show the app's page. */
    public static boolean isReady() {
        Context context = PaymentSdk.getInstance().getContext();
        return context != null && marketIntent(context).resolveActivity(context.getPackageManager()) != null;
    }

    public static void show(Context context) {
        try {
            context.startActivity(marketIntent(context));
        } catch (Exception ignored) {
        }
    }
}
