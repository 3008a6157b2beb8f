/*
 * Labels each source choice by its source name; layout and the chosen mark come from
 * WrongFilterAdapter.
 */
package com.almevel.wrong.ui.adapter;

import android.content.Context;

import com.almevel.base.bean.WrongSource;

import java.util.List;

/** The wrong-question filter's 错题来源 choices. */
public class SourceAdapter extends WrongFilterAdapter<WrongSource> {

    public SourceAdapter(Context context, List<WrongSource> list) {
        super(context, list);
    }

    @Override
    protected String textOf(WrongSource item) {
        return item.getSourceName();
    }
}
