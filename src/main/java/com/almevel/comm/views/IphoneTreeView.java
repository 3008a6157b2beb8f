/*
 * An ExpandableListView that draws a pinned copy of the current group's row over the top of the
 * list. The view registers itself as its own scroll listener and forwards the events to any
 * listener the caller sets. On each scroll and layout, updateHeader finds the group of the first
 * visible row and refills the header through the adapter's getGroupView when the group changes. It
 * also shifts the header up as the next group's row reaches the top. dispatchDraw then paints the
 * header after the normal rows. Nothing is pinned until setHeaderView supplies a view.
 */
package com.almevel.comm.views;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

/**
 * 分组标题吸顶的 ExpandableListView：列表滚动时，当前分组的标题固定在顶部，
 * 下一个分组的标题到达时把它顶上去。吸顶标题用 setHeaderView 给出，
 * 每次换组时由适配器的 getGroupView 重新填充。
 */
public class IphoneTreeView extends ExpandableListView implements AbsListView.OnScrollListener {

    private View headerView;
    private boolean headerVisible;
    private int headerWidth;
    private int headerHeight;
    /**
     * Group the header was last filled for. The value -1 forces a refill, which is why
     * setHeaderView resets it when the view is replaced.
     */
    private int headerGroup = -1;
    /**
     * The caller's listener. The list's real listener slot always holds this view.
     */
    private OnScrollListener outerScrollListener;

    public IphoneTreeView(Context context) {
        super(context);
        // Calls super because the override below only stores the caller's listener.
        super.setOnScrollListener(this);
    }

    public IphoneTreeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnScrollListener(this);
    }

    public IphoneTreeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        super.setOnScrollListener(this);
    }

    public void setHeaderView(View view) {
        headerView = view;
        if (view != null) {
            setFadingEdgeLength(0);
        }
        headerGroup = -1;
        requestLayout();
    }

    @Override
    public void setOnScrollListener(OnScrollListener listener) {
        outerScrollListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (headerView != null) {
            // The header is not a child of the list, so it has to be measured and laid out here by
            // hand.
            measureChild(headerView, widthMeasureSpec, heightMeasureSpec);
            headerWidth = headerView.getMeasuredWidth();
            headerHeight = headerView.getMeasuredHeight();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (headerView != null) {
            headerView.layout(0, 0, headerWidth, headerHeight);
            updateHeader();
        }
    }

    /** 根据第一个可见项决定吸顶标题显示哪一组、偏移多少。 */
    private void updateHeader() {
        ExpandableListAdapter adapter = getExpandableListAdapter();
        if (headerView == null || adapter == null || getChildCount() == 0) {
            headerVisible = false;
            return;
        }
        // Turns the flat position of the top row into a packed group and child value. A child row
        // of group 2 still yields group 2.
        long packed = getExpandableListPosition(getFirstVisiblePosition());
        int group = getPackedPositionGroup(packed);
        // Hides the header when the group is collapsed or the lookup gives a group outside the
        // adapter's range.
        if (group < 0 || group >= adapter.getGroupCount() || !isGroupExpanded(group)) {
            headerVisible = false;
            return;
        }
        if (group != headerGroup) {
            // Rebinds only when the group changes, not on every scroll frame. The header is passed
            // as convertView and the returned view is not used, so the adapter has to fill the
            // passed view in place.
            adapter.getGroupView(group, true, headerView, this);
            // Width is held to the header's measured width while height is left free, so a taller
            // group row is not clipped.
            headerView.measure(MeasureSpec.makeMeasureSpec(headerWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            headerHeight = headerView.getMeasuredHeight();
            headerView.layout(0, 0, headerWidth, headerHeight);
            headerGroup = group;
        }
        headerView.setAlpha(1f);
        int y = 0;
        // Example: with header height 60 and the next group's row top at 45, y becomes -15 and the
        // header slides 15 px up. If that row is off screen or its top is 60 or more, y stays 0.
        int nextGroupPos = getFlatListPosition(getPackedPositionForGroup(group + 1));
        int nextIndex = nextGroupPos - getFirstVisiblePosition();
        // The range checks skip the push when there is no next group or its row is not among the
        // visible children.
        if (group + 1 < adapter.getGroupCount() && nextIndex >= 0 && nextIndex < getChildCount()) {
            int nextTop = getChildAt(nextIndex).getTop();
            if (nextTop < headerHeight) {
                y = nextTop - headerHeight;
            }
        }
        headerView.layout(0, y, headerWidth, headerHeight + y);
        headerVisible = true;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (headerVisible && headerView != null) {
            // The header is drawn after the children so it sits above the rows.
            drawChild(canvas, headerView, getDrawingTime());
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (outerScrollListener != null) {
            outerScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The header only changes its own layout, so invalidate is needed to repaint it while
        // scrolling.
        updateHeader();
        invalidate();
        if (outerScrollListener != null) {
            outerScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }
}
