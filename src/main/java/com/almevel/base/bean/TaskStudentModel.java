/*
 * Serializable task summary holding status codes and names, subject, title, chapter, teacher,
 * resource and question counts, timing text, a score and result-display fields. Every field is set
 * and read through plain accessors. The class parses, compares and derives nothing, so each String
 * is exactly what was stored and may be null, and each number keeps its default until set.
 */
package com.almevel.base.bean;

import java.io.Serializable;

public class TaskStudentModel implements Serializable {
    /**
     * status, finishStatus and taskStatusName are three independent fields; setting one never
     * updates the others.
     */
    private String status;
    private String resBookDirectory;
    private String taskType;
    private String subjectName;
    private String title;
    private String chapterName;
    private String describe;
    /**
     * screenUrl is stored as given; it is neither built nor checked here.
     */
    private String screenUrl;
    private String teacherName;
    /**
     * resourceSize and questionSize default to 0, so a count that was never set looks the same as
     * a task with nothing in it.
     */
    private int resourceSize;
    private int questionSize;
    /**
     * endTime, publishTime and answerTime are kept as text, so a caller must parse them before
     * ordering or comparing them.
     */
    private String endTime;
    /**
     * studentRate is text; this class does no arithmetic on it.
     */
    private String studentRate;
    /**
     * showResultType and showResult are separate strings; no method here combines them or checks
     * one against the other.
     */
    private String showResultType;
    private String finishStatus;
    /**
     * A primitive float that reads 0.0 when never set, the same as a real score of zero.
     */
    private float studySource;
    private String taskStatusName;
    private String taskId;
    private String showResult;
    private String answerTime;
    private String subjectId;
    /**
     * subjectId and packageId are plain references; this class does not look up the subject or
     * package they name.
     */
    private String packageId;
    private String publishTime;
    /**
     * Held as a String rather than a boolean, so callers compare text and must allow for null.
     */
    private String isStudentDo;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getResBookDirectory() {
        return resBookDirectory;
    }

    public void setResBookDirectory(String resBookDirectory) {
        this.resBookDirectory = resBookDirectory;
    }

    public String getTaskType() {
        return taskType;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getScreenUrl() {
        return screenUrl;
    }

    public void setScreenUrl(String screenUrl) {
        this.screenUrl = screenUrl;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public int getResourceSize() {
        return resourceSize;
    }

    public void setResourceSize(int resourceSize) {
        this.resourceSize = resourceSize;
    }

    public int getQuestionSize() {
        return questionSize;
    }

    public void setQuestionSize(int questionSize) {
        this.questionSize = questionSize;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getStudentRate() {
        return studentRate;
    }

    public void setStudentRate(String studentRate) {
        this.studentRate = studentRate;
    }

    public String getShowResultType() {
        return showResultType;
    }

    public void setShowResultType(String showResultType) {
        this.showResultType = showResultType;
    }

    public String getFinishStatus() {
        return finishStatus;
    }

    public void setFinishStatus(String finishStatus) {
        this.finishStatus = finishStatus;
    }

    public float getStudySource() {
        return studySource;
    }

    public void setStudySource(float studySource) {
        this.studySource = studySource;
    }

    public String getTaskStatusName() {
        return taskStatusName;
    }

    public void setTaskStatusName(String taskStatusName) {
        this.taskStatusName = taskStatusName;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getShowResult() {
        return showResult;
    }

    public void setShowResult(String showResult) {
        this.showResult = showResult;
    }

    public String getAnswerTime() {
        return answerTime;
    }

    public void setAnswerTime(String answerTime) {
        this.answerTime = answerTime;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public String getIsStudentDo() {
        return isStudentDo;
    }

    public void setIsStudentDo(String isStudentDo) {
        this.isStudentDo = isStudentDo;
    }
}
