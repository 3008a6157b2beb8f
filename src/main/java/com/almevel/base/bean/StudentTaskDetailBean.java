/*
 * Carries the details of one task: type and status codes, pass rules, attached resources, the
 * questions to answer, and result figures such as time used and correct rate. Questions appear
 * twice, as a flat list and grouped under TaskQuestion headings. Each resource is wrapped in
 * TaskDetailRes, which adds a status and a selection flag. Apart from the nested wrappers, the
 * class only stores and returns values as received.
 */
package com.almevel.base.bean;

import java.io.Serializable;
import java.util.List;

public class StudentTaskDetailBean implements Serializable {
    private String taskId;
    /**
     * An ordering rule for the task, kept as a code string; nothing in this class sorts by it.
     */
    private String sortType;
    private String taskType;
    private String studentStatus;
    /**
     * This is the flat question list; questions can also arrive grouped under questionDetails, and
     * nothing here keeps the two lists in step.
     */
    private List<ResQuestionListBean> questions;
    private String answerType;
    /**
     * passType, passInfo and isPass are separate strings; no method here derives one from another
     * or from correctRate.
     */
    private String passType;
    private String passInfo;
    private List<TaskDetailRes> resources;
    /**
     * usedTime and correctRate are text as received, so any arithmetic on them needs a null check
     * and parsing first.
     */
    private String usedTime;
    private String correctRate;
    private List<TaskQuestion> questionDetails;
    private String isPass;
    private String taskTypeName;

    public String getSortType() {
        return sortType;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    public String getTaskType() {
        return taskType;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public String getStudentStatus() {
        return studentStatus;
    }

    public void setStudentStatus(String studentStatus) {
        this.studentStatus = studentStatus;
    }

    public List<ResQuestionListBean> getQuestions() {
        return questions;
    }

    public void setQuestions(List<ResQuestionListBean> questions) {
        this.questions = questions;
    }

    public String getAnswerType() {
        return answerType;
    }

    public void setAnswerType(String answerType) {
        this.answerType = answerType;
    }

    public String getPassType() {
        return passType;
    }

    public void setPassType(String passType) {
        this.passType = passType;
    }

    public String getPassInfo() {
        return passInfo;
    }

    public void setPassInfo(String passInfo) {
        this.passInfo = passInfo;
    }

    public List<TaskDetailRes> getResources() {
        return resources;
    }

    public void setResources(List<TaskDetailRes> resources) {
        this.resources = resources;
    }

    public String getUsedTime() {
        return usedTime;
    }

    public void setUsedTime(String usedTime) {
        this.usedTime = usedTime;
    }

    public String getCorrectRate() {
        return correctRate;
    }

    public void setCorrectRate(String correctRate) {
        this.correctRate = correctRate;
    }

    public List<TaskQuestion> getQuestionDetails() {
        return questionDetails;
    }

    public void setQuestionDetails(List<TaskQuestion> questionDetails) {
        this.questionDetails = questionDetails;
    }

    public String getIsPass() {
        return isPass;
    }

    public void setIsPass(String isPass) {
        this.isPass = isPass;
    }

    public String getTaskTypeName() {
        return taskTypeName;
    }

    public void setTaskTypeName(String taskTypeName) {
        this.taskTypeName = taskTypeName;
    }

    /**
     * taskId has a getter but no setter in this class, so it can be read but not assigned through
     * this class's methods.
     */
    public String getTaskId() {
        return taskId;
    }

    /**
     * Wraps one attached resource with a status text and a selection flag, both kept apart from
     * the resource data itself.
     */
    public static class TaskDetailRes implements Serializable {
        private DataBean resourceInfo;
        private String resourceStatus;
        /**
         * Starts false for each new wrapper and changes only through setSelected; resourceStatus
         * has no effect on it.
         */
        private boolean selected;

        public DataBean getResourceInfo() {
            return resourceInfo;
        }

        public void setResourceInfo(DataBean resourceInfo) {
            this.resourceInfo = resourceInfo;
        }

        public String getResourceStatus() {
            return resourceStatus;
        }

        public void setResourceStatus(String resourceStatus) {
            this.resourceStatus = resourceStatus;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }

    /**
     * Puts a heading, operTypeName, over a list of questions so they can be shown in groups; the
     * list stays null if never set.
     */
    public static class TaskQuestion implements Serializable {
        private String operTypeName;
        private List<ResQuestionListBean> details;

        public String getOperTypeName() {
            return operTypeName;
        }

        public void setOperTypeName(String operTypeName) {
            this.operTypeName = operTypeName;
        }

        public List<ResQuestionListBean> getDetails() {
            return details;
        }

        public void setDetails(List<ResQuestionListBean> details) {
            this.details = details;
        }
    }
}
