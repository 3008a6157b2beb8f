package com.almevel.main.homepage.teacher.adapter;

import android.content.Context;

/**
 * The task tools on the teacher home page. The order is the one the page's click handler reads:
 * positions 0 to 6.
 */
public class TaskGridAdapter extends HomeGridAdapter {

    private static final String[] NAMES = {"闯关任务", "新建任务", "答题卡任务", "游戏任务", "错题本", "学情分析", "开放任务"};

    public TaskGridAdapter(Context context) {
        super(context, NAMES);
    }
}
