package com.almevel.question.adapter;

import android.content.Context;

import com.almevel.base.bean.GradeBook;

import java.util.List;

/** The books of the chosen edition. */
public class BookAdapter extends TextItemAdapter<GradeBook> {

    public BookAdapter(Context context, List<GradeBook> list) {
        super(context, list);
    }

    @Override
    protected String textOf(GradeBook item) {
        return item.getBookName();
    }
}
