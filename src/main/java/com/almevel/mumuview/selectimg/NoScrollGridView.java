/*
 * GridView that reports its full content height, so all rows show when it sits inside a scrolling
 * parent.
 */
package com.almevel.mumuview.selectimg;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class NoScrollGridView extends GridView {
    public NoScrollGridView(Context context) {
        super(context);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec can hold beside its two mode
        // bits; AT_MOST lets the grid grow to fit every row.
        int expandSpec = MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
    public NoScrollGridView(Context context, AttributeSet attrs) {
        super(context,attrs);
    }
}
