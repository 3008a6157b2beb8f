// Stand-in for the zhaojin "myviews" view library (com.zhaojin.myviews), which is not served here.
package com.zhaojin.myviews;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** A SwipeRefreshLayout set up by init() and told of a pull through MyOnRefreshListener. */
public class MySwipeRefashLayout extends SwipeRefreshLayout {
    public interface MyOnRefreshListener {
        void onRefresh();
    }

    public MySwipeRefashLayout(Context context) {
        super(context);
    }

    public MySwipeRefashLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init() {
        setColorSchemeColors(Color.parseColor("#2196F3"), Color.parseColor("#4CAF50"), Color.parseColor("#FF9800"));
    }

    public void setListener(final MyOnRefreshListener listener) {
        setOnRefreshListener(listener::onRefresh);
    }
}
