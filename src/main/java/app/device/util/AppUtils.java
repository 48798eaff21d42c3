/*
 * Gathers app-wide helpers for process identity, device data, network state, clipboard and intent
 * launching. Several methods take their Context from ApplicationHolder.AppInitializer instead of a
 * parameter, so that holder must be set up before they run. The process name is cached in the
 * static cachedProcessName, which isMainProcess fills lazily through readProcessName. openUrl,
 * openAppSettings and openFilePicker only forward to startUriIntent, startPackageUriIntent and
 * startTypedIntentForResult. Intent actions, keys, paths and messages all pass through
 * StringResources.StringDecoder.
 */
package app.device.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.core.base.common.device.ApplicationHolder;
import app.reflect.StringResources;
import app.permission.base.PermissionCallback;
import app.logging.PermissionRequester;

import com.dl.huanle.voice.ui.act.SplashActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

public class AppUtils {
    /**
     * Public and mutable. While it is null or empty, each isMainProcess call reads the name again,
     * so a failed read is retried on the next call.
     */
    public static String cachedProcessName;

    /**
     * 啟動APP
     */
    public static void restartApp(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        intent = new Intent(StringResources.StringDecoder.decode(""));

        // The intent that is actually started targets SplashActivity by class name inside this
        // package. FLAG_ACTIVITY_NEW_TASK is needed because context may not be an Activity.
        intent.setClassName(context.getPackageName(), Objects.requireNonNull(SplashActivity.class.getCanonicalName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 是否為主進程
     */
    public static boolean isMainProcess(Context context) {
        if (TextUtils.isEmpty(cachedProcessName)) {
            cachedProcessName = readProcessName();
        }
        // The name must equal the package name exactly. A process named with a suffix, such as the
        // package name followed by ':' and more text, returns false, and so does a null name from
        // a failed read.
        return TextUtils.equals(cachedProcessName, context.getPackageName());
    }

    public static String readProcessName() {
        BufferedReader reader = null;
        try {
            // The path is built from two decoded pieces around the current pid, and only its first
            // line is read.
            File file = new File(StringResources.StringDecoder.decode("") + android.os.Process.myPid() + StringResources.StringDecoder.decode(""));
            reader = new BufferedReader(new FileReader(file));
            // A null first line throws inside the try and ends in the null return; only the first
            // token of the split is kept.
            String[] processName = reader.readLine().split(StringResources.StringDecoder.decode(""));
            if (processName.length > 0) {
                return processName[0];
            }
        } catch (Exception exception) {

        } finally {
            // Closing in finally frees the reader on both the return path and the failure path;
            // errors from close are ignored.
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception exception) {

                }
            }
        }
        return null;
    }

    /**
     * 以給定的 Uri 啟動頁面
     */
    public static void startUriIntent(String uri) {
        // The application context is not an Activity, which is why NEW_TASK is set. There is no
        // catch here, so an ActivityNotFoundException reaches the caller.
        Context context = ApplicationHolder.AppInitializer.getInstance().getContext();
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(StringResources.StringDecoder.decode(""));
        Uri content_url = Uri.parse(uri);
        intent.setData(content_url);
        context.startActivity(intent);
    }

    /**
     * 以本應用包名組成的 Uri 啟動頁面，找不到頁面時上報錯誤
     *
     * @param context 上下文
     */
    public static void startPackageUriIntent(Context context) {
        // The URI is a decoded prefix followed by this package name. If no activity handles it,
        // the exception message is reported through StatisticsHelper and the app keeps running.
        Uri packageURI = Uri.parse(StringResources.StringDecoder.decode("") + context.getPackageName());
        Intent intent = new Intent(StringResources.StringDecoder.decode(""), packageURI);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            StatisticsHelper.eventWithParam(StringResources.StringDecoder.decode(""), e.getMessage());
            e.printStackTrace();
        }
    }

    public static boolean hasSessionInfo(Context context) {
        // The result depends only on whether ActivityTracker currently holds an activity.
        return ActivityTracker.getInstance().getCurrentActivity() != null;
    }

    /**
     * 检查网络通信是否正常
     */
    public static boolean isNetworkAvailable() {
        boolean isNetAvailable = false;

        try {
            Object cx = ApplicationHolder.AppInitializer.getInstance().getContext().getSystemService(StringResources.StringDecoder.decode(""));
            // The instanceof check turns a null or mismatched service into false instead of an
            // exception. getActiveNetworkInfo is null when there is no default network, which also
            // gives false.
            if (cx instanceof ConnectivityManager) {
                NetworkInfo nif = ((ConnectivityManager) cx).getActiveNetworkInfo();
                isNetAvailable = (nif != null) && nif.isAvailable();
            }
        } catch (Exception ignore) {

        }

        return isNetAvailable;
    }

    /**
     * 判斷某應用程序是否安裝
     *
     * @param packageName 包名
     * @return 是否安裝, true 安裝, false 未安裝
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        // Flag 0 asks for no extra package details. The method collects every installed package
        // name and then does a linear contains. A null list gives false.
        List<PackageInfo> packageInfos = pm.getInstalledPackages(0);
        List<String> packageNameList = new ArrayList<>();
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                packageNameList.add(packageInfos.get(i).packageName);
            }
        }
        return packageNameList.contains(packageName);
    }

    /**
     * 判斷Android版本為Android 7.0以上嗎
     *
     * @return if is android above nougat 7.0
     */
    public static boolean isAndroidNougatOrLater() {
        // Level 24 (N) or 25 returns true; 23 returns false.
        return getSdkVersion() >= Build.VERSION_CODES.N;
    }

    /**
     * get android sdk version
     *
     * @return sdk
     */
    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * get android app versionName
     */
    public static String getVersionName(Context context) {
        // Starts as "" so that a NameNotFoundException returns an empty string rather than null.
        String versionName = "";
        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * 獲取設備唯一標識
     */
    @SuppressLint("MissingPermission")
    public static String getDeviceId(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(StringResources.StringDecoder.decode(""));
            // Any exception from the telephony lookup, such as a SecurityException when the
            // phone-state permission is missing, falls through to the Settings.Secure value below.
            // So does a null id.
            if (tm != null && tm.getDeviceId() != null) {
                return tm.getDeviceId();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Settings.Secure.getString(context.getApplicationContext().getContentResolver(), StringResources.StringDecoder.decode(""));
    }

    /**
     * 構建設備信息數據
     */
    public static String getDeviceInfoJson() {
        String deviceJson = "";
        try {
            // deviceJson is assigned only after toString succeeds, so any failure while building
            // returns "" and never partial JSON.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringResources.StringDecoder.decode(""), android.os.Build.MODEL);
            jsonObject.put(StringResources.StringDecoder.decode(""), android.os.Build.BRAND);
            jsonObject.put(StringResources.StringDecoder.decode(""), android.os.Build.VERSION.RELEASE);
            jsonObject.put(StringResources.StringDecoder.decode(""), getDeviceId(ApplicationHolder.AppInitializer.getInstance().getContext()));
            deviceJson = jsonObject.toString();
        } catch (Exception e) {

        }
        return deviceJson;
    }

    /**
     * 复制内容到剪切板
     */
    public static void copyToClipboard(String copyStr) {
        try {
            ClipboardManager clip = (ClipboardManager) ApplicationHolder.AppInitializer.getInstance().getApplication().getSystemService(StringResources.StringDecoder.decode(""));
            // The toast runs only if setPrimaryClip did not throw. A null service or any other
            // failure skips both steps without notice.
            clip.setPrimaryClip(ClipData.newPlainText(null, copyStr));
            ToastUtil.showAlternate(StringResources.StringDecoder.decode(""));
        } catch (Exception e) {
        }
    }

    /**
     * 已有權限時直接以 requestCode 啟動頁面，否則先請求權限，授予後再啟動
     */
    public static void startTypedIntentForResult(Activity activity, final int requestCode) {
        // Both branches build the same intent from a decoded action, category and MIME type. The
        // result comes back to the activity's onActivityResult under requestCode.
        boolean hasPermission = PermissionUtils.hasPermission(activity, StringResources.StringDecoder.decode(""));
        if (hasPermission) {
            Intent intent;
            intent = new Intent(StringResources.StringDecoder.decode(""));
            intent.addCategory(StringResources.StringDecoder.decode(""));
            intent.setType(StringResources.StringDecoder.decode(""));
            activity.startActivityForResult(intent, requestCode);
        } else {
            // activity and requestCode are captured by the anonymous callback, which opens the
            // picker from onGranted without reading the granted flag.
            PermissionRequester.requestPermissions(activity, StringResources.StringDecoder.decode(""), StringResources.StringDecoder.decode(""),new PermissionCallback() {
                @Override
                public void onGranted(@NonNull List<String> permissions, boolean granted) {
                    Intent intent = new Intent(StringResources.StringDecoder.decode(""));
                    intent.addCategory(StringResources.StringDecoder.decode(""));
                    intent.setType(StringResources.StringDecoder.decode(""));
                    activity.startActivityForResult(intent, requestCode);
                }
            });
        }
    }

    public static void openUrl(String uri) {
        startUriIntent(uri);
    }

    public static void openAppSettings(Context context) {
        startPackageUriIntent(context);
    }

    public static void openFilePicker(Activity activity, int requestCode) {
        startTypedIntentForResult(activity, requestCode);
    }
}
