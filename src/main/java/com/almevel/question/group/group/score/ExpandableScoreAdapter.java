/*
 * Copies the basket at construction by cloning each section and each of its questions, so score
 * edits stay on the copy, and a later change to the basket is not seen by an existing adapter.
 * Each row shows a question number from QuestionRows and the formatted score. The plus and minus
 * buttons go through change, which clamps the score, marks the adapter changed and posts the
 * event. The screen reads getGroupList to save the edited scores and isChanged to learn whether
 * any score moved.
 */
package com.almevel.question.group.group.score;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.almevel.base.bean.ResQuestionListBean;
import com.almevel.base.bean.ResQuestionListBeans;
import com.almevel.base.event.ChangeTotleScoreEvent;
import com.almevel.base.util.ExercisesGroupingUtils;
import com.almevel.question.R;
import com.almevel.question.adapter.QuestionRows;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The basket's scores by section, on a copy of the basket: "+"/"-" change a question's score by
 * one (not below 0), which tells ChangeTotleScoreEvent. Nothing reaches the basket until the
 * screen saves the copy's scores; isChanged tells whether any score moved.
 */
public class ExpandableScoreAdapter extends BaseExpandableListAdapter {

    private final Context context;
    private final List<ResQuestionListBeans> groups = new ArrayList<>();
    private boolean changed;

    public ExpandableScoreAdapter(Context context) {
        this.context = context;
        for (ResQuestionListBeans basketGroup : ExercisesGroupingUtils.getInstence().getBasketList()) {
            ResQuestionListBeans group = (ResQuestionListBeans) basketGroup.clone();
            List<ResQuestionListBean> items = new ArrayList<>();
            // A section whose questions are null gets an empty list, so getChildrenCount never
            // meets null.
            if (basketGroup.getmDatas() != null) {
                for (ResQuestionListBean bean : basketGroup.getmDatas()) {
                    items.add((ResQuestionListBean) bean.clone());
                }
            }
            group.setmDatas(items);
            groups.add(group);
        }
    }

    /**
     * Returns the live copy, not a new list, so the caller sees every score change.
     */
    public List<ResQuestionListBeans> getGroupList() {
        return groups;
    }

    public boolean isChanged() {
        return changed;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return groups.get(groupPosition).getmDatas().size();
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
        return QuestionRows.header(context, convertView, parent, groupPosition, groups.get(groupPosition));
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.question_item_braket_score_smaller_layout, null);
        }
        ResQuestionListBean bean = groups.get(groupPosition).getmDatas().get(childPosition);
        ((TextView) convertView.findViewById(R.id.score_set_smaller_single_tv)).setText(String.format(Locale.getDefault(),
                "第%d题", QuestionRows.number(groups, groupPosition, childPosition)));
        EditText score = convertView.findViewById(R.id.score_set_smaller_score_tv);
        // The text is set again on every bind, so a recycled row shows the current question's
        // score.
        score.setText(QuestionRows.formatScore(bean.getScoreTotal()));
        Button plus = convertView.findViewById(R.id.score_set_smaller_jia_btn);
        Button minus = convertView.findViewById(R.id.score_set_smaller_jian_btn);
        plus.setText("+");
        minus.setText("-");
        // Listeners are replaced on each bind, so a recycled row changes its current question.
        plus.setOnClickListener(v -> change(bean, 1));
        minus.setOnClickListener(v -> change(bean, -1));
        return convertView;
    }

    private void change(ResQuestionListBean bean, int step) {
        // Clamps at 0 with no upper limit. Score 2 with -1 gives 1, 0.5 with -1 gives 0, and 0
        // with -1 stays 0.
        float score = Math.max(0, bean.getScoreTotal() + step);
        // An unchanged score, as at 0 with minus, neither marks the adapter changed nor posts the
        // event. Once set, changed is never reset.
        if (score != bean.getScoreTotal()) {
            bean.setScoreTotal(score);
            changed = true;
            EventBus.getDefault().post(new ChangeTotleScoreEvent());
        }
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Rows are not selectable, so only their buttons respond.
        return false;
    }
}
