/*
 * Converts dp values to pixels from the display density, and reads the default display's width and
 * height through the WindowManager system service.
 */
package app.device.util;

import android.content.Context;
import android.view.WindowManager;

import app.reflect.StringResources;

public class DisplayUtils {
    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5, which becomes 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    public static float getScreenWidth(Context context){
        return ((WindowManager)context.getSystemService(StringResources.StringDecoder.decode(""))).getDefaultDisplay().getWidth();
    }

    public static float getScreenHeight(Context context){
        return ((WindowManager)context.getSystemService(StringResources.StringDecoder.decode(""))).getDefaultDisplay().getHeight();
    }
}
