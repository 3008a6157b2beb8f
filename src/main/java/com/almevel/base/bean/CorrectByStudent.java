package com.almevel.base.bean;

import java.io.Serializable;
import java.util.List;

public class CorrectByStudent implements Serializable {
    private String studentId;
    private int daipigaiCount;
    private String studentName;
    private List<ResQuestionListBean> correcteQuestions;
    private String taskType;

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public int getDaipigaiCount() {
        return daipigaiCount;
    }

    public void setDaipigaiCount(int daipigaiCount) {
        this.daipigaiCount = daipigaiCount;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public List<ResQuestionListBean> getCorrecteQuestions() {
        return correcteQuestions;
    }

    public void setCorrecteQuestions(List<ResQuestionListBean> correcteQuestions) {
        this.correcteQuestions = correcteQuestions;
    }

    public String getTaskType() {
        return taskType;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }
}
