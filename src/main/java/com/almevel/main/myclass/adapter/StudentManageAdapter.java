/*
 * Shows a class's students with their account and a lock mark, and keeps a selection in the public
 * list selected for callers to read. A tap on a row adds or removes that student and redraws the
 * rows, so each checkbox follows the list. Lookups use TableUserInfo's equals through contains and
 * remove.
 */
package com.almevel.main.myclass.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.almevel.base.bean.TableUserInfo;
import com.almevel.main.databinding.MainItemClassManageBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The students of a class with their account and whether it is locked (statu 0); a tap on a row
 * selects or unselects the student.
 */
public class StudentManageAdapter extends BaseAdapter {

    /**
     * Entries stay here until a tap removes them, even if the students list changes.
     */
    public final List<TableUserInfo> selected = new ArrayList<>();
    private final Context context;
    private final List<TableUserInfo> students;

    public StudentManageAdapter(Context context, List<TableUserInfo> students) {
        this.context = context;
        this.students = students;
    }

    @Override
    public int getCount() {
        return students.size();
    }

    @Override
    public TableUserInfo getItem(int position) {
        return students.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MainItemClassManageBinding binding = convertView == null
                ? MainItemClassManageBinding.inflate(LayoutInflater.from(context), parent, false)
                : (MainItemClassManageBinding) convertView.getTag();
        binding.getRoot().setTag(binding);
        TableUserInfo student = students.get(position);
        binding.iconView.setHead(student.getUserNo(), student.getRealName(), student.getHead());
        binding.nameText.setText(student.getRealName());
        binding.idText.setText(student.getUserNo());
        // A statu of 0 shows the lock; any other value hides it.
        binding.lockedImage.setVisibility(student.getStatu() == 0 ? View.VISIBLE : View.GONE);
        // The checkbox is set from selected on every bind, because a recycled row may last have
        // shown another student.
        binding.selectCheck.setChecked(selected.contains(student));
        // A new listener is set on each bind, so it always acts on the student now shown in this
        // row.
        binding.getRoot().setOnClickListener(v -> {
            // remove returns true when the student was selected, which unselects them; otherwise
            // the student is added. A first tap selects and a second tap unselects.
            if (!selected.remove(student)) {
                selected.add(student);
            }
            // Redraws every row, so the tapped row's checkbox shows the new state.
            notifyDataSetChanged();
        });
        return binding.getRoot();
    }
}
