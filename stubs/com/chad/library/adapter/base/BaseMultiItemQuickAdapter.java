// Stand-in for BaseRecyclerViewAdapterHelper 3.x (com.github.CymChad), not served by any registry: BaseMultiItemQuickAdapter.
package com.chad.library.adapter.base;

import android.util.SparseIntArray;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {
    private final SparseIntArray layouts = new SparseIntArray();

    public BaseMultiItemQuickAdapter(@Nullable List<T> data) {
        super(0, data);
    }

    protected void addItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }

    @Override
    public int getItemViewType(int position) {
        return getData().get(position).getItemType();
    }

    /**
     * An unregistered view type gives layout id 0 here, so inflating it fails inside the
     * framework. The library itself rejects such a type with an error asking for addItemType
     * first.
     */
    @Override
    protected int getLayoutIdForType(int viewType) {
        return layouts.get(viewType);
    }
}
