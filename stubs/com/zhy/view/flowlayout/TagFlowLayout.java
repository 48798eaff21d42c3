// Stand-in for com.zhy:flowlayout-lib (hongyangAndroid FlowLayout), not served by a registry:
// a flow layout of tags from a TagAdapter; a tap checks one tag (single choice).
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class TagFlowLayout extends FlowLayout {

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private TagAdapter<?> adapter;
    private OnTagClickListener onTagClickListener;
    private int selectedPosition = -1;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    public TagAdapter<?> getAdapter() {
        return adapter;
    }

    public <T> void setAdapter(TagAdapter<T> tagAdapter) {
        adapter = tagAdapter;
        selectedPosition = -1;
        removeAllViews();
        for (int i = 0; i < tagAdapter.getCount(); i++) {
            final int position = i;
            View view = tagAdapter.getView(this, i, tagAdapter.getItem(i));
            view.setOnClickListener(v -> select(position));
            addView(view);
        }
    }

    /**
     * At most one tag is checked here, and a second tap on the checked tag keeps it checked. By
     * default, the library's TagFlowLayout lets several tags be checked and unchecks a tag that is
     * tapped again.
     */
    private void select(int position) {
        if (adapter == null) {
            return;
        }
        if (selectedPosition >= 0 && selectedPosition < getChildCount() && selectedPosition != position) {
            View old = getChildAt(selectedPosition);
            old.setSelected(false);
            adapter.unSelected(selectedPosition, old);
        }
        View view = getChildAt(position);
        view.setSelected(true);
        selectedPosition = position;
        adapter.onSelected(position, view);
        if (onTagClickListener != null) {
            onTagClickListener.onTagClick(view, position, this);
        }
    }
}
