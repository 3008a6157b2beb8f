/*
 * Builds the member picker's expandable list from three sources: the user's identities, friends
 * and recent contacts. Group positions are laid out by count. Identity groups come first, and
 * positions past them map through memberList to friends or recent contacts, so a missing or empty
 * friends list moves recent contacts up one place. Each row's check state comes from the bean's
 * isCheck field, and the adapter only draws it. Rows for the user, for a null user number or for a
 * member in ChoosingMemActivity.existingMembers get a hidden box.
 */
package com.almevel.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.almevel.activity.AccountManager;
import com.almevel.activity.ChoosingMemActivity;
import com.almevel.base.bean.ClassesBean;
import com.almevel.base.bean.UserInfoBean;
import com.almevel.comm.views.IphoneTreeView;
import com.almevel.mumuclass.lib_common.entity.FriendsBean;
import com.almevel.mumuclass.lib_common.entity.TableNickAndHead;
import com.almevel.mumuclass.lib_common.entity.User;
import com.almevel.template.R;
import com.almevel.views.HeadView;

import java.util.List;

/**
 * The member picker's groups, in this order: one group an identity (its school, the classes as
 * children), then the friends (when there are any), then the recent contacts (when there are any).
 * Friends and recent contacts carry a check box (R.id.cb_choice); the user and members already in
 * the group get none.
 */
public class ContactExpandableAdapter extends BaseExpandableListAdapter {

    private final Activity activity;
    private final List<UserInfoBean> identityInfos;
    /**
     * Not final: setFriends swaps in a new list and redraws, which may add or drop the friends
     * group.
     */
    private List<FriendsBean> friends;
    private final List<TableNickAndHead> recentContacts;
    /**
     * Read once, when the adapter is made; used to hide the box on the user's own row.
     */
    private final User currentUser;

    public ContactExpandableAdapter(Activity activity, IphoneTreeView treeView, List<UserInfoBean> identityInfos,
                                    List<FriendsBean> friends, List<TableNickAndHead> recentContacts) {
        this.activity = activity;
        this.identityInfos = identityInfos;
        this.friends = friends;
        this.recentContacts = recentContacts;
        this.currentUser = AccountManager.getUser(activity);
    }

    /**
     * With a null or empty list the friends group disappears and recent contacts take its
     * position.
     */
    public void setFriends(List<FriendsBean> friends) {
        this.friends = friends;
        notifyDataSetChanged();
    }

    private int identityCount() {
        return identityInfos == null ? 0 : identityInfos.size();
    }

    private boolean hasFriends() {
        return friends != null && !friends.isEmpty();
    }

    private boolean hasRecent() {
        return recentContacts != null && !recentContacts.isEmpty();
    }

    /** The list a group past the identities shows: friends first, then the recent contacts. */
    private List<?> memberList(int groupPosition) {
        // With 2 identities, group 2 gives index 0, which is friends if there are any and recent
        // contacts otherwise; group 3 is then recent contacts.
        int index = groupPosition - identityCount();
        if (index == 0 && hasFriends()) {
            return friends;
        }
        // Any index past the friends group lands here.
        return recentContacts;
    }

    @Override
    public int getGroupCount() {
        // For example, 2 identities plus friends and no recent contacts give 3 groups.
        return identityCount() + (hasFriends() ? 1 : 0) + (hasRecent() ? 1 : 0);
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        if (groupPosition < identityCount()) {
            // Null classes give 0 children, so getChild is never asked for them.
            List<ClassesBean> classes = identityInfos.get(groupPosition).getClasses();
            return classes == null ? 0 : classes.size();
        }
        return memberList(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupPosition < identityCount() ? identityInfos.get(groupPosition) : memberList(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        if (groupPosition < identityCount()) {
            return identityInfos.get(groupPosition).getClasses().get(childPosition);
        }
        return memberList(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions and hasStableIds is false, so the list does not track rows by id
        // across changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(activity, R.layout.list_res_unit_head, null);
        }
        String title;
        if (groupPosition < identityCount()) {
            title = identityInfos.get(groupPosition).getSchoolName();
        } else {
            // Compared by reference: memberList returns the friends field itself, so this check
            // tells the friends group apart from recent contacts.
            title = memberList(groupPosition) == friends ? "我的好友" : "最近联系人";
        }
        ((TextView) convertView.findViewById(R.id.group_name)).setText(title);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(activity, R.layout.item_contact_choose, null);
        }
        CheckBox box = convertView.findViewById(R.id.cb_choice);
        TextView name = convertView.findViewById(R.id.item_tv_name);
        HeadView head = convertView.findViewById(R.id.item_iv_icon);
        Object child = getChild(groupPosition, childPosition);
        // Class rows under an identity show only the class name, with no box and no head.
        if (child instanceof ClassesBean) {
            ClassesBean bean = (ClassesBean) child;
            box.setVisibility(View.GONE);
            head.setVisibility(View.GONE);
            name.setText(bean.getClassName());
            return convertView;
        }
        // Made visible again because a reused view may come from a class row that hid it.
        head.setVisibility(View.VISIBLE);
        String userNo;
        boolean checked;
        if (child instanceof FriendsBean) {
            FriendsBean friend = (FriendsBean) child;
            userNo = friend.getFriendNo();
            checked = friend.isCheck;
            name.setText(friend.getRealName());
            head.setUserInfo(userNo, friend.getRealName(), friend.getHeadPath());
        } else {
            TableNickAndHead contact = (TableNickAndHead) child;
            userNo = contact.getUserId();
            checked = contact.isCheck;
            name.setText(contact.getNickName());
            head.setUserInfo(userNo, contact.getNickName(), contact.getHeadUrl());
        }
        // The user's own number, a missing number or a member already in the group makes the row
        // fixed.
        boolean fixed = userNo == null || currentUser != null && userNo.equals(currentUser.getUserNo())
                || ChoosingMemActivity.existingMembers != null && ChoosingMemActivity.existingMembers.containsKey(userNo);
        // INVISIBLE keeps the box's space, so names on fixed rows line up with the rows that can
        // be ticked.
        box.setVisibility(fixed ? View.INVISIBLE : View.VISIBLE);
        // Set on every member row so that a reused view does not keep the tick from the row it
        // last showed.
        box.setChecked(checked);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child, class rows included, accepts taps.
        return true;
    }
}
