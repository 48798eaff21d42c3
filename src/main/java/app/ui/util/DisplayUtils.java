/*
 * Static helpers for dp-to-pixel conversion, wrap-around indices and item offsets.
 */
package app.ui.util;

import android.content.res.Resources;

import app.ui.model.ItemMetrics;

public class DisplayUtils {
    public static int dp2px(final float dpValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds to the nearest pixel, for example 10 dp at density
        // 2.75 gives 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int loopIndex(boolean lastOffsetDirection, int position, int datasetCount) {
        if (lastOffsetDirection) {
            position -= 1;
        }
        // Adding datasetCount keeps a stepped-back index non-negative, for example position 0
        // moved back with 5 items gives 4. A count of zero throws ArithmeticException.
        return (position + datasetCount) % datasetCount;
    }

    public static float computeOffset(ItemMetrics metrics, float surfaceWidth, int index) {
        float itemDistance = metrics.getWidth() + metrics.getSpacing();
        float centerStart = surfaceWidth / 2f;
        return centerStart + itemDistance * index;
    }

    public static float half(float value) {
        return value / 2;
    }

}
