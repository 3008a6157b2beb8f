package com.almevel.main.homepage.teacher.adapter;

import android.content.Context;

/**
 * The question-basket tools on the teacher home page. The order is the one the page's click
 * handler reads: positions 0 to 3.
 */
public class BasketGridAdapter extends HomeGridAdapter {

    private static final String[] NAMES = {"当堂理答", "布置作业", "组卷", "新建习题卡"};

    public BasketGridAdapter(Context context) {
        super(context, NAMES);
    }
}
