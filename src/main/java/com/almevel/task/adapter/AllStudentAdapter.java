/*
 * Binds one row for each student of a single question. The student list is taken from
 * question.getStudents() once, in the constructor. Each row's answer, score and marking labels
 * follow that student's answer and status. The edit button reads the static
 * TeacherTaskDetailActivity.detialModel for the task and package ids when it opens
 * TeacherCorrectActivity.
 */
package com.almevel.task.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.almevel.base.bean.ResQuestionListBean;
import com.almevel.base.util.StringUtils;
import com.almevel.task.correct.TeacherCorrectActivity;
import com.almevel.task.databinding.TaskItemTeaExerciseAllstudentBinding;
import com.almevel.task.detail.TeacherTaskDetailActivity;

import java.util.List;

/**
 * Every submitted student's answer to one question: name, answer, score and marking state; "批改"
 * opens the marking of this question at that student.
 */
public class AllStudentAdapter extends BaseAdapter {

    private final Context context;
    private final ResQuestionListBean question;
    /**
     * Read once in the constructor and not re-read later.
     */
    private final List<ResQuestionListBean.Student> students;

    public AllStudentAdapter(Context context, ResQuestionListBean question) {
        this.context = context;
        this.question = question;
        this.students = question.getStudents();
    }

    @Override
    public int getCount() {
        return StringUtils.getListSize(students);
    }

    @Override
    public ResQuestionListBean.Student getItem(int position) {
        return students.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TaskItemTeaExerciseAllstudentBinding row = convertView == null
                ? TaskItemTeaExerciseAllstudentBinding.inflate(LayoutInflater.from(context), parent, false)
                : TaskItemTeaExerciseAllstudentBinding.bind(convertView);
        ResQuestionListBean.Student student = students.get(position);
        // An empty or null answer hides lookAnswerLayout and shows noAnswerTv instead.
        boolean answered = !TextUtils.isEmpty(student.getStudentAnswer());
        // Status "002" counts as waiting: the score is blank, the label is 待批阅, actionTv is
        // unselected and the button says 批改. Any other status shows formatFloat of the score plus
        // 分 (for example 2.5分), 已批阅, a selected actionTv and 修改.
        boolean waiting = "002".equals(student.getStatus());
        row.nameTv.setText(student.getStudentName());
        row.lookAnswerTv.setText(student.getStudentAnswer());
        row.lookAnswerLayout.setVisibility(answered ? View.VISIBLE : View.GONE);
        row.noAnswerTv.setVisibility(answered ? View.GONE : View.VISIBLE);
        row.scoreTv.setText(waiting ? "" : StringUtils.formatFloat(student.getStudentScore()) + "分");
        row.actionTv.setText(waiting ? "待批阅" : "已批阅");
        row.actionTv.setSelected(!waiting);
        // The button shows only for questions that need a picture answer and while detialModel is
        // non-null. Its click reads detialModel again at tap time.
        row.changeTv.setVisibility(question.isNeedPictureAnswer() && TeacherTaskDetailActivity.detialModel != null ? View.VISIBLE : View.GONE);
        row.changeTv.setText(waiting ? "批改" : "修改");
        // Opens the marking at this student and question in CORRECT_QUESTION mode.
        row.changeTv.setOnClickListener(v -> TeacherCorrectActivity.start(context, TeacherTaskDetailActivity.detialModel.getTaskId(),
                TeacherTaskDetailActivity.detialModel.getPackageId(), student.getStudentId(), question.getQuestionId(),
                TeacherCorrectActivity.CORRECT_QUESTION, true));
        return row.getRoot();
    }
}
