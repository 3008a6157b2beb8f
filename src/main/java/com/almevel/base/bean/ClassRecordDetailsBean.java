/*
 * Serializable summary of one class record: the operations list of ClassRecordHistoryDetailsBean
 * entries, the lessonPeriodName, historyName, startToEndTime and className texts, and nine counts.
 * The counts are all kept as Strings, so arithmetic or comparison needs parsing first, and an
 * unset count is null rather than 0.
 */
package com.almevel.base.bean;

import java.io.Serializable;
import java.util.List;

public class ClassRecordDetailsBean implements Serializable {
    /**
     * Null until set; getOperations returns the stored list, so changes to it appear in the bean,
     * and no count below is derived from it.
     */
    private List<ClassRecordHistoryDetailsBean> operations;
    private String lessonPeriodName;
    private String historyName;
    /**
     * startToEndTime is one string for the whole span; the bean does not split it into a start and
     * an end.
     */
    private String startToEndTime;
    private String className;
    /**
     * Nothing here keeps a count in step with operations; for example taskCount may read "3" while
     * operations holds any number of entries.
     */
    private String onLineCount;
    private String resCount;
    private String taskCount;
    private String questionCount;
    /**
     * Each count has a plain getter and setter and takes any text, including a non-numeric one,
     * since no setter checks its argument.
     */
    private String snapshotCount;
    private String nameCount;
    private String commentCount;
    private String interactionCount;
    private String toolsCount;

    public List<ClassRecordHistoryDetailsBean> getOperations() {
        return operations;
    }

    public void setOperations(List<ClassRecordHistoryDetailsBean> operations) {
        this.operations = operations;
    }

    public String getLessonPeriodName() {
        return lessonPeriodName;
    }

    public void setLessonPeriodName(String lessonPeriodName) {
        this.lessonPeriodName = lessonPeriodName;
    }

    public String getHistoryName() {
        return historyName;
    }

    public void setHistoryName(String historyName) {
        this.historyName = historyName;
    }

    public String getStartToEndTime() {
        return startToEndTime;
    }

    public void setStartToEndTime(String startToEndTime) {
        this.startToEndTime = startToEndTime;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getOnLineCount() {
        return onLineCount;
    }

    public void setOnLineCount(String onLineCount) {
        this.onLineCount = onLineCount;
    }

    public String getResCount() {
        return resCount;
    }

    public void setResCount(String resCount) {
        this.resCount = resCount;
    }

    public String getTaskCount() {
        return taskCount;
    }

    public void setTaskCount(String taskCount) {
        this.taskCount = taskCount;
    }

    public String getQuestionCount() {
        return questionCount;
    }

    public void setQuestionCount(String questionCount) {
        this.questionCount = questionCount;
    }

    public String getSnapshotCount() {
        return snapshotCount;
    }

    public void setSnapshotCount(String snapshotCount) {
        this.snapshotCount = snapshotCount;
    }

    public String getNameCount() {
        return nameCount;
    }

    public void setNameCount(String nameCount) {
        this.nameCount = nameCount;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public String getInteractionCount() {
        return interactionCount;
    }

    public void setInteractionCount(String interactionCount) {
        this.interactionCount = interactionCount;
    }

    public String getToolsCount() {
        return toolsCount;
    }

    public void setToolsCount(String toolsCount) {
        this.toolsCount = toolsCount;
    }
}
