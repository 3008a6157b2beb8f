/*
 * Adds nothing of its own: both constructors pass straight to MyFragmentLayout_line, which builds
 * the tabs, pager and indicator.
 */
package com.almevel.mumuview.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 标签 + 页面，做法见 {@link MyFragmentLayout_line}。
 */
public class MyFragmentLayout extends MyFragmentLayout_line {

    public MyFragmentLayout(Context context) {
        super(context);
    }

    public MyFragmentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
