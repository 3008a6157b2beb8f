/*
 * A ViewPager that ignores every touch, so pages change only when code calls setCurrentItem. Both
 * touch hooks return false, and the one-argument setCurrentItem always jumps without animation.
 */
package com.almevel.comm.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 不能用手势滑动的 ViewPager，只能通过 setCurrentItem 切页（主界面的底部标签用）。
 */
public class CustomNoTouchViewPager extends ViewPager {

    public CustomNoTouchViewPager(Context context) {
        super(context);
    }

    public CustomNoTouchViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false means the pager never takes a gesture away from its pages.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Not consuming any event lets touches fall through to the parent, so a drag never moves
        // between pages.
        return false;
    }

    /** 切页不做滑动动画。 */
    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item, false);
    }
}
