/*
 * Labels each term choice by joining the year and period descriptions with no separator between
 * them.
 */
package com.almevel.wrong.ui.adapter;

import android.content.Context;

import com.almevel.base.bean.WrongStudyDate;

import java.util.List;

/** The wrong-question filter's 学年学期 choices. */
public class StudyDateAdapter extends WrongFilterAdapter<WrongStudyDate> {

    public StudyDateAdapter(Context context, List<WrongStudyDate> list) {
        super(context, list);
    }

    @Override
    protected String textOf(WrongStudyDate item) {
        return item.getStudyYearDesc() + item.getStudyPeriodDesc();
    }
}
