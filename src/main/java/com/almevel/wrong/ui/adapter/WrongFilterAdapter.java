/*
 * Subclasses supply only textOf. This class inflates or rebinds the row and sets that text. It
 * marks the row at TextItemAdapter's selected position with the selected state and main colour,
 * and uses TextItemAdapter's getItem, getSelectedPosition and context.
 */
package com.almevel.wrong.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.almevel.question.adapter.TextItemAdapter;
import com.almevel.wrong.R;
import com.almevel.wrong.databinding.WrongItemWrongFilterLayoutBinding;

import java.util.List;

/**
 * A wrong-question filter's choices in a grid (wrong_item_wrong_filter_layout), the chosen one
 * marked.
 */
public abstract class WrongFilterAdapter<T> extends TextItemAdapter<T> {

    protected WrongFilterAdapter(Context context, List<T> list) {
        super(context, list);
    }

    /**
     * A hook subclasses may override. The default compares with the one selected position, so at
     * most one row is marked.
     */
    protected boolean isChosen(int position) {
        return position == getSelectedPosition();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        WrongItemWrongFilterLayoutBinding binding = convertView == null
                ? WrongItemWrongFilterLayoutBinding.inflate(LayoutInflater.from(context), parent, false)
                : WrongItemWrongFilterLayoutBinding.bind(convertView);
        binding.itemWrongFilterTyeTv.setText(textOf(getItem(position)));
        boolean chosen = isChosen(position);
        binding.itemWrongFilterTyeTv.setSelected(chosen);
        binding.itemWrongFilterTyeTv.setTextColor(ContextCompat.getColor(context, chosen ? R.color.maincolor : R.color.gray_33));
        return binding.getRoot();
    }
}
