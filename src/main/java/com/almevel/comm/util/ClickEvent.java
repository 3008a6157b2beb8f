/*
 * Immutable record of one click: the clicked View and the time value given at creation.
 */
package com.almevel.comm.util;

import android.view.View;

/**
 * 一次通过防抖的点击：被点的 View 和点击时刻。
 */
public class ClickEvent {

    private final View view;
    private final long time;

    public ClickEvent(View view, long time) {
        this.view = view;
        this.time = time;
    }

    public View getView() {
        return view;
    }

    public long getTime() {
        return time;
    }
}
