/*
 * Shows an expandable list in which each group in groups is one question type. That group's single
 * child is a GridView whose CellAdapter lists children at the same index, so the two lists must
 * run in parallel. detailBean is shared by number() and every cell. It decides how questions are
 * numbered, whether cells show graded or answered state, and which position a tap posts. Each tap
 * posts a new CardItemClickEvent on the default EventBus.
 */
package com.almevel.student.task.task.detail.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.BaseExpandableListAdapter;

import com.almevel.base.bean.ResQuestionListBean;
import com.almevel.base.bean.StudentTaskDetailBean;
import com.almevel.base.event.CardItemClickEvent;
import com.almevel.base.util.AnswerStateHolder;
import com.almevel.student.task.R;
import com.almevel.student.task.databinding.TaskLayoutAnswerCardStemContentGridviewBinding;
import com.almevel.student.task.databinding.TaskLayoutAnswerCardStemContentGridviewItemBinding;
import com.almevel.student.task.databinding.TaskLayoutAnswerCardStemListItemBinding;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * The answer card of the task screen: a header a question type, under it a grid of the type's
 * questions by number. A cell shows whether the question is answered (or, once the task is
 * graded, right or wrong); tapping it posts CardItemClickEvent with the question's place in the
 * task, which opens that question.
 */
public class ResAnswerAdapter extends BaseExpandableListAdapter {

    private final Context context;
    /**
     * children.get(i) holds the questions of groups.get(i). getChild and getChildView index it by
     * groupPosition, so it needs at least as many entries as groups.
     */
    private final List<List<ResQuestionListBean>> children;
    private final List<ResQuestionListBean> groups;
    /**
     * Stays null until setDetailBean. number() and every cell read it again on each bind.
     */
    private StudentTaskDetailBean detailBean;

    public ResAnswerAdapter(Context context, List<List<ResQuestionListBean>> children, List<ResQuestionListBean> groups) {
        this.context = context;
        this.children = children;
        this.groups = groups;
    }

    public void setDetailBean(StudentTaskDetailBean detailBean) {
        this.detailBean = detailBean;
        // Redrawing makes the visible grids rebind with the new detail, so cells switch between
        // answered and graded labels.
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    /** One grid a type. */
    @Override
    public int getChildrenCount(int groupPosition) {
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Ignores childPosition and returns the whole question list of the group, matching the
        // one-grid-per-type layout.
        return children.get(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // childPosition is always 0 here, so every child id is 0.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        TaskLayoutAnswerCardStemListItemBinding header = convertView == null
                ? TaskLayoutAnswerCardStemListItemBinding.inflate(LayoutInflater.from(context), parent, false)
                : TaskLayoutAnswerCardStemListItemBinding.bind(convertView);
        header.itemTextView.setText(groups.get(groupPosition).getFilterTypeName());
        return header.getRoot();
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        TaskLayoutAnswerCardStemContentGridviewBinding grid = convertView == null
                ? TaskLayoutAnswerCardStemContentGridviewBinding.inflate(LayoutInflater.from(context), parent, false)
                : TaskLayoutAnswerCardStemContentGridviewBinding.bind(convertView);
        // Builds a new CellAdapter on every bind, even for a recycled grid, so the grid never
        // keeps another group's questions.
        grid.contentGridView.setAdapter(new CellAdapter(children.get(groupPosition)));
        return grid.getRoot();
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Taps are not handled by the list's child selection but by each cell's itemLayout
        // listener.
        return false;
    }

    /**
     * Prefers getNewQuestionNum when AnswerStateHolder.useNewQuestionNum(detailBean) holds and
     * that number is non-empty. Otherwise it uses getQuestionNum, and if that is empty too,
     * findQuestionIndex as text. For example, with newQuestionNum empty and questionNum "3", it
     * returns "3".
     */
    private String number(ResQuestionListBean question) {
        if (AnswerStateHolder.useNewQuestionNum(detailBean) && !TextUtils.isEmpty(question.getNewQuestionNum())) {
            return question.getNewQuestionNum();
        }
        return TextUtils.isEmpty(question.getQuestionNum())
                ? String.valueOf(AnswerStateHolder.findQuestionIndex(question, detailBean)) : question.getQuestionNum();
    }

    private class CellAdapter extends BaseAdapter {
        private final List<ResQuestionListBean> questions;

        CellAdapter(List<ResQuestionListBean> questions) {
            this.questions = questions;
        }

        @Override
        public int getCount() {
            return questions.size();
        }

        @Override
        public Object getItem(int position) {
            return questions.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TaskLayoutAnswerCardStemContentGridviewItemBinding cell = convertView == null
                    ? TaskLayoutAnswerCardStemContentGridviewItemBinding.inflate(LayoutInflater.from(context), parent, false)
                    : TaskLayoutAnswerCardStemContentGridviewItemBinding.bind(convertView);
            ResQuestionListBean question = questions.get(position);
            cell.numTextView.setText(number(question));
            int color;
            // The graded check comes first, so once graded every cell shows 对 or 错, whatever its
            // answered state.
            if (AnswerStateHolder.isGraded(detailBean)) {
                // Right only when scoreTotal is above 0 and the student scored at least the total.
                // A score of 4 of 5 shows 错, and a question with total 0 always shows 错.
                boolean right = question.getScoreTotal() > 0 && question.getStudentScore() >= question.getScoreTotal();
                cell.contentTextView.setText(right ? "对" : "错");
                color = right ? R.color.maincolor : R.color.modul_main_yellow;
            } else if (AnswerStateHolder.isDone(question)) {
                cell.contentTextView.setText("已答");
                color = R.color.maincolor;
            } else {
                cell.contentTextView.setText("未答");
                color = R.color.gray_99;
            }
            cell.contentTextView.setTextColor(context.getResources().getColor(color));
            cell.itemLayout.setOnClickListener(v -> {
                CardItemClickEvent event = new CardItemClickEvent();
                // Posts one less than findQuestionIndex, the same value number() falls back to
                // showing. A cell numbered 3 that way posts 2.
                event.setPosition(AnswerStateHolder.findQuestionIndex(question, detailBean) - 1);
                EventBus.getDefault().post(event);
            });
            return cell.getRoot();
        }
    }
}
