/*
 * Offers app-level helpers: looking up the app's display label, checking whether the current
 * process is the one named after the package, and one shared date formatter. The methods are
 * static and keep no state besides the formatter and the singleton instance.
 */
package ad.controller;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;

import java.text.SimpleDateFormat;
import java.util.Iterator;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;

public final class AppUtils {

    public static final AppUtils INSTANCE;

    static {
        INSTANCE = new AppUtils();
    }

    @JvmStatic
    @NotNull
    public static final synchronized String getAppName(@NotNull Context context) {
        // Any failure while resolving the label is printed and turns into an empty-string result.
        // This includes a label resource id of 0, which occurs when the manifest label is a
        // literal string.
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            int labelRes = packageInfo.applicationInfo.labelRes;
            Resources resources = context.getResources();
            String labelName = resources.getString(labelRes);
            return labelName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @JvmStatic
    public static final boolean isMainProcess(@NotNull Context context) {
        int myPid = android.os.Process.myPid();
        Object systemService = context.getSystemService(StringDecoder.decode(""));
        ActivityManager activityManager = (ActivityManager) systemService;
        String processName = "";
        // Scans running processes for the one whose pid matches ours. The loop breaks right after
        // taking that entry's name, or when the list runs out; in the second case processName
        // stays empty and the check returns false.
        Iterator<ActivityManager.RunningAppProcessInfo> iterator = activityManager.getRunningAppProcesses().iterator();
        while (true) {
            if (iterator.hasNext()) {
                ActivityManager.RunningAppProcessInfo next = iterator.next();
                if (next.pid != myPid) {
                    continue;
                } else {
                    String str = next.processName;
                    processName = str;
                }
            }
            break;
        }
        return processName.equals(context.getPackageName());
    }

    @SuppressLint("SimpleDateFormat")
    @NotNull
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode(""));

}
