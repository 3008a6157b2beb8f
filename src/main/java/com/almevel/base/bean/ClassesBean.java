/*
 * Serializable class entry: gradeClassName, classId and className, a checked flag, chooseCount and
 * taskSendChecked ints, a studentCount string, the groupInfo list of ClassGroupBean and a subjects
 * list of GiveLessonsSubjectBean.
 */
package com.almevel.base.bean;

import java.io.Serializable;
import java.util.List;

public class ClassesBean implements Serializable {
    private String gradeClassName;
    private String classId;
    private boolean checked;
    private String className;
    /**
     * chooseCount and taskSendChecked are ints that start at 0; the class neither derives them
     * from the lists nor bounds them.
     */
    private int chooseCount;
    private int taskSendChecked;
    /**
     * studentCount is text, unlike chooseCount, so comparing the two needs parsing; nothing ties
     * it to the members in groupInfo.
     */
    private String studentCount;
    private List<ClassGroupBean> groupInfo;
    private List<GiveLessonsSubjectBean> subjects;

    public String getGradeClassName() {
        return gradeClassName;
    }

    public void setGradeClassName(String gradeClassName) {
        this.gradeClassName = gradeClassName;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    /**
     * checked has only this get-prefixed getter; unlike ClassGroupBean, there is no isChecked
     * here.
     */
    public boolean getChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public int getChooseCount() {
        return chooseCount;
    }

    public void setChooseCount(int chooseCount) {
        this.chooseCount = chooseCount;
    }

    public int getTaskSendChecked() {
        return taskSendChecked;
    }

    public void setTaskSendChecked(int taskSendChecked) {
        this.taskSendChecked = taskSendChecked;
    }

    public String getStudentCount() {
        return studentCount;
    }

    public void setStudentCount(String studentCount) {
        this.studentCount = studentCount;
    }

    public List<ClassGroupBean> getGroupInfo() {
        return groupInfo;
    }

    public void setGroupInfo(List<ClassGroupBean> groupInfo) {
        this.groupInfo = groupInfo;
    }

    public List<GiveLessonsSubjectBean> getSubjects() {
        return subjects;
    }

    public void setSubjects(List<GiveLessonsSubjectBean> subjects) {
        this.subjects = subjects;
    }

    /** As the task screens' title and class picker show it: the class's name. */
    @Override
    public String toString() {
        // Returns className unchanged, so it is null while className is unset.
        return className;
    }
}
