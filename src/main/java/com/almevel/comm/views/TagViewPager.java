/*
 * A FrameLayout that stacks an inner ViewPager under a centered row of page dots pinned to the
 * bottom. Pages are built on demand by the OnGetView callback through the inner TagAdapter, which
 * reads the shared count field. setAdapter and setPageCount set that count, and buildTags then
 * recreates one dot per page. The page-change listener repaints the dots and notifies
 * OnSelectedListener. Optional auto-advance posts nextRunnable on a main-thread Handler and pauses
 * while a finger is down or the view is detached. Dots appear only after setTagStyle or initTags
 * supplies a selected drawable.
 */
package com.almevel.comm.views;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * 带页码圆点的翻页控件：页面由 {@link OnGetView} 按位置创建，底部一排圆点标出当前页，
 * 可以定时自动翻到下一页（最后一页之后回到第一页）。
 */
public class TagViewPager extends FrameLayout {

    /** 按位置创建页面。 */
    public interface OnGetView {
        View getView(ViewGroup container, int position);
    }

    /** 当前页变化。 */
    public interface OnSelectedListener {
        void onSelected(int position);
    }

    /** 页面被移出时由调用方处理（不设置时直接从容器移除）。 */
    public interface OnDestroyItem {
        void destroyItem(ViewGroup container, int position);
    }

    /** 内部的 ViewPager。 */
    public final ViewPager pager;
    private final LinearLayout tagLayout;
    /**
     * Bound to the main looper, so the auto-advance runnable always touches the pager on the UI
     * thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private OnGetView onGetView;
    private OnSelectedListener onSelectedListener;
    private OnDestroyItem onDestroyItem;
    private int count;
    /**
     * Set by the adapter whenever ViewPager picks its primary page, and null until that first
     * happens.
     */
    private View primaryItem;

    private int selectedRes;
    private int normalRes;
    /**
     * These defaults hide the dots for fewer than 2 pages and set no upper limit.
     */
    private int minTagCount = 2;
    private int maxTagCount = Integer.MAX_VALUE;
    private int tagSpacingPx;

    private boolean autoNext;
    private int autoNextInterval;

    private final Runnable nextRunnable = new Runnable() {
        @Override
        public void run() {
            if (autoNext) {
                if (count > 1) {
                    // The modulo wraps the last page to the first: with count 4, page 3 goes to
                    // (3+1)%4 = 0. The jump back to page 0 is not animated, so the pager does not
                    // scroll back across every page.
                    int next = (pager.getCurrentItem() + 1) % count;
                    pager.setCurrentItem(next, next != 0);
                }
                // Reposts itself each interval while autoNext stays true. With one page it keeps
                // waiting without moving.
                handler.postDelayed(this, autoNextInterval);
            }
        }
    };

    public TagViewPager(Context context) {
        this(context, null);
    }

    public TagViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = createViewPager(context);
        // A generated id lets the pager's saved state be matched to it when the view hierarchy is
        // restored.
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        tagLayout = new LinearLayout(context);
        tagLayout.setOrientation(LinearLayout.HORIZONTAL);
        tagLayout.setGravity(Gravity.CENTER);
        LayoutParams tagParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // Added after the pager, so the dots draw on top of the pages.
        addView(tagLayout, tagParams);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateTags(position);
                if (onSelectedListener != null) {
                    onSelectedListener.onSelected(position);
                }
            }
        });
    }

    /** 子类可换成别的 ViewPager（例如能缩放图片的）。 */
    protected ViewPager createViewPager(Context context) {
        return new ViewPager(context);
    }

    /**
     * 圆点样式。
     *
     * @param selectedRes     当前页圆点
     * @param normalRes       其它页圆点
     * @param bottomMarginDp  圆点行离底部的距离
     * @param spacingDp       圆点之间的间距
     * @param minTagCount     页数少于它时不显示圆点
     * @param maxTagCount     页数多于它时不显示圆点
     */
    public void setTagStyle(int selectedRes, int normalRes, int bottomMarginDp, int spacingDp,
                            int minTagCount, int maxTagCount) {
        this.selectedRes = selectedRes;
        this.normalRes = normalRes;
        this.minTagCount = minTagCount;
        this.maxTagCount = maxTagCount;
        float density = getResources().getDisplayMetrics().density;
        // Converts dp to px with rounding. For example, 6 dp at density 2.75 is 16.5, plus 0.5
        // gives 17.
        this.tagSpacingPx = (int) (spacingDp * density + 0.5f);
        // The cast holds because the dot row was added to this FrameLayout with
        // FrameLayout.LayoutParams.
        LayoutParams lp = (LayoutParams) tagLayout.getLayoutParams();
        lp.bottomMargin = (int) (bottomMarginDp * density + 0.5f);
        tagLayout.setLayoutParams(lp);
        // Rebuilds the dots so the new spacing and limits apply to the current page count.
        buildTags();
    }

    /**
     * Same as setTagStyle under another name.
     */
    public void initTags(int selectedRes, int normalRes, int bottomMarginDp, int spacingDp,
                         int minTagCount, int maxTagCount) {
        setTagStyle(selectedRes, normalRes, bottomMarginDp, spacingDp, minTagCount, maxTagCount);
    }

    /** 自动翻页开关和间隔（毫秒）。 */
    public void setAutoNext(boolean autoNext, int intervalMillis) {
        // A zero or negative interval leaves auto-advance off.
        this.autoNext = autoNext && intervalMillis > 0;
        this.autoNextInterval = intervalMillis;
        // Any pending post is removed first, so repeated calls leave only one runnable advancing
        // the pager.
        handler.removeCallbacks(nextRunnable);
        if (this.autoNext) {
            handler.postDelayed(nextRunnable, intervalMillis);
        }
    }

    public void setOnGetView(OnGetView onGetView) {
        this.onGetView = onGetView;
    }

    public void setOnDestroyItem(OnDestroyItem onDestroyItem) {
        this.onDestroyItem = onDestroyItem;
    }

    /**
     * Same effect as setOnSelectedListener.
     */
    public void setOnSelectedListoner(OnSelectedListener listener) {
        this.onSelectedListener = listener;
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        this.onSelectedListener = listener;
    }

    /** 设置页数并显示 position 页。 */
    public void setAdapter(int count, int position) {
        this.count = count;
        // A new adapter each time makes ViewPager drop all current pages and build them again.
        pager.setAdapter(new TagAdapter());
        buildTags();
        if (count > 0) {
            // Clamps the start page. With count 5, position 9 becomes 4 and -3 becomes 0.
            int start = Math.max(0, Math.min(position, count - 1));
            pager.setCurrentItem(start, false);
            // Marks the dots directly, so they are right even when the start page is already the
            // current one and no selection event fires.
            updateTags(start);
        }
    }

    public void setAdapter(int count) {
        setAdapter(count, 0);
    }

    public int getCurrentItem() {
        return pager.getCurrentItem();
    }

    public void setCurrentItem(int item) {
        pager.setCurrentItem(item);
    }

    public void setCurrentItem(int item, boolean smooth) {
        pager.setCurrentItem(item, smooth);
    }

    public int getCount() {
        return count;
    }

    /** 页数变化（增删页面）后刷新，当前页尽量不变。 */
    public void setPageCount(int count) {
        this.count = count;
        if (pager.getAdapter() != null) {
            // Because getItemPosition returns POSITION_NONE, this makes ViewPager recreate every
            // live page, which picks up new content as well as the new count.
            pager.getAdapter().notifyDataSetChanged();
        }
        buildTags();
    }

    /** 当前显示的页面。 */
    public View getPrimaryItem() {
        return primaryItem;
    }

    public ViewPager getViewPager() {
        return pager;
    }

    private void buildTags() {
        tagLayout.removeAllViews();
        // The dots are hidden when no selected drawable is set (resource 0) or the count falls
        // outside the min–max range. With min 2, for example, a single page gets no dot.
        if (selectedRes == 0 || count < minTagCount || count > maxTagCount) {
            tagLayout.setVisibility(GONE);
            return;
        }
        tagLayout.setVisibility(VISIBLE);
        for (int i = 0; i < count; i++) {
            ImageView tag = new ImageView(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Half the spacing on each side puts the full spacing between neighbours. For example,
            // 8 px gives 4 + 4.
            lp.leftMargin = tagSpacingPx / 2;
            lp.rightMargin = tagSpacingPx / 2;
            tagLayout.addView(tag, lp);
        }
        // Marks the pager's current page right away instead of waiting for a page change.
        updateTags(pager.getCurrentItem());
    }

    private void updateTags(int position) {
        // Loops only over the dots that exist, so when the row is hidden there are no children and
        // nothing happens.
        for (int i = 0; i < tagLayout.getChildCount(); i++) {
            ((ImageView) tagLayout.getChildAt(i)).setImageResource(i == position ? selectedRes : normalRes);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 手指按住时暂停自动翻页，松开后重新计时。
        if (autoNext) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                handler.removeCallbacks(nextRunnable);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                // Removing before reposting keeps one pending runnable, so a full interval starts
                // again from the release.
                handler.removeCallbacks(nextRunnable);
                handler.postDelayed(nextRunnable, autoNextInterval);
            }
        }
        // Events pass through unchanged; this code only watches them.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts the timer after reattachment, since onDetachedFromWindow cancels it.
        if (autoNext) {
            handler.removeCallbacks(nextRunnable);
            handler.postDelayed(nextRunnable, autoNextInterval);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels the pending post so the handler stops advancing a view that is off screen.
        handler.removeCallbacks(nextRunnable);
        super.onDetachedFromWindow();
    }

    private class TagAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return count;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Without OnGetView, each page is a blank View.
            View view = onGetView != null ? onGetView.getView(container, position) : new View(getContext());
            // Adds the view only if the callback has not already attached it, because adding a
            // view that already has a parent throws.
            if (view.getParent() == null) {
                container.addView(view);
            }
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The caller's hook runs while the page is still in the container. The page is removed
            // afterwards either way.
            if (onDestroyItem != null) {
                onDestroyItem.destroyItem(container, position);
            }
            container.removeView((View) object);
        }

        @Override
        public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            primaryItem = (View) object;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Every page counts as changed, so notifyDataSetChanged rebuilds all live pages.
            return POSITION_NONE;
        }
    }
}
