/*
 * Holds an IM group as it is read: its id, its name and its member list, with MembersBean holding
 * each member's id and name.
 */
package com.almevel.mumuclass.lib_common.entity;

import java.util.List;

/**
 * An IM group: its id on the school server (otherGroupId), name and members.
 */
public class GroupDetail {

    private String otherGroupId;
    private String groupName;
    private List<MembersBean> members;

    public String getOtherGroupId() {
        return otherGroupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public List<MembersBean> getMembers() {
        return members;
    }

    /**
     * Declared static, so it needs no GroupDetail instance; getMembers returns the list as held,
     * which is null when none was set.
     */
    public static class MembersBean {

        private String memberId;
        private String memberName;

        public String getMemberId() {
            return memberId;
        }

        public String getMemberName() {
            return memberName;
        }
    }
}
