package com.almevel.student.task.consolidate.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.almevel.base.bean.ResQuestionListBeans;
import com.almevel.question.group.group.detail.QuestionGroupAdapter;
import com.almevel.student.task.databinding.TaskItemModuleGongguTitleLayoutBinding;

import java.util.List;
import java.util.Locale;

/**
 * The consolidation exercise before it is started: its questions by type, numbered over all
 * types, only shown (the bank's section list without its basket buttons), each type under the
 * header row the screen pins. onDataChanged follows notifyDataSetChanged.
 */
public abstract class PreviewExercisesAdapter extends QuestionGroupAdapter {

    public PreviewExercisesAdapter(Context context, ExpandableListView listView, List<ResQuestionListBeans> groups) {
        super((Activity) context, groups);
        setGrouping(true);
    }

    public abstract void onDataChanged();

    /** A type's header in the row the list pins above the questions (task_item_module_gonggu_title_layout). */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        TaskItemModuleGongguTitleLayoutBinding header = convertView == null
                ? TaskItemModuleGongguTitleLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)
                : TaskItemModuleGongguTitleLayoutBinding.bind(convertView);
        ResQuestionListBeans group = (ResQuestionListBeans) getGroup(groupPosition);
        header.groupName.setText(String.format(Locale.getDefault(), "%s（共%d题）", group.getTitle(), getChildrenCount(groupPosition)));
        return header.getRoot();
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        onDataChanged();
    }
}
