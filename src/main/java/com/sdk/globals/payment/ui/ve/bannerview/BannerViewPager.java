/*
 * Wraps a CatchViewPager and an indicator container in a RelativeLayout and drives them from
 * BannerOptions held by a BannerManager. setupViewPager builds a BannerPagerAdapter from the
 * creator, places an infinite-looping pager near the middle of its range, registers itself as the
 * page listener, applies scroll and page-style options and starts auto-play. Auto-play posts
 * loopRunnable on a Handler; each run advances one page and posts itself again, and the looping
 * flag in BannerOptions stops double posting. Touches pause the loop, and attach/detach start and
 * stop it. Page callbacks are mapped to real data positions with DisplayUtils.loopIndex before
 * being forwarded to the indicator and to an optional external listener.
 */
package com.sdk.globals.payment.ui.ve.bannerview;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.sdk.globals.payment.ui.ve.bannerview.adapter.BannerPagerAdapter;
import com.sdk.globals.payment.ui.ve.bannerview.indicator.IIndicator;
import com.sdk.globals.payment.ui.ve.bannerview.indicator.IndicatorView;
import com.sdk.globals.payment.ui.ve.bannerview.transform.ScaleInTransformer;
import com.sdk.globals.payment.ui.ve.bannerview.view.CatchViewPager;
import com.sdk.payment.R;

import java.util.List;

import app.center.sdk.core.widget.banner.base.holder.BannerViewHolder;
import app.center.sdk.core.widget.banner.base.holder.ViewHolderCreator;
import app.center.sdk.core.widget.banner.base.manager.BannerManager;
import app.center.sdk.core.widget.banner.base.manager.BannerOptions;
import app.ui.util.DisplayUtils;
import app.center.text.TextHelper;

public class BannerViewPager<T, VH extends BannerViewHolder>
        extends RelativeLayout
        implements ViewPager.OnPageChangeListener {

    public interface PageClickListener {

        void onPageClick(int position);
    }

    /**
     * Created in the constructor, so loop callbacks run on the looper of the thread that built the
     * view.
     */
    public Handler handler;
    public CatchViewPager viewPager;
    public RelativeLayout indicatorContainer;
    public ViewPager.OnPageChangeListener pageChangeListener;
    public PageClickListener pageClickListener;
    public IIndicator indicator;

    public ViewHolderCreator<VH> creator;
    public BannerManager config;
    public BannerPagerAdapter<T, VH> adapter;

    public int downX;
    public int downY;
    /**
     * Normally the real data index set by onPageSelected, though scrollToNextPage briefly stores
     * the raw pager index here.
     */
    public int currentItem;

    public boolean keepIndicator;

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        handler = new Handler();
        initConfig(context, attrs);
    }

    public final void initConfig(Context context, AttributeSet attrs) {
        config = new BannerManager();
        config.initAttrs(context, attrs);
        inflateLayout();
    }

    public final void inflateLayout() {
        inflate(getContext(), R.layout.bvp_layout, this);
        viewPager = findViewById(R.id.vp_main);
        indicatorContainer = findViewById(R.id.bvp_layout_indicator);
    }

    /**
     * Requires creator to be set first, otherwise it throws before touching the pager.
     */
    private void setupViewPager(List<T> data) {
        if (creator == null)
            throw new NullPointerException(TextHelper.getText(""));
        currentItem = 0;
        viewPager.setAdapter(createAdapter(data));
        if (data.size() > 1) {
            if (isInfiniteLoop()) {
                // start near the middle of the looping range, aligned to the first item
                viewPager.setCurrentItem(250 - 250 % data.size() + 1);
            }
        }
        // Removing first keeps repeated setup calls from registering this view twice.
        viewPager.removeOnPageChangeListener(this);
        viewPager.addOnPageChangeListener(this);
        BannerOptions options = config.getBannerOptions();
        viewPager.setScrollDuration(options.getScrollDuration());
        viewPager.setTouchScrollDisabled(options.isTouchScrollDisabled());
        viewPager.setFirstLayout(true);
        viewPager.setOffscreenPageLimit(config.getBannerOptions().getOffScreenPageLimit());
        updateIndicatorStyle();

        startLoop();
    }

    /**
     * The click callback looks the listener up at click time, so a listener set after setup is
     * still used.
     */
    public final PagerAdapter createAdapter(List<T> data) {
        adapter = new BannerPagerAdapter<>(data, creator);
        adapter.setCanLoop(isInfiniteLoop());
        adapter.setItemClickListener(new BannerPagerAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (getPageClickListener(BannerViewPager.this) != null) {
                    getPageClickListener(BannerViewPager.this).onPageClick(position);
                }
            }
        });
        return adapter;
    }

    /**
     * Clearing the flag lets a later startLoop post again.
     */
    public void stopLoop() {
        if (isLooping()) {
            handler.removeCallbacks(loopRunnable);
            setLooping(false);
        }
    }

    public Runnable loopRunnable = new Runnable() {
        @Override
        public void run() {
            runLoopStep(BannerViewPager.this);
        }
    };

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The flag is forced on so that stopLoop, which acts only while looping, always
                // removes a pending loop callback.
                setLooping(true);
                stopLoop();
                downX = (int) ev.getX();
                downY = (int) ev.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                int moveX = (int) ev.getX();
                int moveY = (int) ev.getY();
                int diffX = Math.abs(moveX - downX);
                int diffY = Math.abs(moveY - downY);
                // A mostly horizontal drag keeps the gesture for the pager. Without infinite
                // looping, a drag past the first or last page is handed to the parent instead.
                if (diffX > diffY) {
                    if (!isInfiniteLoop()) {
                        if (currentItem == 0 && moveX - downX > 0) {
                            getParent().requestDisallowInterceptTouchEvent(false);
                        } else if (currentItem == getList().size() - 1 && moveX - downX < 0) {
                            getParent().requestDisallowInterceptTouchEvent(false);
                        } else {
                            getParent().requestDisallowInterceptTouchEvent(true);
                        }
                    } else {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                } else if (diffX * 2 < diffY) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // The flag must be cleared first because startLoop does nothing while it is set.
                setLooping(false);
                startLoop();
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            case MotionEvent.ACTION_UP:
                setLooping(false);
                startLoop();
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            case MotionEvent.ACTION_OUTSIDE:
                // Resumes auto-play but, unlike UP and CANCEL, leaves the parent's interception
                // request unchanged.
                setLooping(false);
                startLoop();
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        startLoop();
    }

    @Override
    public void onDetachedFromWindow() {
        stopLoop();
        super.onDetachedFromWindow();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (indicator != null) {
            indicator.onPageScrollStateChanged(state);
        }
        if (pageChangeListener != null) {
            pageChangeListener.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Raw pager positions in a looping adapter run past the data size, so they are mapped back
        // before anyone sees them.
        int realPosition = DisplayUtils.loopIndex(isInfiniteLoop(), position, adapter.getListSize());
        if (adapter.getListSize() > 0) {
            if (pageChangeListener != null) {
                pageChangeListener.onPageScrolled(realPosition, positionOffset, positionOffsetPixels);
            }
            if (indicator != null) {
                indicator.onPageScrolled(realPosition, positionOffset, positionOffsetPixels);
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
        currentItem = DisplayUtils.loopIndex(isInfiniteLoop(), position, adapter.getListSize());
        // Position 0 in infinite-loop mode with data, or position 499 in any mode, triggers a jump
        // without animation to the same real item, placed through setCurrentItem.
        if (adapter.getListSize() > 0 && isInfiniteLoop() && position == 0 || position == 499) {
            setCurrentItem(currentItem, false);
        }
        if (pageChangeListener != null) {
            pageChangeListener.onPageSelected(currentItem);
        }
        if (indicator != null) {
            indicator.onPageSelected(currentItem);
        }
    }

    /**
     * Takes a real data index; in infinite-loop mode with more than one item it is shifted by the
     * same middle offset used at setup, e.g. 3 items and item 2 give pager index 252.
     */
    public void setCurrentItem(int item) {
        if (!isInfiniteLoop() || adapter.getListSize() <= 1) {
            viewPager.setCurrentItem(item);
        } else {
            viewPager.setCurrentItem(250 - 250 % adapter.getListSize() + 1 + item);
        }
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        if (!isInfiniteLoop() || adapter.getListSize() <= 1) {
            viewPager.setCurrentItem(item, smoothScroll);
        } else {
            viewPager.setCurrentItem(250 - 250 % adapter.getListSize() + 1 + item, smoothScroll);
        }
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setPageTransformer(@Nullable ViewPager.PageTransformer transformer) {
        viewPager.setPageTransformer(true, transformer);
    }

    @Deprecated
    public ViewPager getViewPager() {
        return viewPager;
    }

    public static void runLoopStep(BannerViewPager bannerViewPager) {
        bannerViewPager.scrollToNextPage();
    }

    public static PageClickListener getPageClickListener(BannerViewPager bannerViewPager) {
        return bannerViewPager.pageClickListener;
    }

    /**
     * Starts only when auto-play is enabled, no loop is already pending and the adapter has more
     * than one item; setting the flag prevents a second pending callback.
     */
    public void startLoop() {
        if (!isLooping() && isAutoLoop()) {
            if (adapter != null && adapter.getListSize() > 1) {
                handler.postDelayed(loopRunnable, getInterval());
                setLooping(true);
            }
        }
    }

    private void setLooping(boolean looping) {
        config.getBannerOptions().setLooping(looping);
    }

    public final boolean isAutoLoop() {
        return config.getBannerOptions().isAutoPlay();
    }

    public final boolean isInfiniteLoop() {
        return config.getBannerOptions().isCanLoop();
    }

    public final boolean isLooping() {
        return config.getBannerOptions().isLooping();
    }

    private int getInterval() {
        return config.getBannerOptions().getInterval();
    }

    /**
     * Posts itself again after each step, so the loop keeps going until stopLoop removes the
     * callback; with one item or none it stops.
     */
    public final void scrollToNextPage() {
        if (adapter.getListSize() > 1) {
            int nextItem = viewPager.getCurrentItem() + 1;
            currentItem = nextItem;
            viewPager.setCurrentItem(nextItem);
            handler.postDelayed(loopRunnable, getInterval());
        }
    }

    /**
     * Page styles 2, 4 and 8 set the overlap mode and scale, as shown; any other value leaves the
     * pager's layout and transformer unchanged.
     */
    public final void updateIndicatorStyle() {
        switch (config.getBannerOptions().getPageStyle()) {
            case 2:
                setPageStyle(false, 0.999f);
                break;
            case 4:
                setPageStyle(true, 0.85f);
                break;
            case 8:
                setPageStyle(false, 0.85f);
                break;
        }
    }

    /**
     * Child clipping is turned off so neighbouring pages can draw in the side margins. Each side
     * margin is page margin plus reveal width. Overlap mode uses a negative page margin so pages
     * overlap, and at least two offscreen pages stay inflated for the scale transformer.
     */
    public final void setPageStyle(boolean inOverlapStyle, float scale) {
        setClipChildren(false);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) viewPager.getLayoutParams();
        BannerOptions options = config.getBannerOptions();
        params.leftMargin = params.rightMargin = (options.getPageMargin() + options.getRevealWidth());
        viewPager.setOverlapStyle(inOverlapStyle);
        viewPager.setPageMargin(inOverlapStyle ? -options.getPageMargin() : options.getPageMargin());
        viewPager.setOffscreenPageLimit(Math.max(options.getOffScreenPageLimit(), 2));
        setPageTransformer(new ScaleInTransformer(scale));
    }

    public final void updateIndicatorMargin() {
        // Casting means every IIndicator given to this view must be a View already laid out in a
        // container with margin params.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) ((View) indicator).getLayoutParams();
        BannerOptions.IndicatorMargin margin = config.getBannerOptions().getIndicatorMargin();
        if (margin != null) {
            params.setMargins(margin.getLeft(), margin.getTop(), margin.getRight(), margin.getBottom());
            return;
        }
        // Without configured margins, 10 dp is used on all four sides.
        int defaultMargin = DisplayUtils.dp2px(10f);
        params.setMargins(defaultMargin, defaultMargin, defaultMargin, defaultMargin);
    }

    public final void updateIndicatorGravity() {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) ((View) indicator).getLayoutParams();
        int gravity = config.getBannerOptions().getIndicatorGravity();
        // Gravity 0 centres the indicator, 2 aligns it left and 4 aligns it right; any other value
        // adds no rule.
        switch (gravity) {
            case 0:
                lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
                break;
            case 2:
                lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                break;
            case 4:
                lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                break;
        }
    }

    /**
     * With keepIndicator set, an existing indicator is reused instead of replaced by a new
     * IndicatorView. Options are reset first, then the page count is set to the data size before
     * the indicator is told to redraw.
     */
    private void setIndicatorValues(List<T> data) {
        BannerOptions options = config.getBannerOptions();
        options.resetIndicatorOptions();
        if (keepIndicator && indicator != null) {
            setIndicator(indicator);
        } else {
            setIndicator(new IndicatorView(getContext()));
        }
        indicator.setIndicatorOptions(options.getIndicatorOptions());
        options.getIndicatorOptions().setPageSize(data.size());
        indicator.notifyDataChanged();
    }

    public final void setIndicator(IIndicator indicator) {
        // Visibility is applied on every call, even when the indicator is already attached.
        indicatorContainer.setVisibility(config.getBannerOptions().getIndicatorVisibility());
        this.indicator = indicator;
        // Only an indicator with no parent is added, so setting the same attached indicator again
        // keeps its margins and gravity.
        if (((View) this.indicator).getParent() == null) {
            indicatorContainer.removeAllViews();
            indicatorContainer.addView((View) this.indicator);
            updateIndicatorMargin();
            updateIndicatorGravity();
        }
    }

    /**
     * Reads through the adapter, so it is only usable after an adapter has been created.
     */
    public List<T> getList() {
        return adapter.getData();
    }
}
