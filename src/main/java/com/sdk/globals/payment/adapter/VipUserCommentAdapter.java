/*
 * Lists user comment cards. Each card is a vertical layout holding a horizontal header (head icon,
 * name, age) with the comment text below it. onCreateViewHolder builds the views once per holder,
 * and onBindViewHolder fills them from the bean at that position, loading the head icon with
 * Glide. The list is kept by reference, and a null list becomes an empty one.
 */
package com.sdk.globals.payment.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sdk.globals.payment.bean.VipCommentDetailBean;

import java.util.ArrayList;
import java.util.List;

/** User comments on the pay page (horizontal list): head icon, name and age, comment. */
public class VipUserCommentAdapter extends RecyclerView.Adapter<VipUserCommentAdapter.Holder> {
    private final List<VipCommentDetailBean> list;

    public VipUserCommentAdapter(List<VipCommentDetailBean> list) {
        this.list = list == null ? new ArrayList<>() : list;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout card = ItemViews.row(parent.getContext(), LinearLayout.VERTICAL);
        // Replaces the params that ItemViews.row set, so each card gets a fixed width of 220 dp
        // instead of wrapping its content. The height still wraps.
        card.setLayoutParams(new RecyclerView.LayoutParams(ItemViews.dp(parent.getContext(), 220),
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // The header has no padding of its own; the card's 8 dp padding surrounds it.
        LinearLayout head = new LinearLayout(parent.getContext());
        head.setOrientation(LinearLayout.HORIZONTAL);
        card.addView(head);
        ImageView icon = ItemViews.image(parent.getContext(), head, 32);
        TextView name = ItemViews.text(parent.getContext(), head, 13, 0xff333333);
        TextView age = ItemViews.text(parent.getContext(), head, 12, 0xff999999);
        // The comment is added to the card, not the header, and after the header, so it sits below
        // the icon, name and age.
        TextView comment = ItemViews.text(parent.getContext(), card, 13, 0xff666666);
        return new Holder(card, icon, name, age, comment);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        VipCommentDetailBean item = list.get(position);
        holder.name.setText(item.getUserName());
        holder.age.setText(item.getUserAge());
        holder.comment.setText(item.getVipComment());
        // Glide drops any earlier load into the same ImageView, so a recycled holder shows this
        // item's head icon and not the previous one's.
        Glide.with(holder.icon.getContext()).load(item.getUserHeadIcon()).into(holder.icon);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;
        final TextView age;
        final TextView comment;

        Holder(LinearLayout itemView, ImageView icon, TextView name, TextView age, TextView comment) {
            super(itemView);
            this.icon = icon;
            this.name = name;
            this.age = age;
            this.comment = comment;
        }
    }
}
