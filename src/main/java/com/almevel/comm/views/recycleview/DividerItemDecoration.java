/*
 * A thin subclass of the AndroidX RecyclerView divider decoration whose setDivider hands a custom
 * drawable to setDrawable.
 */
package com.almevel.comm.views.recycleview;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * RecyclerView 分割线，orientation 取 LinearLayoutManager.HORIZONTAL(0) / VERTICAL(1)。
 */
public class DividerItemDecoration extends androidx.recyclerview.widget.DividerItemDecoration {

    public DividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }

    public void setDivider(Drawable drawable) {
        setDrawable(drawable);
    }
}
