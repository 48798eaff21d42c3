package app.core;

import android.content.Context;

import app.device.util.DisplayUtils;

/** Screen sizes under the name the loading dialog uses: {@link DisplayUtils}. */
public class ScreenUtils {

    public static int dpToPx(Context context, float dp) {
        return DisplayUtils.dp2px(context, dp);
    }

    public static float getScreenHeight(Context context) {
        return DisplayUtils.getScreenHeight(context);
    }
}
