package com.almevel.mumuclass.lib_common.base;

import android.content.Context;
import android.view.View;

/**
 * One row of a SuperBaseAdapter: builds its view once (initHolderView) and fills it for each item
 * (refreshHolderView). The view carries the holder as its tag, so a recycled row reuses it.
 */
public abstract class BaseHolder {

    protected Context context;
    private final View rootView;

    protected BaseHolder(Context context) {
        this.context = context;
        rootView = initHolderView();
        rootView.setTag(this);
    }

    public View getRootView() {
        return rootView;
    }

    public abstract View initHolderView();

    public abstract void refreshHolderView(Object data, int position);
}
