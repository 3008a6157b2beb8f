/*
 * Gives TagViewPager a ViewPager that catches IllegalArgumentException in its touch handling. A
 * bad pointer index during a pinch then cancels that one event instead of crashing.
 */
package com.almevel.mumuview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.almevel.comm.views.TagViewPager;

/**
 * 放可缩放图片（PhotoView）的带圆点翻页控件。双指缩放时 ViewPager 的触摸拦截可能因手指序号失效而抛出
 * IllegalArgumentException，这里吞掉该次拦截，避免崩溃。
 */
public class TagViewPagerPhotos extends TagViewPager {

    public TagViewPagerPhotos(Context context) {
        super(context);
    }

    public TagViewPagerPhotos(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ViewPager createViewPager(Context context) {
        // Returns the catching pager from the createViewPager override.
        return new PhotoViewPager(context);
    }

    static class PhotoViewPager extends ViewPager {
        PhotoViewPager(Context context) {
            super(context);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            try {
                return super.onInterceptTouchEvent(ev);
            } catch (IllegalArgumentException e) {
                // Returning false means the pager does not take over this gesture, so the child
                // keeps it.
                return false;
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            try {
                return super.onTouchEvent(ev);
            } catch (IllegalArgumentException e) {
                // Reports the event as unhandled.
                return false;
            }
        }
    }
}
