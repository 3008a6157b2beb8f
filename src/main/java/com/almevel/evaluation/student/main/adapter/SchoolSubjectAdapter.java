/*
 * Binds one subject per row: an icon, the subject name and its score for the period. Row reuse and
 * the list itself are handled by BindingListAdapter.
 */
package com.almevel.evaluation.student.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.almevel.base.bean.StudentSubjectCommentScoreBean;
import com.almevel.evaluation.BindingListAdapter;
import com.almevel.evaluation.databinding.EvaluateItemStudentCommentSubjectListBinding;
import com.almevel.evaluation.student.main.SubjectIconHelper;

import java.util.List;

/**
 * The student's subjects with the score each brought over the period.
 */
public class SchoolSubjectAdapter extends BindingListAdapter<StudentSubjectCommentScoreBean, EvaluateItemStudentCommentSubjectListBinding> {

    public SchoolSubjectAdapter(List<StudentSubjectCommentScoreBean> subjects, Context context) {
        // The base constructor takes context first, so the argument order is swapped here.
        super(context, subjects);
    }

    @Override
    protected EvaluateItemStudentCommentSubjectListBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The row is inflated against the parent without being attached, because the list view
        // adds the row itself.
        return EvaluateItemStudentCommentSubjectListBinding.inflateViewWithGroup(inflater, parent, false);
    }

    @Override
    protected void bind(EvaluateItemStudentCommentSubjectListBinding binding, StudentSubjectCommentScoreBean subject, int position) {
        // The icon is looked up by subject name, but SubjectIconHelper returns the same drawable
        // for every name.
        binding.iconImg.setImageResource(SubjectIconHelper.getInstance().getIconRes(subject.getSubjectName()));
        binding.nameText.setText(subject.getSubjectName());
        binding.scoreText.setText(subject.getScore());
    }
}
