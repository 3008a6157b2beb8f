/*
 * Fills one row per student from the given list. The rank is taken from the row's position, so the
 * list must already be in ranking order for the numbers to mean anything. The row also shows the
 * head view, name and score.
 */
package com.almevel.evaluation.teacher.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.almevel.base.bean.evaluate.TeacherClassCommentByStudent;
import com.almevel.evaluation.BindingListAdapter;
import com.almevel.evaluation.databinding.EvaluateItemTeacherCommentStudentAllBinding;

import java.util.List;

/**
 * The class's students for the period, best first: rank, head, name and score.
 */
public class TeacherCommentStudentAdapter extends BindingListAdapter<TeacherClassCommentByStudent, EvaluateItemTeacherCommentStudentAllBinding> {

    public TeacherCommentStudentAdapter(Context context, List<TeacherClassCommentByStudent> students) {
        super(context, students);
    }

    @Override
    protected EvaluateItemTeacherCommentStudentAllBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Not attached here; the list attaches the row to its parent itself.
        return EvaluateItemTeacherCommentStudentAllBinding.inflateViewWithGroup(inflater, parent, false);
    }

    @Override
    protected void bind(EvaluateItemTeacherCommentStudentAllBinding binding, TeacherClassCommentByStudent student, int position) {
        // The rank is the position plus one, so the first row reads "1" and the fifth reads "5",
        // whatever the scores are.
        binding.rankText.setText(String.valueOf(position + 1));
        // The head view gets the id, name and image together, so it can draw the student from
        // whichever of them it uses.
        binding.headView.setHead(student.getStudentId(), student.getStudentName(), student.getStudentImage());
        binding.nameText.setText(student.getStudentName());
        binding.scoreText.setText(student.getScore());
    }
}
