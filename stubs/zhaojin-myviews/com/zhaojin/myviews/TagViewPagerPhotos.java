// Stand-in for the zhaojin "myviews" view library (com.zhaojin.myviews), which is not served here.
package com.zhaojin.myviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * TagViewPager for zoomable photos: a pinch inside a page can hand the pager pointer events it
 * cannot place, which the plain ViewPager answers with an exception; this pager ignores them.
 */
public class TagViewPagerPhotos extends TagViewPager {
    public TagViewPagerPhotos(Context context) {
        super(context);
    }

    public TagViewPagerPhotos(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ViewPager createPager(Context context) {
        return new ViewPager(context) {
            @Override
            public boolean onInterceptTouchEvent(MotionEvent ev) {
                try {
                    return super.onInterceptTouchEvent(ev);
                } catch (IllegalArgumentException e) {
                    return false;
                }
            }

            @Override
            public boolean onTouchEvent(MotionEvent ev) {
                try {
                    return super.onTouchEvent(ev);
                } catch (IllegalArgumentException e) {
                    return false;
                }
            }
        };
    }
}
