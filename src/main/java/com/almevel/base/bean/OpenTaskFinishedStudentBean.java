/*
 * Serializable record of one student's state on an open task: identity strings, status strings,
 * submitTime, and references to a TeacherCommentBean and a StudentOpenAnswerBean.
 * OpenTaskTeacherDetailsBean keeps two lists of this type, finishedStudents and noFinishedStudent,
 * and both use these same fields.
 */
package com.almevel.base.bean;

import java.io.Serializable;

public class OpenTaskFinishedStudentBean implements Serializable {
    private String status;
    private String studentName;
    private String studentId;
    /**
     * Held by reference; OpenTaskStudentDetailsBean passes this type to Parcel.writeSerializable,
     * so it is Serializable and default serialization of this bean includes it, as it does
     * studentOpenAnswer.
     */
    private TeacherCommentBean teacherComment;
    /**
     * Kept as a string; no time format is parsed here.
     */
    private String submitTime;
    private StudentOpenAnswerBean studentOpenAnswer;
    private String classId;
    /**
     * A string rather than a boolean, so null and any text are accepted; isRemind below works the
     * same way.
     */
    private String isChecked;
    private String isRemind;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public TeacherCommentBean getTeacherComment() {
        return teacherComment;
    }

    public void setTeacherComment(TeacherCommentBean teacherComment) {
        this.teacherComment = teacherComment;
    }

    public String getSubmitTime() {
        return submitTime;
    }

    public void setSubmitTime(String submitTime) {
        this.submitTime = submitTime;
    }

    public StudentOpenAnswerBean getStudentOpenAnswer() {
        return studentOpenAnswer;
    }

    public void setStudentOpenAnswer(StudentOpenAnswerBean studentOpenAnswer) {
        this.studentOpenAnswer = studentOpenAnswer;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getIsChecked() {
        return isChecked;
    }

    public void setIsChecked(String isChecked) {
        this.isChecked = isChecked;
    }

    public String getIsRemind() {
        return isRemind;
    }

    public void setIsRemind(String isRemind) {
        this.isRemind = isRemind;
    }
}
