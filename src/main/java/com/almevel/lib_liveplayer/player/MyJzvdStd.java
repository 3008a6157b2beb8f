package com.almevel.lib_liveplayer.player;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

/**
 * The JiaoZi standard player as the live module's players extend it; CustomJiaoziPlayer builds on
 * its controls, timers and dialogs.
 */
public class MyJzvdStd extends JzvdStd {

    public MyJzvdStd(Context context) {
        super(context);
    }

    public MyJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
