/*
 * Adapts the section list to an expandable list. QuestionRows builds the section headers and
 * question rows, and each question row gets a join button tied to the shared basket singleton from
 * ExercisesGroupingUtils. Tapping the button toggles the question in the basket, redraws the list
 * and calls onCountChanged, which is empty here, so only an override reacts to it.
 */
package com.almevel.question.group.group.detail;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.Toast;

import com.almevel.base.bean.ResQuestionListBean;
import com.almevel.base.bean.ResQuestionListBeans;
import com.almevel.base.util.ExercisesGroupingUtils;
import com.almevel.question.R;
import com.almevel.question.adapter.QuestionRows;

import java.util.List;

/**
 * A pack's questions by section. Out of grouping mode each question has "选入"/"移除", which puts
 * it in the basket or takes it out, then onCountChanged.
 */
public class QuestionGroupAdapter extends BaseExpandableListAdapter {

    private final Activity activity;
    private final List<ResQuestionListBeans> groups;
    private boolean grouping;

    public QuestionGroupAdapter(Activity activity, List<ResQuestionListBeans> groups) {
        this.activity = activity;
        this.groups = groups;
    }

    /** The basket count changed. */
    public void onCountChanged() {
    }

    /** true: the pack is only shown, its questions cannot be put in the basket. */
    public void setGrouping(boolean grouping) {
        this.grouping = grouping;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<ResQuestionListBean> items = groups.get(groupPosition).getmDatas();
        // A section whose questions are null counts as empty.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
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
        return QuestionRows.header(activity, convertView, parent, groupPosition, groups.get(groupPosition));
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ResQuestionListBean bean = groups.get(groupPosition).getmDatas().get(childPosition);
        View view = QuestionRows.question(activity, convertView, bean, QuestionRows.number(groups, groupPosition, childPosition));
        Button join = view.findViewById(R.id.btn_consolidate_joined);
        // The button is hidden in grouping mode and for questions whose isCorrected is "1".
        join.setVisibility(grouping || "1".equals(bean.getIsCorrected()) ? View.GONE : View.VISIBLE);
        ExercisesGroupingUtils basket = ExercisesGroupingUtils.getInstence();
        // The label is read again from the basket on each bind, so once the list redraws it
        // follows changes made from other rows or screens.
        join.setText(basket.containsKey(bean) ? "移除" : "选入");
        join.setOnClickListener(v -> {
            if (basket.containsKey(bean)) {
                basket.removeFromBasket(bean);
            } else if (basket.getBasketCount() >= 100) {
                Toast.makeText(activity, "题包数量不能超过100", Toast.LENGTH_SHORT).show();
                return;
            } else {
                // Sets the question's score through the basket before adding it.
                basket.setItemScore(bean);
                basket.addToBasket(bean);
            }
            // Redraws every row so all labels read the basket again, then reports the new count.
            notifyDataSetChanged();
            onCountChanged();
        });
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
