/*
 * Serializable task summary with type and status codes plus their display names, title, class
 * info, chapter, subject id, publish time and a description. It also holds resource and question
 * counts and submitted and unsubmitted counts. All fields move through plain accessors with
 * nothing computed or validated, so Strings may be null and ints read 0 until set.
 */
package com.almevel.base.bean;

import java.io.Serializable;

public class TaskTeacherModel implements Serializable {
    private String taskType;
    private String taskId;
    /**
     * resourceSize and questionSize are stored counts, not derived from any list in this class.
     */
    private int resourceSize;
    private String title;
    /**
     * classInfo is a single text field as received; it is not split or parsed here.
     */
    private String classInfo;
    /**
     * taskTypeName and statusName sit beside taskType and status; each field is set separately, so
     * a name may disagree with its code.
     */
    private String taskTypeName;
    private String publishTime;
    private int questionSize;
    private String describe;
    private String statusName;
    private String status;
    private String finishStatus;
    private String chapterName;
    private String subjectId;
    /**
     * submit and noSubmit are independent ints, and their sum is not stored. For example, setting
     * 12 and 3 gives a total of 15 only if the caller adds them.
     */
    private int submit;
    private int noSubmit;

    public String getTaskType() {
        return taskType;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public int getResourceSize() {
        return resourceSize;
    }

    public void setResourceSize(int resourceSize) {
        this.resourceSize = resourceSize;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getClassInfo() {
        return classInfo;
    }

    public void setClassInfo(String classInfo) {
        this.classInfo = classInfo;
    }

    public String getTaskTypeName() {
        return taskTypeName;
    }

    public void setTaskTypeName(String taskTypeName) {
        this.taskTypeName = taskTypeName;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public int getQuestionSize() {
        return questionSize;
    }

    public void setQuestionSize(int questionSize) {
        this.questionSize = questionSize;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getFinishStatus() {
        return finishStatus;
    }

    public void setFinishStatus(String finishStatus) {
        this.finishStatus = finishStatus;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public int getSubmit() {
        return submit;
    }

    public void setSubmit(int submit) {
        this.submit = submit;
    }

    public int getNoSubmit() {
        return noSubmit;
    }

    public void setNoSubmit(int noSubmit) {
        this.noSubmit = noSubmit;
    }
}
