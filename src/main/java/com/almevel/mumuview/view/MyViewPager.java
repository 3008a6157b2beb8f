/*
 * A ViewPager whose interception always returns false, so it never takes a gesture away from a
 * child view.
 */
package com.almevel.mumuview.view;

import android.content.Context;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class MyViewPager extends ViewPager {

    public MyViewPager(Context context) {
        super(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;// 返回false将事件传递到子视图处理
    }
}
