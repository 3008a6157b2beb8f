package com.almevel.student.task.consolidate.adapter;

import android.app.Activity;
import android.content.Context;
import android.widget.ExpandableListView;

import com.almevel.base.bean.ResQuestionListBeans;
import com.almevel.question.group.group.detail.QuestionGroupAdapter;

import java.util.List;

/**
 * The consolidation exercise before it is started: its questions by type, numbered over all
 * types, only shown (the bank's section list without its basket buttons). onDataChanged follows
 * notifyDataSetChanged.
 */
public abstract class PreviewExercisesAdapter extends QuestionGroupAdapter {

    public PreviewExercisesAdapter(Context context, ExpandableListView listView, List<ResQuestionListBeans> groups) {
        super((Activity) context, groups);
        setGrouping(true);
    }

    public abstract void onDataChanged();

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        onDataChanged();
    }
}
