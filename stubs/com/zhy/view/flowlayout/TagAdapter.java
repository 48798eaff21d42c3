// Stand-in for com.zhy:flowlayout-lib (hongyangAndroid FlowLayout), not served by a registry:
// the adapter that makes one tag view per item.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class TagAdapter<T> {
    private final List<T> data;

    public TagAdapter(List<T> data) {
        this.data = data == null ? new ArrayList<>() : data;
    }

    public int getCount() {
        return data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /** A tag was checked (position) by a tap. */
    public void onSelected(int position, View view) {
    }

    /** A tag lost its check. */
    public void unSelected(int position, View view) {
    }
}
