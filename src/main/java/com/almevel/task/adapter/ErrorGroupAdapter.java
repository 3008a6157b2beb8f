/*
 * Binds an expandable list over ResQuestionListBeans, where each group's children are its
 * getmDatas list. That list is read again on every call, so counts and rows follow its current
 * contents. Group headers are plain TextViews built in code and titled with the child count. Child
 * rows use the binding layout with a number and the question content parsed as HTML.
 */
package com.almevel.task.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.almevel.base.bean.ResQuestionListBean;
import com.almevel.base.bean.ResQuestionListBeans;
import com.almevel.task.databinding.TaskItemTeacherErrorExercisesBinding;

import java.util.List;

/** A class's wrong questions: a group a question type (its title), a child a question with its number and text. */
public class ErrorGroupAdapter extends BaseExpandableListAdapter {

    private final Context context;
    private final List<ResQuestionListBeans> groups;

    public ErrorGroupAdapter(Context context, List<ResQuestionListBeans> groups) {
        this.context = context;
        this.groups = groups;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Also feeds the header: a group titled 单选 with 4 questions reads 单选（4道）.
        return groups.get(groupPosition).getmDatas().size();
    }

    @Override
    public ResQuestionListBeans getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public ResQuestionListBean getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).getmDatas().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Reuses convertView only when it is a TextView. Padding and size are set again on every
        // bind.
        TextView title = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        title.setPadding(32, 24, 32, 24);
        title.setTextSize(16);
        title.setText(String.format("%s（%d道）", groups.get(groupPosition).getTitle(), getChildrenCount(groupPosition)));
        return title;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        TaskItemTeacherErrorExercisesBinding row = convertView == null
                ? TaskItemTeacherErrorExercisesBinding.inflate(LayoutInflater.from(context), parent, false)
                : TaskItemTeacherErrorExercisesBinding.bind(convertView);
        ResQuestionListBean question = getChild(groupPosition, childPosition);
        // Numbering restarts at 1 in each group, counted from childPosition rather than from the
        // question's own number.
        row.exercisesNumber.setText(String.valueOf(childPosition + 1));
        // Null content is shown as an empty text. Html.fromHtml turns the markup into styled text.
        row.content.setText(Html.fromHtml(question.getContent() == null ? "" : question.getContent()));
        return row.getRoot();
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // True so that the list's child click listener receives taps on questions.
        return true;
    }
}
