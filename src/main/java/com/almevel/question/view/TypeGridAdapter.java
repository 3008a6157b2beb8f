/*
 * Backs a grid with a list of strings and one selected index. Callers move the highlight through
 * setSelectedPosition, which redraws the grid.
 */
package com.almevel.question.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.almevel.question.databinding.QuestionItemExercisesTypeLayoutBinding;

import java.util.List;

/**
 * The names of a filter popup's grid (question types, periods and subjects); the selected one is
 * shown in the main colour.
 */
public class TypeGridAdapter extends BaseAdapter {

    private final Context context;
    private final List<String> names;
    /**
     * Starts at 0, so the first name is highlighted until setSelectedPosition is called. An index
     * outside the list highlights nothing.
     */
    private int selectedPosition;

    public TypeGridAdapter(Context context, List<String> names) {
        this.context = context;
        this.names = names;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return names.size();
    }

    @Override
    public Object getItem(int position) {
        return names.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new binding is inflated for every position, so each cell's text, selected state and
        // colour are set from scratch.
        QuestionItemExercisesTypeLayoutBinding binding = QuestionItemExercisesTypeLayoutBinding.inflate(LayoutInflater.from(context), parent, false);
        binding.itemExercisesTyeTv.setText(names.get(position));
        binding.itemExercisesTyeTv.setSelected(position == selectedPosition);
        // The colour follows the same test as the selected flag: maincolor for the selected index,
        // black_33 for the rest.
        binding.itemExercisesTyeTv.setTextColor(context.getResources().getColor(position == selectedPosition ? R.color.maincolor : R.color.black_33));
        return binding.getRoot();
    }
}
