package app.image;

import android.content.Context;

/** Other name of {@link app.device.util.DisplayUtils#dp2px}. */
public final class DisplayUtils {
    private DisplayUtils() {
    }

    public static int dpToPx(Context context, float dpValue) {
        return app.device.util.DisplayUtils.dp2px(context, dpValue);
    }
}
