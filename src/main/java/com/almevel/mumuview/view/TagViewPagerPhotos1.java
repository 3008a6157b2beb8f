/*
 * Has only constructors; all behaviour, including the caught touch errors, comes from
 * TagViewPagerPhotos.
 */
package com.almevel.mumuview.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 微课编辑用的图片翻页控件，做法同 {@link TagViewPagerPhotos}。
 */
public class TagViewPagerPhotos1 extends TagViewPagerPhotos {

    public TagViewPagerPhotos1(Context context) {
        super(context);
    }

    public TagViewPagerPhotos1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
