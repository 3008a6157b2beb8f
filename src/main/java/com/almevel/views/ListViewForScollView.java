package com.almevel.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * A ListView inside a ScrollView: it measures all its rows, so the outer view scrolls them.
 */
public class ListViewForScollView extends ListView {

    public ListViewForScollView(Context context) {
        super(context);
    }

    public ListViewForScollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListViewForScollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
