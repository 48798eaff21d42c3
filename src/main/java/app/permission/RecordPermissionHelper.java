/*
 * Opens a system screen chosen by component name, trying fallback components when the first launch
 * fails, and checks an app operation through AppOpsManager. openTargetActivity picks its first
 * component from the ROM version that RomUtils reads, and each exception type leads to its own
 * fallback. isPopupPermitted passes a fixed operation code to checkAppOp, which calls an
 * AppOpsManager method found by reflection and reports whether the mode is allowed.
 */
package app.permission;

import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import java.lang.reflect.Method;

import app.device.util.DebugLog;
import app.util.strings.StringDecoder;

public class RecordPermissionHelper {

 /**
  * 按组件名启动界面，失败时改用备用组件
  */
 public static void openTargetActivity(Context context) {
   try {
     Intent intent = new Intent();
     // Android requires this flag when startActivity is called from a context that is not an
     // Activity.
     intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
     ComponentName comp = new ComponentName(StringDecoder.decode(""),
         StringDecoder.decode(""));
     intent.setComponent(comp);
     // Exact double comparison; getVersionNumber returns 4.0 when the version can't be read, which
     // sends control to the else branch.
     if (RomUtils.getVersionNumber() == 3.1) {
       context.startActivity(intent);
     } else {
       comp = new ComponentName(StringDecoder.decode(""),
           StringDecoder.decode(""));
       intent.setComponent(comp);
       context.startActivity(intent);
     }
   } catch (SecurityException ex) {
     Intent intent = new Intent();
     intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
     ComponentName comp = new ComponentName(StringDecoder.decode(""),
         StringDecoder.decode(""));
     intent.setComponent(comp);
     try {
       context.startActivity(intent);
     } catch (ActivityNotFoundException notFound) {
       DebugLog.debugIfValid(TAG, Log.getStackTraceString(notFound));
     }
     DebugLog.debugIfValid(TAG, Log.getStackTraceString(ex));
   } catch (ActivityNotFoundException e) {
     Intent intent = new Intent();
     intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
     ComponentName comp = new ComponentName(StringDecoder.decode(""), StringDecoder.decode(""));
     intent.setComponent(comp);
     try {
       context.startActivity(intent);
     } catch (ActivityNotFoundException notFound) {
       DebugLog.debugIfValid(TAG, Log.getStackTraceString(notFound));
     }
     e.printStackTrace();
     DebugLog.debugIfValid(TAG, Log.getStackTraceString(e));
   } catch (Exception e) {
     Toast.makeText(context, StringDecoder.decode(""), Toast.LENGTH_LONG).show();
     DebugLog.debugIfValid(TAG, Log.getStackTraceString(e));
   }
 }

 /**
  * 权限管理器有没有开 后台弹出 权限
  */
 public static boolean isPopupPermitted(Context context) {
   if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
     // Operation code 24 is checked on KitKat and newer; older releases skip the check and report
     // true.
     return checkAppOp(context, 24);
   }
   return true;
 }

 @TargetApi(Build.VERSION_CODES.KITKAT)
 public static boolean checkAppOp(Context context, int appOp) {
   if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
     AppOpsManager manager = (AppOpsManager) context.getSystemService(StringDecoder.decode(""));
     try {
       Class<AppOpsManager> clazz = AppOpsManager.class;
       // The method is looked up by name with an (int, int, String) signature and called with the
       // operation, the calling uid and this package name.
       Method method = clazz.getDeclaredMethod(StringDecoder.decode(""), int.class, int.class, String.class);
       int invoke = (int) method.invoke(manager, appOp, Binder.getCallingUid(), context.getPackageName());
       // The result is unboxed to int; only MODE_ALLOWED counts, so ignored, errored or default
       // modes return false.
       return invoke == AppOpsManager.MODE_ALLOWED;
     } catch (Exception e) {
       DebugLog.debugIfValid(TAG, Log.getStackTraceString(e));
     }
   } else {
     DebugLog.debugIfValid(TAG, StringDecoder.decode(""));
   }
   return false;
 }

 public static final String TAG = StringDecoder.decode("");
}
