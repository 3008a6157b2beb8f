package com.almevel.task.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.almevel.base.bean.ClassesBean;

import java.util.List;

/**
 * The classes a new task can go to: a check box a class (checked for the whole class, half for a
 * part chosen through its groups) with the class name and how many of its students receive it. A
 * check change goes to onClassChecked with the class's index as childPosition, and the rows are
 * then redrawn with the counts it set; a tap on the row (the list's item click) chooses groups.
 */
public class ClassListAdapter extends BaseAdapter {

    private final Context context;
    private List<ClassesBean> classes;

    public ClassListAdapter(Context context, List<ClassesBean> classes) {
        this.context = context;
        this.classes = classes;
    }

    public void setData(List<ClassesBean> classes) {
        this.classes = classes;
    }

    /** The box of the class at childPosition was checked or unchecked (groupPosition is always 0). */
    public void onClassChecked(CompoundButton buttonView, boolean isChecked, int groupPosition, int childPosition) {
        classes.get(childPosition).setTaskSendChecked(isChecked ? 1 : 0);
    }

    @Override
    public int getCount() {
        return classes == null ? 0 : classes.size();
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
        LinearLayout row;
        if (convertView instanceof LinearLayout) {
            row = (LinearLayout) convertView;
        } else {
            row = new LinearLayout(context);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(24, 16, 24, 16);
            row.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            CheckBox box = new CheckBox(context);
            box.setFocusable(false);
            TextView name = new TextView(context);
            name.setTextSize(16);
            TextView count = new TextView(context);
            row.addView(box);
            row.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            row.addView(count);
        }
        ClassesBean bean = classes.get(position);
        CheckBox box = (CheckBox) row.getChildAt(0);
        box.setOnCheckedChangeListener(null);
        box.setChecked(bean.getTaskSendChecked() != 0);
        box.setAlpha(bean.getTaskSendChecked() == 2 ? 0.5f : 1f);
        box.setOnCheckedChangeListener((button, checked) -> {
            onClassChecked(button, checked, 0, position);
            notifyDataSetChanged();
        });
        ((TextView) row.getChildAt(1)).setText(bean.getClassName());
        ((TextView) row.getChildAt(2)).setText(bean.getChooseCount() + "/" + bean.getStudentCount() + "人");
        return row;
    }
}
