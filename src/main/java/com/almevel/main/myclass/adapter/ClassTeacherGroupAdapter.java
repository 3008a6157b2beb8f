/*
 * Shows teacher-made groups using the student adapter's counts and member rows, but with a
 * different header. The header holds the group name, a subject name shown only on groups flagged
 * first, a divider above each such group except the top one, and an arrow turned by the group's
 * open state.
 */
package com.almevel.main.myclass.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.almevel.base.bean.ClassGroupBean;
import com.almevel.main.databinding.MainItemClasscontactsGroupHeadTeaBinding;

import java.util.List;

/**
 * The groups teachers made in a class, in one list across subjects: the first group of each
 * subject carries the subject's name.
 */
public class ClassTeacherGroupAdapter extends ClassStudentGroupAdapter {

    public ClassTeacherGroupAdapter(Context context, List<ClassGroupBean> groups) {
        super(context, groups);
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        MainItemClasscontactsGroupHeadTeaBinding binding = convertView == null
                ? MainItemClasscontactsGroupHeadTeaBinding.inflate(LayoutInflater.from(context), parent, false)
                : (MainItemClasscontactsGroupHeadTeaBinding) convertView.getTag();
        binding.getRoot().setTag(binding);
        ClassGroupBean group = groups.get(groupPosition);
        binding.name.setText(group.getGroupName());
        // The first flag comes with the data; this adapter does not work it out from the order.
        binding.subject.setVisibility(group.getFirst() ? View.VISIBLE : View.GONE);
        binding.subject.setText(group.getSubjectName());
        // Example: a first group at position 0, then positions 1 and 2, with 2 flagged first. The
        // subject shows at 0 and 2, and the divider only at 2.
        binding.vLine.setVisibility(group.getFirst() && groupPosition > 0 ? View.VISIBLE : View.GONE);
        // The arrow points 90 degrees turned while the group is open, and back to 0 when it is
        // closed.
        binding.groupIndicatorIv.setRotation(isExpanded ? 90 : 0);
        return binding.getRoot();
    }
}
