/*
 * Feeds an expandable list with class groups as headers and each group's members as children, all
 * read by position from a list the caller owns. Ids are plain positions and hasStableIds returns
 * false, so ids follow positions after any change. Header and child rows keep their binding in the
 * root view's tag for reuse. ClassTeacherGroupAdapter extends this class with its own header and
 * shares the counts and member rows, which is why context and groups are protected.
 */
package com.almevel.main.myclass.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.almevel.base.bean.ClassGroupBean;
import com.almevel.base.bean.ClassGroupBean.MembersBean;
import com.almevel.main.databinding.MainItemClasscontactsGroupChildBinding;
import com.almevel.main.databinding.MainItemClasscontactsGroupHeadStuBinding;

import java.util.List;

/**
 * The student groups of a class, each opening on its members.
 */
public class ClassStudentGroupAdapter extends BaseExpandableListAdapter {

    protected final Context context;
    protected final List<ClassGroupBean> groups;

    public ClassStudentGroupAdapter(Context context, List<ClassGroupBean> groups) {
        this.context = context;
        this.groups = groups;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<MembersBean> members = groups.get(groupPosition).getMembers();
        // A group whose members are null reports zero children, so it opens onto nothing.
        return members == null ? 0 : members.size();
    }

    @Override
    public ClassGroupBean getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public MembersBean getChild(int groupPosition, int childPosition) {
        // The list view asks only for children below getChildrenCount, and a group with null
        // members reports zero, so no child position reaches here for such a group.
        return groups.get(groupPosition).getMembers().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The child id is the position within its group, so it repeats across groups.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are positions, not lasting identities, so they are reported as unstable.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        MainItemClasscontactsGroupHeadStuBinding binding = convertView == null
                ? MainItemClasscontactsGroupHeadStuBinding.inflate(LayoutInflater.from(context), parent, false)
                : (MainItemClasscontactsGroupHeadStuBinding) convertView.getTag();
        binding.getRoot().setTag(binding);
        binding.nameText.setText(groups.get(groupPosition).getGroupName());
        return binding.getRoot();
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        MainItemClasscontactsGroupChildBinding binding = convertView == null
                ? MainItemClasscontactsGroupChildBinding.inflate(LayoutInflater.from(context), parent, false)
                : (MainItemClasscontactsGroupChildBinding) convertView.getTag();
        binding.getRoot().setTag(binding);
        MembersBean member = getChild(groupPosition, childPosition);
        // The head view is given the account, the real name and the picture.
        binding.iconView.setHead(member.getUserNo(), member.getRealName(), member.getHead());
        binding.nameText.setText(member.getRealName());
        // The owner label is hidden on every member row.
        binding.ownerText.setVisibility(View.GONE);
        // The divider is hidden under a group's last member, so no line sits just above the next
        // header.
        binding.lineView.setVisibility(isLastChild ? View.GONE : View.VISIBLE);
        return binding.getRoot();
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets member rows take clicks.
        return true;
    }
}
