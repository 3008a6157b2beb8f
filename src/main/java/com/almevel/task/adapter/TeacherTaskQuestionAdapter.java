/*
 * Lists a task's questions grouped by question type, each group with a grid of its questions
 * showing the question's number and correct rate as a ring. Tapping a question finds its place in
 * the full question list given through setResQuestionList, stores that list in
 * TeacherTaskDetailActivity.beans and opens TeacherTaskDetailByTaskExerciseActivity at that index.
 * Until setResQuestionList is called, taps do nothing and numbers fall back to positions within
 * the type.
 */
package com.almevel.task.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.almevel.base.bean.QuestionsBean;
import com.almevel.base.bean.ResQuestionListBean;
import com.almevel.base.util.PieChartUtil;
import com.almevel.task.databinding.TaskItemTeaLookExerciseBinding;
import com.almevel.task.databinding.TaskItemTeaLookGroupExerciseBinding;
import com.almevel.task.detail.TeacherTaskDetailActivity;
import com.almevel.task.detail.taskexercise.TeacherTaskDetailByTaskExerciseActivity;

import java.util.List;

/**
 * "按任务" questions: one row a question type with a grid of its questions, each with its correct
 * rate; a question opens the per-question analysis (every student's answer) at that question.
 */
public class TeacherTaskQuestionAdapter extends BaseAdapter {

    private final Activity activity;
    private final List<QuestionsBean> sections;
    /**
     * Null until setResQuestionList; open and indexOf both check for that.
     */
    private List<ResQuestionListBean> resQuestionList;

    public TeacherTaskQuestionAdapter(Activity activity, List<QuestionsBean> sections) {
        this.activity = activity;
        this.sections = sections;
    }

    /** The task's questions in order, as the analysis pages them. */
    public void setResQuestionList(List<ResQuestionListBean> resQuestionList) {
        this.resQuestionList = resQuestionList;
    }

    @Override
    public int getCount() {
        return sections == null ? 0 : sections.size();
    }

    @Override
    public QuestionsBean getItem(int position) {
        return sections.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TaskItemTeaLookGroupExerciseBinding binding = convertView == null
                ? TaskItemTeaLookGroupExerciseBinding.inflate(LayoutInflater.from(activity), parent, false)
                : TaskItemTeaLookGroupExerciseBinding.bind(convertView);
        QuestionsBean section = sections.get(position);
        List<ResQuestionListBean> details = section.getDetails();
        binding.lookSelectExTv.setText(section.getOperTypeName());
        binding.singleSelectCountTv.setText(String.format("共%d题", details == null ? 0 : details.size()));
        // Each bind builds a fresh grid adapter for this type's questions, so a recycled row never
        // shows another type's grid.
        binding.taskListView.setAdapter(new QuestionCells(details));
        // The tapped cell indexes this type's details list, not the full task list; open converts
        // it to the task-wide index.
        binding.taskListView.setOnItemClickListener((p, v, cell, id) -> open(details.get(cell)));
        return binding.getRoot();
    }

    private void open(ResQuestionListBean question) {
        if (resQuestionList == null) {
            return;
        }
        // An unknown question (index -1) is clamped to 0, so it opens the analysis at the first
        // question.
        int index = Math.max(0, indexOf(question));
        // The list goes through a static field because the started activity receives only the
        // index in its intent.
        TeacherTaskDetailActivity.beans = resQuestionList;
        activity.startActivity(new Intent(activity, TeacherTaskDetailByTaskExerciseActivity.class).putExtra("position", index));
    }

    /** The question's place in the task, by its id; -1 when unknown. */
    private int indexOf(ResQuestionListBean question) {
        // Matches by question id and returns the first hit; entries whose id is null never match.
        for (int i = 0; resQuestionList != null && i < resQuestionList.size(); i++) {
            if (resQuestionList.get(i).getQuestionId() != null && resQuestionList.get(i).getQuestionId().equals(question.getQuestionId())) {
                return i;
            }
        }
        return -1;
    }

    /** The grid of one type's questions: number and correct rate in a ring. */
    private class QuestionCells extends BaseAdapter {
        private final List<ResQuestionListBean> questions;

        QuestionCells(List<ResQuestionListBean> questions) {
            this.questions = questions;
        }

        @Override
        public int getCount() {
            return questions == null ? 0 : questions.size();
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
            TaskItemTeaLookExerciseBinding cell = convertView == null
                    ? TaskItemTeaLookExerciseBinding.inflate(LayoutInflater.from(activity), parent, false)
                    : TaskItemTeaLookExerciseBinding.bind(convertView);
            ResQuestionListBean question = questions.get(position);
            float rate;
            try {
                // The rate is stripped of "%" before parsing, so "66.7%" gives 66.7; a null rate
                // gives 0 and an unparseable one is caught and also gives 0.
                rate = Float.parseFloat(question.getCorrectRate() == null ? "0" : question.getCorrectRate().replace("%", ""));
            } catch (NumberFormatException e) {
                rate = 0;
            }
            int index = indexOf(question);
            // The number shown is task-wide and one-based: a question at index 4 of the full list
            // shows "5"; without a match it shows its position within the type plus one.
            cell.teaNumTv.setText(String.valueOf((index < 0 ? position : index) + 1));
            // The ring is drawn as rate out of 100 and labelled with the rounded value, so 66.7
            // shows "67%".
            PieChartUtil.setPieChart(cell.chart, rate, 100, Color.parseColor("#FF7B7B"), Color.parseColor("#5BC9C1"),
                    Color.parseColor("#333333"), Math.round(rate) + "%");
            return cell.getRoot();
        }
    }
}
