/*
 * Labels each question-type choice with its type name; WrongFilterAdapter supplies the row layout
 * and marks the chosen row.
 */
package com.almevel.wrong.ui.adapter;

import android.content.Context;

import com.almevel.base.bean.WrongQuestionType;

import java.util.List;

/** The wrong-question filter's 题型 choices. */
public class QuestionTypeAdapter extends WrongFilterAdapter<WrongQuestionType> {

    public QuestionTypeAdapter(Context context, List<WrongQuestionType> list) {
        super(context, list);
    }

    @Override
    protected String textOf(WrongQuestionType item) {
        return item.getQuestionTypeName();
    }
}
