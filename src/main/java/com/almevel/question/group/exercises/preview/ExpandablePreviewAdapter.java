/*
 * Shows the basket grouped by section, using QuestionRows for headers, rows and running numbers,
 * and changes the caller's list of sections in place. A move swaps two questions inside one
 * section and calls onItemAction. A removal takes the question out of the shared basket and out of
 * every section, drops sections that become empty, re-expands all sections and calls
 * onListChanged. Subclasses decide what those two callbacks do. The context must be an Activity,
 * because the last-question notice is shown on it.
 */
package com.almevel.question.group.exercises.preview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.almevel.base.bean.ResQuestionListBean;
import com.almevel.base.bean.ResQuestionListBeans;
import com.almevel.base.util.DialogUtil;
import com.almevel.base.util.ExercisesGroupingUtils;
import com.almevel.question.R;
import com.almevel.question.adapter.QuestionRows;

import java.util.Collections;
import java.util.List;

/**
 * The basket by section: each question with its score, "上移"/"下移" within its section and
 * "移除", which takes it out of the basket (a section left empty goes) and calls onListChanged.
 * When a pack is edited (from type 1) its last question cannot be removed.
 */
public abstract class ExpandablePreviewAdapter extends BaseExpandableListAdapter {

    private final Context context;
    private final ExpandableListView listView;
    private final List<ResQuestionListBeans> groups;
    /**
     * Must be set before a removal for the edit rule to apply; it stays 0 otherwise.
     */
    private int fromType;

    public ExpandablePreviewAdapter(Context context, ExpandableListView listView, List<ResQuestionListBeans> groups) {
        this.context = context;
        this.listView = listView;
        this.groups = groups;
    }

    public abstract void onListChanged();

    public abstract void onItemAction();

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A section with no list counts as empty rather than failing.
        List<ResQuestionListBean> items = groups.get(groupPosition).getmDatas();
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Assumes the section has a list, which holds for positions below getChildrenCount.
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
        // Ids are positions, which shift on every move and removal.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        return QuestionRows.header(context, convertView, parent, groupPosition, groups.get(groupPosition));
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        List<ResQuestionListBean> items = groups.get(groupPosition).getmDatas();
        ResQuestionListBean bean = items.get(childPosition);
        View view = QuestionRows.question(context, convertView, R.layout.question_item_preview_exercises_layout, bean,
                QuestionRows.number(groups, groupPosition, childPosition));
        ((TextView) view.findViewById(R.id.item_exercise_score_tv)).setText(QuestionRows.formatScore(bean.getScoreTotal()) + "分");
        // The listeners capture this bind's list and position. notifyDataSetChanged rebinds the
        // rows after each change, so the captured values are refreshed.
        view.findViewById(R.id.item_up_tv).setOnClickListener(v -> move(items, childPosition, -1));
        view.findViewById(R.id.item_down_tv).setOnClickListener(v -> move(items, childPosition, 1));
        view.findViewById(R.id.btn_consolidate_remove).setOnClickListener(v -> remove(bean));
        return view;
    }

    private void move(List<ResQuestionListBean> items, int position, int step) {
        int target = position + step;
        // Moving the first row up or the last row down does nothing, and a move never crosses into
        // another section.
        if (target < 0 || target >= items.size()) {
            return;
        }
        Collections.swap(items, position, target);
        notifyDataSetChanged();
        onItemAction();
    }

    private void remove(ResQuestionListBean bean) {
        ExercisesGroupingUtils basket = ExercisesGroupingUtils.getInstence();
        // When editing a pack, removal is refused while the basket's group count is 1. The notice
        // is shown and nothing changes.
        if (fromType == PreviewExercisesActivity.GROUP_EDIT_TYPE && basket.getBasketGroupCount() == 1) {
            DialogUtil.show("提示", "已到最后一题，不能删除", "确定", (android.app.Activity) context);
            return;
        }
        basket.removeFromBasket(bean);
        // Walks backwards so that removing an empty section does not shift sections still to
        // visit. For example, emptying section 1 of 3 leaves sections 0 and 2 as the new 0 and 1.
        // Sections whose list is null are kept.
        for (int i = groups.size() - 1; i >= 0; i--) {
            List<ResQuestionListBean> items = groups.get(i).getmDatas();
            if (items != null) {
                // Removes the first equal entry from each section, not only from the section the
                // row was in.
                items.remove(bean);
                if (items.isEmpty()) {
                    groups.remove(i);
                }
            }
        }
        notifyDataSetChanged();
        // All sections are expanded again, since their positions may have shifted after a section
        // was dropped.
        for (int i = 0; i < groups.size(); i++) {
            listView.expandGroup(i);
        }
        onListChanged();
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
