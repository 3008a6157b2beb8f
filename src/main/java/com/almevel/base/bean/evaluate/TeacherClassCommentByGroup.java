/*
 * Serializable row for one group: its id and name, a student count as int (0 until set) and a
 * score kept as text, each with a plain getter and setter. Nothing is validated, so a negative
 * count or a non-numeric score is stored as given.
 */
package com.almevel.base.bean.evaluate;

import java.io.Serializable;

public class TeacherClassCommentByGroup implements Serializable {

    private String groupId;
    private String groupName;
    private int studentCount;
    private String score;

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

    public int getStudentCount() {
        return studentCount;
    }

    public void setStudentCount(int studentCount) {
        this.studentCount = studentCount;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }
}
