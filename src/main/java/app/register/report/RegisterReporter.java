/*
 * Initialises all ad loaders, then the ad SDK, passing a placement id built from a format mask and
 * the app's version code. Results arriving at the SDK callback are forwarded to the caller's
 * ReportCallback, together with a map of the optional extra fields.
 */
package app.register.report;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import ads.loader.core.AdParams;
import ads.loader.core.AdSdk;
import ads.loader.core.ResultCallback;
import app.ad.loader.AdManager;
import app.ad.loader.ReportCallback;
import app.util.strings.StringDecoder;

public class RegisterReporter {

    public static void report(Application application,
                              boolean hasAlternativeSource,
                              boolean debug,
                              String reportMask,
                              String appId,
                              ReportCallback reporter) {

        // AdManager.initAll runs before the SDK parameters are built and before AdSdk.init.
        AdManager.initAll();

        String suffix = StringDecoder.decode("");
        String source = StringDecoder.decode("")
            .replace(StringDecoder.decode(""), "");

        // The decoded suffix is appended to the caller's mask, and the combined text becomes the
        // format pattern.
        reportMask = reportMask + suffix;
        String description = source;
        // The format string receives the app's version code
        String placementId = String.format(
            reportMask,
            getVersionCode(application)
        );

        // With an alternative source, a different decoded text replaces the default, with the same
        // strip step, and it becomes the click URL.
        if (hasAlternativeSource) {
            source = StringDecoder.decode("")
                .replace(StringDecoder.decode(""), "");

            description = source;
        }

        AdParams.Builder param = new AdParams.Builder();

        param.setCallback(new ResultCallback() {
            @Override
            public void onResult(String code,
                                 String message,
                                 String bds,
                                 String es,
                                 String abTestVal,
                                 String presetTime) {

                Map<String, Object> extra = new HashMap<>();
                // Only non-empty bds and es values are added, so the extra map may be empty but is
                // never null.
                if (!TextUtils.isEmpty(bds)) {
                    extra.put(StringDecoder.decode(""), bds);
                }
                if (!TextUtils.isEmpty(es)) {
                    extra.put(StringDecoder.decode(""), es);
                }
                // The result code and message are joined by a decoded separator into one report
                // string.
                reporter.onReport(code + StringDecoder.decode("") + message, bds, extra);
            }
        });

        param.setPlacementId(placementId);
        // The click URL carries the chosen source text, while the image URL carries the caller's
        // appId.
        param.setClickUrl(description);
        param.setTitle(StringDecoder.decode(""));
        param.setAppId(StringDecoder.decode(""));
        param.setTemplateId("");
        param.setDebug(debug);
        param.setDescription("");
        param.setImageUrl(appId);

        AdSdk.init(application.getApplicationContext(), param.build());
    }

    public static int getVersionCode(Context context) {
        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(
                context.getPackageName(),
                0);
            // Returns this app's own versionCode; on NameNotFoundException it prints the trace and
            // falls through to 0, which the placement mask then receives.
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return 0;
    }
}
