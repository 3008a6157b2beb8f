/*
 * Supplies the home page's class rows from a list the caller owns, reporting at most four so the
 * list shows only the first four classes. Each row is bound through data binding, and the student
 * count text is written in code. The list is kept by reference, so the owner's later changes
 * appear after notifyDataSetChanged. MyClassListAdapter overrides getCount to show every class,
 * which is why classes is protected.
 */
package com.almevel.main.homepage.teacher.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import com.almevel.base.bean.ClassesBean;
import com.almevel.main.R;
import com.almevel.main.databinding.MainItemHomeClassBinding;

import java.util.List;

/**
 * The teacher's classes on the home page, at most four rows; the rest are behind "more".
 */
public class ClassListAdapter extends BaseAdapter {

    private static final int MAX_ROWS = 4;

    private final Context context;
    protected final List<ClassesBean> classes;

    public ClassListAdapter(Context context, List<ClassesBean> classes) {
        this.context = context;
        this.classes = classes;
    }

    @Override
    public int getCount() {
        // Seven classes give 4 rows, three give 3, and an empty list gives 0.
        return Math.min(classes.size(), MAX_ROWS);
    }

    @Override
    public ClassesBean getItem(int position) {
        return classes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is the root of a binding inflated here earlier, so getBinding recovers
        // that binding instead of inflating a new row.
        MainItemHomeClassBinding binding = convertView == null
                ? DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.main_item_home_class, parent, false)
                : DataBindingUtil.getBinding(convertView);
        ClassesBean bean = classes.get(position);
        binding.setClassesBean(bean);
        // The count is put into the "学生%s人" text by String.format.
        binding.countTv.setText(String.format("学生%s人", bean.getStudentCount()));
        binding.executePendingBindings();
        return binding.getRoot();
    }
}
