/*
 * Applies fixed spacing around every RecyclerView item, read from a map of side names to offsets
 * that the caller fills in. Sides missing from the map keep whatever value the passed Rect already
 * holds.
 */
package com.dl.huanle.voice.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

import app.util.strings.StringDecoder;

public class ListItemDecoration extends RecyclerView.ItemDecoration {
    public static final String topKey = StringDecoder.decode("");
    public static final String bottomKey = StringDecoder.decode("");
    public static final String leftKey = StringDecoder.decode("");
    public static final String rightKey = StringDecoder.decode("");
    /**
     * Read on every layout pass and not copied, so changes the caller makes to this map show up on
     * the next layout.
     */
    public HashMap<String,Integer> offsets;

    public ListItemDecoration(HashMap<String,Integer> offsets){
        this.offsets = offsets;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Each side is set only when its key has a non-null entry, so a map with only some keys
        // set leaves the other sides as they are.
        if(offsets.get(topKey)!=null){
            outRect.top = offsets.get(topKey);
        }
        if(offsets.get(leftKey)!=null){
            outRect.left = offsets.get(leftKey);
        }
        if(offsets.get(rightKey)!=null){
            outRect.right = offsets.get(rightKey);
        }
        if(offsets.get(bottomKey)!=null){
            outRect.bottom = offsets.get(bottomKey);
        }
    }
}
