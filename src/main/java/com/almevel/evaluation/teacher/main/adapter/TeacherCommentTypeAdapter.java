/*
 * Fills one row per evaluation item from the given list. Each row shows the item's image, loaded
 * from its address, along with its name and how many times it was given and the score it brought.
 * It uses the same row layout as the group list.
 */
package com.almevel.evaluation.teacher.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.almevel.base.bean.evaluate.TeacherClassCommentByType;
import com.almevel.evaluation.BindingListAdapter;
import com.almevel.evaluation.databinding.EvaluateItemTeacherCommentTypeBinding;
import com.almevel.mumuclass.lib_common.utils.ImageLoader;

import java.util.List;

/**
 * The evaluation items given in the class over the period, by the score they brought: icon, name,
 * how often given and score.
 */
public class TeacherCommentTypeAdapter extends BindingListAdapter<TeacherClassCommentByType, EvaluateItemTeacherCommentTypeBinding> {

    public TeacherCommentTypeAdapter(Context context, List<TeacherClassCommentByType> types) {
        super(context, types);
    }

    @Override
    protected EvaluateItemTeacherCommentTypeBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return EvaluateItemTeacherCommentTypeBinding.inflateViewWithGroup(inflater, parent, false);
    }

    @Override
    protected void bind(EvaluateItemTeacherCommentTypeBinding binding, TeacherClassCommentByType type, int position) {
        // The image is loaded asynchronously by ImageLoader from the item's own image address into
        // the head view, using the base class's context.
        ImageLoader.loadImage(context, binding.headImg, type.getCommentImage());
        binding.nameText.setText(type.getCommentName());
        // For example, an item given 3 times for 6 points reads "3次  6分".
        binding.countText.setText(String.format("%s次  %s分", type.getCount(), type.getScore()));
    }
}
