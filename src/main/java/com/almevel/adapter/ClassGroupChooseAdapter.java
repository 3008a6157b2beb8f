/*
 * Lets the user pick members from class groups in an ExpandableListView, with a checkbox on each
 * group header and on each member row. A caller-supplied TextView shows how many members are
 * checked. Check state lives on the ClassGroupBean and MembersBean objects themselves: pressing a
 * group checkbox sets the group and all its members, and unchecking one member clears its group's
 * flag. Both paths end in notifyDataSetChanged, which is overridden to refresh the rows and then
 * recount checked members across all groups into the count view.
 */
package com.almevel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.almevel.base.bean.ClassGroupBean;
import com.almevel.base.util.StringUtils;
import com.almevel.template.R;
import com.almevel.views.HeadView;

import java.util.List;

/**
 * Description：选择分组
 */
public class ClassGroupChooseAdapter extends BaseExpandableListAdapter {

    List<ClassGroupBean> groups;
    /**
     * Receives the checked-member total on every notifyDataSetChanged call, so it must be non-null
     * before the first notify.
     */
    TextView countView;
    Context context;

    public ClassGroupChooseAdapter(Context context, List<ClassGroupBean> groups, TextView countView) {
        this.groups = groups;
        this.context = context;
        this.countView = countView;
    }

    /**
     * Cascades the group's state to every member so the group and its members agree. It then
     * notifies, which also refreshes the count.
     */
    private void setGroupChecked(int groupPosition, boolean isChecked) {
        groups.get(groupPosition).setChecked(isChecked);
        for (int childPosition = 0; childPosition < StringUtils.getListSize(groups.get(groupPosition).getMembers()); childPosition++) {
            groups.get(groupPosition).getMembers().get(childPosition).setChecked(isChecked);
        }
        notifyDataSetChanged();
    }

    /**
     * Unchecking a member also clears its group flag, because the group is no longer fully
     * checked. Checking a member leaves the group flag as it is, even when every member ends up
     * checked.
     */
    public void setMemberChecked(int groupPosition, int memberPosition, boolean isChecked) {
        if (!isChecked) {
            groups.get(groupPosition).setChecked(false);
        }
        groups.get(groupPosition).getMembers().get(memberPosition).setChecked(isChecked);
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return StringUtils.getListSize(groups.get(groupPosition).getMembers());
    }

    @Override
    public Object getGroup(int groupPosition) {
        return null;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_classcontacts_group_head_choose, null);
        }
        TextView groupNameView = (TextView) convertView.findViewById(R.id.name);
        View lineView = convertView.findViewById(R.id.v_line);
        ImageView indicatorImage = (ImageView) convertView.findViewById(R.id.groupIndicator_iv);

        indicatorImage.setImageResource(((ExpandableListView) parent).isGroupExpanded(groupPosition) ? R.drawable.icon_group_top : R.drawable.icon_group_bottom);
        CheckBox checkbox = (CheckBox) convertView.findViewById(R.id.checkbox);
        // The checked state comes from the bean before the new listener is attached, while a
        // recycled checkbox may still carry the listener from an earlier group.
        checkbox.setChecked(groups.get(groupPosition).isChecked());
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // isPressed filters out changes made in code, such as the setChecked call above on
                // a recycled header. Only a real tap cascades to the members.
                if (compoundButton.isPressed()) {
                    setGroupChecked(groupPosition, isChecked);
                }
            }
        });

        // The divider under the last group is hidden only while that group is collapsed, the same
        // rule as in the teacher group list.
        if (groupPosition == StringUtils.getListSize(groups) - 1 && !((ExpandableListView) parent).isGroupExpanded(groupPosition)) {
            lineView.setVisibility(View.GONE);
        } else {
            lineView.setVisibility(View.VISIBLE);
        }

        // Header reads as the subject in parentheses, then the group name, then the member count;
        // a group with 4 members ends in (4人).
        groupNameView.setText(String.format("(%s) %s (%s人)", groups.get(groupPosition).getSubjectName(), groups.get(groupPosition).getGroupName(), StringUtils.getListSize(groups.get(groupPosition).getMembers())));

        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_classcontacts_group_child_choose, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ClassGroupBean.MembersBean user = groups.get(groupPosition).getMembers().get(childPosition);
        // The member checkbox only mirrors MembersBean.isChecked and has no listener here.
        // setMemberChecked is the method that changes a member's state.
        holder.checkbox.setChecked(user.isChecked());
        holder.itemTvName.setText(user.getPersonName());
        holder.itemIvIcon.setUserInfo(user.getUserNo(), user.getPersonName(), user.getUserHead());

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Holds the head view, checkbox and name view that ButterKnife binds from the child layout.
     */
    static class ViewHolder {
        @BindView(R.id.item_iv_icon)
        HeadView itemIvIcon;
        @BindView(R.id.textSpacerNoButtons)
        CheckBox checkbox;
        @BindView(R.id.item_tv_name)
        TextView itemTvName;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Refreshes the rows first, then walks every member of every group and writes the number of
     * checked ones into countView. Groups of 3 and 2 members with 1 and 2 checked show 3.
     */
    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        int count = 0;
        for (int i = 0; i < StringUtils.getListSize(groups); i++) {
            for (int j = 0; j < StringUtils.getListSize(groups.get(i).getMembers()); j++) {
                if (groups.get(i).getMembers().get(j).isChecked()) {
                    count++;
                }
            }
        }
        countView.setText(count + "");
    }
}
