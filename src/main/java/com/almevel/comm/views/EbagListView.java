/*
 * A ListView that measures itself tall enough to show every item, for use inside a scroll
 * container or a list row.
 */
package com.almevel.comm.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 不滚动的 ListView：高度按全部内容展开，放在 ScrollView 或列表项里使用。
 */
public class EbagListView extends ListView {

    public EbagListView(Context context) {
        super(context);
    }

    public EbagListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EbagListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The bound Integer.MAX_VALUE >> 2 fits the size bits of a MeasureSpec. Under AT_MOST,
        // ListView sums the heights of all items rather than fitting the parent.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
