/*
 * Shows VIP function items, one row per item, with an icon followed by a name, built through
 * ItemViews. Each instance fixes the row orientation and icon size. The public constructor uses
 * horizontal rows with 36 dp icons, and subclasses pass their own values through the protected
 * constructor. The list is kept by reference, not copied, so changes to it appear once the caller
 * notifies the adapter.
 */
package com.sdk.globals.payment.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sdk.globals.payment.bean.VipUserFunctionConfig.VipFunctionDetailBean;

import java.util.ArrayList;
import java.util.List;

/** VIP functions listed on the pay page (icon and name per row). */
public class VipFunctionAdapter extends RecyclerView.Adapter<VipFunctionAdapter.Holder> {
    private final List<VipFunctionDetailBean> list;
    private final int orientation;
    private final int iconDp;

    public VipFunctionAdapter(List<VipFunctionDetailBean> list) {
        this(list, LinearLayout.HORIZONTAL, 36);
    }

    protected VipFunctionAdapter(List<VipFunctionDetailBean> list, int orientation, int iconDp) {
        // A null list becomes an empty one, so getItemCount returns 0 instead of throwing.
        this.list = list == null ? new ArrayList<>() : list;
        this.orientation = orientation;
        this.iconDp = iconDp;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout row = ItemViews.row(parent.getContext(), orientation);
        // The icon is added before the name, so it comes first: on the left in a horizontal row,
        // on top in a vertical one.
        ImageView icon = ItemViews.image(parent.getContext(), row, iconDp);
        TextView name = ItemViews.text(parent.getContext(), row, 13, 0xff333333);
        return new Holder(row, icon, name);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ItemViews.bindFunction(holder.icon, holder.name, list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Keeps the two child views so that binding needs no view lookups.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;

        Holder(LinearLayout itemView, ImageView icon, TextView name) {
            super(itemView);
            this.icon = icon;
            this.name = name;
        }
    }
}
