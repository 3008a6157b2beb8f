/*
 * Holds one student's view of a teacher's task as plain fields with getters and setters: a status,
 * a remind flag, time and count figures, a correct rate, and two lists of question beans. Nothing
 * is computed or checked. Every value, counts and rate included, is kept as the String it was set
 * with, so callers must parse them before doing arithmetic.
 */
package com.almevel.base.bean;

import java.io.Serializable;
import java.util.List;

public class TeacherTaskDetailByStudent implements Serializable {
    private String status;
    /**
     * The getter and setter pass this list by reference, so changes the list's holder makes after
     * setQuestions show through getQuestions. The field is null until set.
     */
    private List<QuestionsBean> questions;
    private String studentId;
    private String isRemind;
    private List<ResQuestionListBean> resQuestionListBeans;
    private String studentName;
    private String usedTime;
    /**
     * sourceCount and studyCount are text, not numbers, so a blank or null value must be handled
     * before parsing.
     */
    private String sourceCount;
    private String studyCount;
    private String correctRate;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<QuestionsBean> getQuestions() {
        return questions;
    }

    public void setQuestions(List<QuestionsBean> questions) {
        this.questions = questions;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getIsRemind() {
        return isRemind;
    }

    public void setIsRemind(String isRemind) {
        this.isRemind = isRemind;
    }

    public List<ResQuestionListBean> getResQuestionListBeans() {
        return resQuestionListBeans;
    }

    public void setResQuestionListBeans(List<ResQuestionListBean> resQuestionListBeans) {
        this.resQuestionListBeans = resQuestionListBeans;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getUsedTime() {
        return usedTime;
    }

    public void setUsedTime(String usedTime) {
        this.usedTime = usedTime;
    }

    public String getSourceCount() {
        return sourceCount;
    }

    public void setSourceCount(String sourceCount) {
        this.sourceCount = sourceCount;
    }

    public String getStudyCount() {
        return studyCount;
    }

    public void setStudyCount(String studyCount) {
        this.studyCount = studyCount;
    }

    public String getCorrectRate() {
        return correctRate;
    }

    public void setCorrectRate(String correctRate) {
        this.correctRate = correctRate;
    }
}
