/*
 * Measures with an AT_MOST height, so the grid wraps its rows, capped by maxHeight when that is
 * positive.
 */
package com.almevel.mumuview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 高度随内容展开的 GridView，但不超过 setMaxHeight 给出的高度（超过时自身滚动）。
 */
public class ConstraintHeightGridView extends GridView {

    private int maxHeight;

    public ConstraintHeightGridView(Context context) {
        super(context);
    }

    public ConstraintHeightGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size that fits in MeasureSpec's size bits, so with
        // no cap the grid measures all of its rows.
        int limit = maxHeight > 0 ? maxHeight : Integer.MAX_VALUE >> 2;
        // The parent's height spec is replaced entirely, so the cap also holds inside a scrolling
        // parent.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(limit, MeasureSpec.AT_MOST));
    }
}
