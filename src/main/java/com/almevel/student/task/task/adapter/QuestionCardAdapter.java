/*
 * Builds an expandable answer card. The group headers come from titles and the children from
 * groups at the same index, so the two lists must line up position by position. Rows for the four
 * objective codes QT001 to QT004 are made fresh on every call. Subjective rows are created once
 * per question id and kept in a map. The map is what lets photo results (handleActivityResult) and
 * board pictures (updateAnswer) reach the right row later. Each row gets the current detailBean,
 * and setDetailBean rebinds every visible row.
 */
package com.almevel.student.task.task.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.almevel.base.bean.ResQuestionListBean;
import com.almevel.base.bean.StudentTaskDetailBean;
import com.almevel.student.task.databinding.TaskLayoutStudentTaskQustionAnswerCardChildBinding;
import com.almevel.student.task.view.StudentTaskQeustionCardObjectivView;
import com.almevel.student.task.view.StudentTaskQeustionCardSubjectiveView;
import com.almevel.student.task.view.StudentTaskQeustionCardView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The answer card of a timed task: one group a question type (its name), under it each question
 * in the answering row of its kind (choice, judge and blanks objective, the rest subjective).
 * A subjective question's write button opens the answer board (CardListener.onScrap(true)); the
 * picture the board or the camera gives back goes to that question's row.
 */
public class QuestionCardAdapter extends BaseExpandableListAdapter {

    private final Context context;
    private final List<List<ResQuestionListBean>> groups;
    private final List<ResQuestionListBean> titles;
    /**
     * Keyed by question id. A row only gets in here once getChildView has built it, so results for
     * a question never shown are dropped. Entries are never removed while the adapter lives.
     */
    private final Map<String, StudentTaskQeustionCardSubjectiveView> subjectiveRows = new HashMap<>();
    /**
     * Stays null until setDetailBean is called, and is handed to rows as it is.
     */
    private StudentTaskDetailBean detailBean;
    /**
     * Optional; it is null-checked at click time, so a listener set after rows were built is still
     * called.
     */
    private StudentTaskQeustionCardView.CardListener cardListener;

    public QuestionCardAdapter(Context context, List<List<ResQuestionListBean>> groups, List<ResQuestionListBean> titles) {
        this.context = context;
        this.groups = groups;
        this.titles = titles;
    }

    public void setDetailBean(StudentTaskDetailBean detailBean) {
        this.detailBean = detailBean;
        // Refreshes the list so every visible row is rebound with the new bean.
        notifyDataSetChanged();
    }

    public void setCardListener(StudentTaskQeustionCardView.CardListener cardListener) {
        this.cardListener = cardListener;
    }

    /**
     * A null or unknown filter type counts as subjective.
     */
    static boolean isObjective(ResQuestionListBean question) {
        String type = question.getFilterType();
        return "QT001".equals(type) || "QT002".equals(type) || "QT003".equals(type) || "QT004".equals(type);
    }

    /** A photo picked for a subjective question goes to its row. */
    public void handleActivityResult(int requestCode, int resultCode, Intent data, ResQuestionListBean bean) {
        // A null bean, or a question whose row was never built, is ignored.
        StudentTaskQeustionCardSubjectiveView row = bean == null ? null : subjectiveRows.get(bean.getQuestionId());
        if (row != null) {
            row.onActivityResult(requestCode, resultCode, data);
        }
    }

    /** The picture saved on the answer board (its path) becomes an answer of the question. */
    public void updateAnswer(String answer, ResQuestionListBean bean) {
        StudentTaskQeustionCardSubjectiveView row = bean == null ? null : subjectiveRows.get(bean.getQuestionId());
        // A null path is ignored, so no empty picture is added.
        if (row != null && answer != null) {
            row.addImagePath(answer);
        }
    }

    @Override
    public int getGroupCount() {
        // getChildrenCount indexes groups by the same position, so groups needs an entry for every
        // title.
        return titles.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return groups.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return titles.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are positions within their group only, so they repeat across groups;
        // hasStableIds is false.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        TaskLayoutStudentTaskQustionAnswerCardChildBinding title = convertView == null
                ? TaskLayoutStudentTaskQustionAnswerCardChildBinding.inflate(LayoutInflater.from(context), parent, false)
                : TaskLayoutStudentTaskQustionAnswerCardChildBinding.bind(convertView);
        title.modulClassTaskAnswerCardStemItemTv.setText(titles.get(groupPosition).getFilterTypeName());
        return title.getRoot();
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ResQuestionListBean question = groups.get(groupPosition).get(childPosition);
        // Rows keep what was typed or picked, so each question keeps its own row.
        if (isObjective(question)) {
            // convertView is never reused here, so each request builds a new objective row.
            StudentTaskQeustionCardObjectivView row = new StudentTaskQeustionCardObjectivView(context);
            row.setBean(question, detailBean);
            return row;
        }
        StudentTaskQeustionCardSubjectiveView row = subjectiveRows.get(question.getQuestionId());
        if (row == null) {
            row = new StudentTaskQeustionCardSubjectiveView(context);
            // The listener is attached only once, when the row is first created; the cached row
            // keeps it.
            row.setStudentTaskPracticeListener(() -> {
                if (cardListener != null) {
                    cardListener.onScrap(true);
                }
            });
            subjectiveRows.put(question.getQuestionId(), row);
        }
        // A cached row may still be attached where the list showed it before. A view can have only
        // one parent, so returning it while attached would make the list throw when it adds the
        // view again.
        if (row.getParent() instanceof ViewGroup) {
            ((ViewGroup) row.getParent()).removeView(row);
        }
        // The row is rebound on every call so it picks up the latest detailBean.
        row.setBean(question, detailBean);
        return row;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows are selectable, so taps on them reach the list's child click handling.
        return true;
    }
}
