/*
 * Shows a teacher's class groups in an ExpandableListView. Each group header shows the group name
 * with its member count, an open/closed arrow, a divider, and a subject label that is visible only
 * when the group's isFirst flag is set. Each child row shows one member's name and head image.
 * Both row methods read straight from the groups list given to the constructor, so the rows
 * reflect that list each time the list view redraws them.
 */
package com.almevel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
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

public class ClassContactsGroupTeaAdapter extends BaseExpandableListAdapter {

    /**
     * Backing data for both header and child rows; the constructor stores the caller's list
     * reference as is.
     */
    List<ClassGroupBean> groups;
    Context context;

    public ClassContactsGroupTeaAdapter(Context context, List<ClassGroupBean> groups) {
        this.groups = groups;
        this.context = context;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group has as many child rows as its members list has entries, measured with
        // StringUtils.getListSize.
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
        // Inflate only when the list view hands over no recycled header. Every view below is set
        // again on each call because a recycled header still shows another group's values.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_classcontacts_group_head_tea, null);
        }
        TextView groupNameView = (TextView) convertView.findViewById(R.id.name);
        TextView subjectView = (TextView) convertView.findViewById(R.id.subject_tv);

        ImageView indicatorImage = (ImageView) convertView.findViewById(R.id.groupIndicator_iv);

        // The arrow uses icon_group_top while the group is open in the parent list and
        // icon_group_bottom while it is closed. The cast needs parent to be the ExpandableListView
        // that hosts this adapter.
        indicatorImage.setImageResource(((ExpandableListView) parent).isGroupExpanded(groupPosition) ? R.drawable.icon_group_top : R.drawable.icon_group_bottom);

        View lineView = convertView.findViewById(R.id.v_line);
        // The divider under the last group is hidden only while that group is collapsed. With 5
        // groups, position 4 collapsed hides it, and position 4 expanded shows it between the
        // header and its children.
        if (groupPosition == StringUtils.getListSize(groups) - 1 && !((ExpandableListView) parent).isGroupExpanded(groupPosition)) {
            lineView.setVisibility(View.GONE);
        } else {
            lineView.setVisibility(View.VISIBLE);
        }
        subjectView.setText(groups.get(groupPosition).getSubjectName());
        // The subject text is always set, but the label is visible only on groups whose isFirst
        // flag is true.
        if (groups.get(groupPosition).isFirst()) {
            subjectView.setVisibility(View.VISIBLE);
        } else {
            subjectView.setVisibility(View.GONE);
        }

        // Header text is the group name followed by the member count in parentheses; a group with
        // 3 members ends in (3人).
        groupNameView.setText(String.format("%s (%s人)", groups.get(groupPosition).getGroupName(), StringUtils.getListSize(groups.get(groupPosition).getMembers())));

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // Holder pattern: the views are bound once per inflated row and the holder is kept in the
        // tag, so recycled rows skip the lookup.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_classcontacts_group_child, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // childPosition indexes directly into this group's members list, so it must stay below
        // getChildrenCount for the same group.
        ClassGroupBean.MembersBean user = groups.get(groupPosition).getMembers().get(childPosition);
        holder.itemTvName.setText(user.getPersonName());
        holder.itemIvIcon.setUserInfo(user.getUserNo(), user.getPersonName(), user.getUserHead());

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Holds the member head view and name view, which ButterKnife binds from the child layout.
     */
    static class ViewHolder {
        @BindView(R.id.item_iv_icon)
        HeadView itemIvIcon;
        @BindView(R.id.item_tv_name)
        TextView itemTvName;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
