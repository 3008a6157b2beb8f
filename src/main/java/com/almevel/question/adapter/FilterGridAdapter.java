package com.almevel.question.adapter;

import android.content.Context;

import com.almevel.base.bean.QuestionFilterBean;

import java.util.List;

/** A filter's choices (grade, year, scope, difficulty, type) in a grid, one marked as chosen. */
public class FilterGridAdapter extends TextItemAdapter<QuestionFilterBean> {

    public FilterGridAdapter(Context context, List<QuestionFilterBean> list) {
        super(context, list);
    }

    @Override
    protected String textOf(QuestionFilterBean item) {
        return item.getName();
    }
}
