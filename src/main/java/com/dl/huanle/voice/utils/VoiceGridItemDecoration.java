/*
 * Spaces items in a three-column grid so that the outer columns touch the edges and the gaps
 * between columns are shared. Item positions are mapped to columns by index modulo 3.
 */
package com.dl.huanle.voice.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.device.util.DisplayUtils;

public class VoiceGridItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        final int itemPosition = parent.getChildLayoutPosition(view);
        // Column from layout position. For example, position 7 gives 1, the middle column, which
        // gets 4dp on each side. Columns 0 and 2 get 8dp only on their inner side.
        final int spacePos = itemPosition % 3;
        if (spacePos == 0) {
            outRect.right = DisplayUtils.dp2px(view.getContext(), 8);
        } else if (spacePos == 1) {
            outRect.left = DisplayUtils.dp2px(view.getContext(), 4);
            outRect.right = DisplayUtils.dp2px(view.getContext(), 4);
        } else if (spacePos == 2) {
            outRect.left = DisplayUtils.dp2px(view.getContext(), 8);
        }
    }
}
