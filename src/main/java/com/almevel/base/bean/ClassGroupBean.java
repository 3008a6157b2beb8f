/*
 * Serializable group of a class: groupId, groupName and subjectName, a members list of
 * MembersBean, and checked and first flags. MembersBean is a static nested record for one member
 * with its own checked flag. Nothing in either class links a member's flag to the group's, so
 * marking a group checked leaves its members as they were unless a caller changes them too.
 */
package com.almevel.base.bean;

import java.io.Serializable;
import java.util.List;

public class ClassGroupBean implements Serializable {
    /**
     * Null until set; getMembers returns the stored list itself, not a copy.
     */
    private List<MembersBean> members;
    private String groupId;
    private String groupName;
    private String subjectName;
    private boolean checked;
    private boolean first;

    public List<MembersBean> getMembers() {
        return members;
    }

    public void setMembers(List<MembersBean> members) {
        this.members = members;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public boolean getChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * first and checked each have two getters, one get-prefixed and one is-prefixed, that read the
     * same field, so either name gives the same value.
     */
    public boolean getFirst() {
        return first;
    }

    public boolean isFirst() {
        return first;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }

    /**
     * Static, so a member holds no reference to an enclosing ClassGroupBean and can be serialized
     * on its own.
     */
    public static class MembersBean implements Serializable {
        private boolean checked;
        private String studentId;
        private String userNo;
        private String realName;
        private String head;

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public String getStudentId() {
            return studentId;
        }

        public void setStudentId(String studentId) {
            this.studentId = studentId;
        }

        public String getUserNo() {
            return userNo;
        }

        public void setUserNo(String userNo) {
            this.userNo = userNo;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getHead() {
            return head;
        }

        /** The older screens' names for realName and head. */
        public String getPersonName() {
            return realName;
        }

        public String getUserHead() {
            return head;
        }

        public void setHead(String head) {
            this.head = head;
        }
    }
}
