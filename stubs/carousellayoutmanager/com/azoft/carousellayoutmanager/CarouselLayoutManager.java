// Stand-in for CarouselLayoutManager (com.azoft.carousellayoutmanager), which is not served here.
package com.azoft.carousellayoutmanager;

import android.graphics.PointF;
import android.view.View;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays the items out on one line with the current item in the middle, all of the first item's
 * size; the post-layout listener may transform each child by its distance from the centre.
 */
public class CarouselLayoutManager extends RecyclerView.LayoutManager
        implements RecyclerView.SmoothScroller.ScrollVectorProvider {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    /** Changes a child after layout; distance is its offset from the centre, in items. */
    public interface PostLayoutListener {
        void transformChild(View child, float itemPositionToCenterDiff, int orientation);
    }

    private final int orientation;
    private PostLayoutListener postLayoutListener;
    private int maxVisibleItems = 2;
    private int itemWidth, itemHeight;
    private int scrollOffset;

    public CarouselLayoutManager(int orientation) {
        this.orientation = orientation;
    }

    public void setPostLayoutListener(PostLayoutListener listener) {
        postLayoutListener = listener;
        requestLayout();
    }

    /** How many items are laid out on each side of the centre one. */
    public void setMaxVisibleItems(int count) {
        maxVisibleItems = count;
        requestLayout();
    }

    public int getOrientation() {
        return orientation;
    }

    /** The adapter position of the item nearest the centre. */
    public int getCenterItemPosition() {
        int size = itemSize();
        if (size == 0 || getItemCount() == 0) return 0;
        return Math.max(0, Math.min(getItemCount() - 1, Math.round(scrollOffset / (float) size)));
    }

    /** Pixels to scroll so that the item nearest the centre sits on it. */
    int offsetToCenter() {
        return getCenterItemPosition() * itemSize() - scrollOffset;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return orientation == HORIZONTAL && getChildCount() > 0;
    }

    @Override
    public boolean canScrollVertically() {
        return orientation == VERTICAL && getChildCount() > 0;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (state.getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            scrollOffset = 0;
            return;
        }
        if (itemWidth == 0) {
            View first = recycler.getViewForPosition(0);
            addView(first);
            measureChildWithMargins(first, 0, 0);
            itemWidth = getDecoratedMeasuredWidth(first);
            itemHeight = getDecoratedMeasuredHeight(first);
            removeAndRecycleView(first, recycler);
        }
        scrollOffset = Math.max(0, Math.min(scrollOffset, maxOffset()));
        fill(recycler);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dx, recycler);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dy, recycler);
    }

    @Override
    public void scrollToPosition(int position) {
        scrollOffset = position * itemSize();
        requestLayout();
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            public int calculateDxToMakeVisible(View view, int snapPreference) {
                return orientation == HORIZONTAL ? -(getPosition(view) * itemSize() - scrollOffset) : 0;
            }

            @Override
            public int calculateDyToMakeVisible(View view, int snapPreference) {
                return orientation == VERTICAL ? -(getPosition(view) * itemSize() - scrollOffset) : 0;
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        if (getChildCount() == 0) return null;
        float direction = Math.signum(targetPosition * itemSize() - scrollOffset);
        return orientation == HORIZONTAL ? new PointF(direction, 0) : new PointF(0, direction);
    }

    private int scrollBy(int delta, RecyclerView.Recycler recycler) {
        if (getChildCount() == 0 || delta == 0) return 0;
        int target = Math.max(0, Math.min(maxOffset(), scrollOffset + delta));
        int consumed = target - scrollOffset;
        scrollOffset = target;
        fill(recycler);
        return consumed;
    }

    private void fill(RecyclerView.Recycler recycler) {
        detachAndScrapAttachedViews(recycler);
        int size = itemSize();
        if (size == 0) return;
        int center = getCenterItemPosition();
        int centerX = getWidth() / 2;
        int centerY = getHeight() / 2;
        for (int position = center - maxVisibleItems; position <= center + maxVisibleItems; position++) {
            if (position < 0 || position >= getItemCount()) continue;
            View child = recycler.getViewForPosition(position);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            // Each step away from the centre moves an item by one full item size here, so items
            // never overlap; the library spaces items nonlinearly, so that items far from the
            // centre crowd together and overlap.
            int shift = position * size - scrollOffset;
            int left = centerX - itemWidth / 2 + (orientation == HORIZONTAL ? shift : 0);
            int top = centerY - itemHeight / 2 + (orientation == VERTICAL ? shift : 0);
            layoutDecoratedWithMargins(child, left, top, left + itemWidth, top + itemHeight);
            if (postLayoutListener != null) {
                postLayoutListener.transformChild(child, shift / (float) size, orientation);
            }
        }
        recycler.clear();
    }

    private int itemSize() {
        return orientation == HORIZONTAL ? itemWidth : itemHeight;
    }

    private int maxOffset() {
        return Math.max(0, (getItemCount() - 1) * itemSize());
    }
}
