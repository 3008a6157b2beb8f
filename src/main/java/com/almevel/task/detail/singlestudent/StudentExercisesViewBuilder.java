/*
 * Builds one student's answer-sheet view from a list of questions. getView inflates the sheet
 * layout, fills its list with one row per question through an anonymous BaseAdapter, and passes
 * each row tap to onExerciseClick with the row position. Callers get tap handling by overriding
 * onExerciseClick, which does nothing here. The constructor chooses which list reference to use
 * once, and every adapter call reads that same reference.
 */
package com.almevel.task.detail.singlestudent;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.almevel.base.bean.ExercisesPageInfo;
import com.almevel.base.bean.ResQuestionListBean;
import com.almevel.base.bean.TeacherTaskDetailByStudent;
import com.almevel.base.util.StringUtils;
import com.almevel.task.databinding.TaskItemTaskAnswerResultBinding;
import com.almevel.task.databinding.TaskLayoutExercisesNumberPagerBinding;

import java.util.List;

/**
 * One student's answer sheet for a task: a row a question with its number, type and score, coloured
 * by the result (waiting for marking, full, part, none); a row's tap calls onExerciseClick.
 */
public class StudentExercisesViewBuilder {

    private final Context context;
    private final List<ResQuestionListBean> questions;

    public StudentExercisesViewBuilder(Context context, TeacherTaskDetailByStudent student, ExercisesPageInfo pageInfo) {
        this.context = context;
        // The page info's list wins whenever it is non-null, even when it is empty; only a null
        // one falls back to the student's list, which may itself be null.
        this.questions = pageInfo.getResQuestionList() != null ? pageInfo.getResQuestionList() : student.getResQuestionListBeans();
    }

    /** A question of the sheet was tapped (its index in the task). */
    public void onExerciseClick(int position) {
    }

    public View getView() {
        TaskLayoutExercisesNumberPagerBinding sheet = TaskLayoutExercisesNumberPagerBinding.inflate(LayoutInflater.from(context));
        sheet.taskListView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                // questions can be null when both constructor sources are null, and the count is
                // taken through StringUtils.getListSize instead of questions.size().
                return StringUtils.getListSize(questions);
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
                // A recycled row is rebound rather than inflated again, so every field set below
                // must be set on each call or old values would show through.
                TaskItemTaskAnswerResultBinding row = convertView == null
                        ? TaskItemTaskAnswerResultBinding.inflate(LayoutInflater.from(context), parent, false)
                        : TaskItemTaskAnswerResultBinding.bind(convertView);
                ResQuestionListBean question = questions.get(position);
                // Numbers are one-based: position 0 shows "1. " followed by the type name, with
                // nothing after "1. " when the name is null.
                row.exerciseNumber.setText(String.format("%d. %s", position + 1, question.getOperTypeName() == null ? "" : question.getOperTypeName()));
                row.exerciseNumber.setBackgroundResource(question.getBgResouseId());
                // Status "002" shows the waiting-for-marking text in place of a score. Any other
                // status shows the formatted student score, "/", the formatted total and then "分";
                // a score of 3 out of 5 gives formatFloat(3) + "/" + formatFloat(5) + "分".
                row.exerciseScore.setText("002".equals(question.getStatus()) ? "待批阅"
                        : StringUtils.formatFloat(question.getStudentScore()) + "/" + StringUtils.formatFloat(question.getScoreTotal()) + "分");
                return row.getRoot();
            }
        });
        // The position handed on is the list position, which is the same index into questions that
        // the adapter used for the row.
        sheet.taskListView.setOnItemClickListener((parent, view, position, id) -> onExerciseClick(position));
        return sheet.getRoot();
    }
}
