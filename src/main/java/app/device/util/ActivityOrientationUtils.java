/*
 * Works around a locked screen orientation on API level 26 (Build.VERSION_CODES.O).
 * fixOreoOrientation first asks checkActivityStyle whether the activity's styled attributes pass a
 * static ActivityInfo check reached by reflection. Only if that check passes does it call
 * unlockOrientation, which reaches the ActivityInfo held inside the Activity and clears its
 * orientation. Both helpers catch any reflection failure, print its stack trace and report false.
 */
package app.device.util;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;

import app.reflect.StringResources;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ActivityOrientationUtils {

    /**
     * 解除固定的系统设置方向
     */
    public static boolean unlockOrientation(Activity activity) {
        try {
            // The field name comes from StringResources.StringDecoder; a missing field or a failed
            // cast ends in the catch and returns false.
            Field field = Activity.class.getDeclaredField(StringResources.StringDecoder.decode(""));
            field.setAccessible(true);
            ActivityInfo activityInfo = (ActivityInfo) field.get(activity);
            // Changes the activity's own ActivityInfo object in place, so the field itself never
            // needs to be written.
            activityInfo.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            field.setAccessible(false);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 通過反射取得樣式屬性，並交給 ActivityInfo 的靜態方法判斷
     */
    public static boolean checkActivityStyle(Activity activity) {
        boolean result = false;
        try {
            // Passing null to get reads a static field, here an int[] of attribute ids from a
            // class looked up by name.
            int[] styleableRes = (int[]) Class.forName(StringResources.StringDecoder.decode("")).getField(StringResources.StringDecoder.decode("")).get(null);
            final TypedArray ta = activity.obtainStyledAttributes(styleableRes);
            Method m = ActivityInfo.class.getMethod(StringResources.StringDecoder.decode(""), TypedArray.class);
            m.setAccessible(true);
            // The null receiver treats the method as static; the Boolean result is unboxed, so a
            // null return throws and leaves result false.
            result = (boolean) m.invoke(null, ta);
            m.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 进行真正的解除固定 Activity 方向的操作
     */
    public static void fixOreoOrientation(Activity activity) {
        // The && short-circuit keeps the reflective style check from running on any other API
        // level.
        if (android.os.Build.VERSION.SDK_INT == Build.VERSION_CODES.O && checkActivityStyle(activity)) {
            unlockOrientation(activity);
        }
    }
}
