/*
 * Supplies ViewPager pages for a banner. Each page gets a new holder from the creator, which
 * builds the view and binds the item at the real data index. With looping on and more than one
 * item, getCount reports MAX_VALUE pages and DisplayUtils.loopIndex maps each page number back
 * onto the data. Otherwise the page count equals the data size. Clicks report the real index to
 * whatever listener is set when the click happens.
 */
package com.sdk.globals.payment.ui.ve.bannerview.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

import app.center.sdk.core.widget.banner.base.holder.BannerViewHolder;
import app.center.sdk.core.widget.banner.base.holder.ViewHolderCreator;
import app.ui.util.DisplayUtils;

/** Pages of the banner; when looping, a long run of pages (500) maps onto the data. */
public class BannerPagerAdapter<T, VH extends BannerViewHolder> extends PagerAdapter {

    public interface ItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Page count the pager sees while looping, whatever the data size: with 3 items it still sees
     * 500 pages.
     */
    public static final int MAX_VALUE = 500;

    private final List<T> data;
    private final ViewHolderCreator<VH> creator;
    /**
     * setCanLoop does not call notifyDataSetChanged, so the pager keeps its old count until
     * someone notifies it.
     */
    private boolean canLoop;
    private ItemClickListener itemClickListener;

    public BannerPagerAdapter(List<T> data, ViewHolderCreator<VH> creator) {
        this.data = data == null ? new ArrayList<>() : data;
        this.creator = creator;
    }

    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
    }

    public void setItemClickListener(ItemClickListener listener) {
        itemClickListener = listener;
    }

    public int getListSize() {
        return data.size();
    }

    public List<T> getData() {
        return data;
    }

    @Override
    public int getCount() {
        // Looping needs at least two items: with a single item the count stays 1, and with none it
        // is 0.
        return canLoop && data.size() > 1 ? MAX_VALUE : data.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // realPosition is worked out once and used both for binding and for the click callback.
        final int realPosition = DisplayUtils.loopIndex(canLoop, position, data.size());
        VH holder = creator.createViewHolder();
        View view = holder.createView(container, container.getContext(), realPosition);
        // Skips binding when there is no data, so data.get is never called on an empty list.
        if (!data.isEmpty()) {
            holder.onBind(container.getContext(), data.get(realPosition), realPosition, data.size());
        }
        // The lambda reads the listener field at click time, so a listener set after the page was
        // built still receives clicks.
        view.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(realPosition);
            }
        });
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // instantiateItem returns the view itself, so the object can be removed directly; this
        // matches the identity check in isViewFromObject.
        container.removeView((View) object);
    }
}
