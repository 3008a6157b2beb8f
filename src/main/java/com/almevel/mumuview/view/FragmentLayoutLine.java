/*
 * Adds no behaviour of its own and only forwards both view constructors to MyFragmentLayout_line.
 */
package com.almevel.mumuview.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 标签 + 页面，做法见 {@link MyFragmentLayout_line}。
 */
public class FragmentLayoutLine extends MyFragmentLayout_line {

    public FragmentLayoutLine(Context context) {
        super(context);
    }

    public FragmentLayoutLine(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
