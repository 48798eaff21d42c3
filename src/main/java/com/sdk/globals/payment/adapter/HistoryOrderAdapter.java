/*
 * RecyclerView adapter over a list of order beans. onCreateViewHolder builds each row in code as a
 * vertical LinearLayout holding four TextViews made through ItemViews. onBindViewHolder fills them
 * from the bean at that position. The list is kept by reference, not copied, so changes to it show
 * only after the caller notifies the adapter.
 */
package com.sdk.globals.payment.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dl.huanle.voice.change.R;
import com.sdk.globals.payment.bean.HistoryOrderListBean.HistoryOrderDetailBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.logging.PriceRounder;

/** Paid orders: plan, pay way, price, time and order id. */
public class HistoryOrderAdapter extends RecyclerView.Adapter<HistoryOrderAdapter.Holder> {
    private final List<HistoryOrderDetailBean> list;

    public HistoryOrderAdapter(List<HistoryOrderDetailBean> list) {
        // A null list becomes an empty one, so getItemCount returns 0 instead of throwing.
        this.list = list == null ? new ArrayList<>() : list;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // Rows are made in code, not inflated, so viewType is ignored and every row has the same
        // layout.
        LinearLayout card = ItemViews.row(context, LinearLayout.VERTICAL);
        card.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView title = ItemViews.text(context, card, 15, 0xff333333);
        TextView price = ItemViews.text(context, card, 14, 0xffff5a5f);
        TextView time = ItemViews.text(context, card, 12, 0xff999999);
        TextView id = ItemViews.text(context, card, 12, 0xff999999);
        return new Holder(card, title, price, time, id);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        HistoryOrderDetailBean item = list.get(position);
        Context context = holder.itemView.getContext();
        // Plan code 1 means lifetime and 2 means year; any other value, including 0 or an unknown
        // code, falls back to month.
        int plan = item.getPlan() == 1 ? R.string.pay_plan_lifetime
                : item.getPlan() == 2 ? R.string.pay_plan_year : R.string.pay_plan_month;
        // Pay way 2 shows Alipay; every other code shows WeChat.
        int way = item.getPayWay() == 2 ? R.string.pay_way_alipay : R.string.pay_way_wechat;
        holder.title.setText(context.getString(plan) + " · " + context.getString(way));
        holder.price.setText(context.getString(R.string.pay_price_format, PriceRounder.format(item.getPrice())));
        // getTime is taken as milliseconds since the epoch and formatted in the device's default
        // time zone.
        holder.time.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(item.getTime())));
        holder.id.setText(item.getId());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView price;
        final TextView time;
        final TextView id;

        Holder(LinearLayout itemView, TextView title, TextView price, TextView time, TextView id) {
            super(itemView);
            this.title = title;
            this.price = price;
            this.time = time;
            this.id = id;
        }
    }
}
