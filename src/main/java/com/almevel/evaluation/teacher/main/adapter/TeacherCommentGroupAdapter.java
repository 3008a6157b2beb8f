/*
 * Fills each row of the list with one group, in the order of the list it is given: a fixed head
 * image, the group name, and its member count and score. The base class's hooks do the work,
 * inflate for a new row and bind for each item.
 */
package com.almevel.evaluation.teacher.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.almevel.base.bean.evaluate.TeacherClassCommentByGroup;
import com.almevel.evaluation.BindingListAdapter;
import com.almevel.evaluation.R;
import com.almevel.evaluation.databinding.EvaluateItemTeacherCommentTypeBinding;

import java.util.List;

/**
 * The class's groups for the period, best first: name, members and the sum of their scores.
 */
public class TeacherCommentGroupAdapter extends BindingListAdapter<TeacherClassCommentByGroup, EvaluateItemTeacherCommentTypeBinding> {

    public TeacherCommentGroupAdapter(Context context, List<TeacherClassCommentByGroup> groups) {
        super(context, groups);
    }

    @Override
    protected EvaluateItemTeacherCommentTypeBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Not attached here; the list adds the row to its parent itself.
        return EvaluateItemTeacherCommentTypeBinding.inflateViewWithGroup(inflater, parent, false);
    }

    @Override
    protected void bind(EvaluateItemTeacherCommentTypeBinding binding, TeacherClassCommentByGroup group, int position) {
        // Every group gets the same drawable; it is not loaded per item the way the
        // evaluation-item icons are.
        binding.headImg.setImageResource(R.drawable.evaluate_icon_comment_best_group_head);
        binding.nameText.setText(group.getGroupName());
        // For example, 6 members and a score of 42 read "6人  42分"; %s prints whatever the getters
        // return.
        binding.countText.setText(String.format("%s人  %s分", group.getStudentCount(), group.getScore()));
    }
}
