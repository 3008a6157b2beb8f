/*
 * Shows the built-in icons in a grid, followed by one extra cell that shows the add text instead
 * of an image. The caller sets the public selectedPosition and then has the grid redraw. getView
 * puts the check mark on whichever cell matches it. Each row's binding is kept in its root view's
 * tag, so a recycled view is filled again without being inflated.
 */
package com.almevel.evaluation.teacher.add.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.almevel.evaluation.databinding.EvaluateItemTeacherCommentAddSelectIconBinding;

/**
 * The built-in item icons, the selected one checked, and after them one cell that picks an own
 * picture.
 */
public class IconGridAdapter extends BaseAdapter {

    /** The checked icon's position; -1 while none is. */
    public int selectedPosition = -1;

    private final Context context;
    private final int[] icons;

    public IconGridAdapter(Context context, int[] icons) {
        this.context = context;
        this.icons = icons;
    }

    @Override
    public int getCount() {
        // One cell more than there are icons, for the trailing picture cell; an empty icon array
        // still yields that one cell.
        return icons.length + 1;
    }

    @Override
    public Object getItem(int position) {
        // The last position has no icon, so it returns null; callers must treat that position as
        // the own-picture cell.
        return position < icons.length ? icons[position] : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view carries its binding in its tag. The tag is set again on the next line,
        // so a freshly inflated view has it for its own later reuse.
        EvaluateItemTeacherCommentAddSelectIconBinding binding = convertView == null
                ? EvaluateItemTeacherCommentAddSelectIconBinding.inflateViewWithGroup(LayoutInflater.from(context), parent, false)
                : (EvaluateItemTeacherCommentAddSelectIconBinding) convertView.getTag();
        binding.getRoot().setTag(binding);
        // With three icons, positions 0 to 2 are icons and position 3 is the own-picture cell.
        boolean custom = position == icons.length;
        binding.addText.setVisibility(custom ? View.VISIBLE : View.GONE);
        binding.iconImg.setVisibility(custom ? View.GONE : View.VISIBLE);
        if (!custom) {
            binding.iconImg.setImageResource(icons[position]);
        }
        // While selectedPosition is -1 it matches no cell, so no check mark is shown.
        binding.checkImg.setVisibility(position == selectedPosition ? View.VISIBLE : View.GONE);
        return binding.getRoot();
    }
}
