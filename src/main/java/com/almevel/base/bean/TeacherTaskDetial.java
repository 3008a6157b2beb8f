/*
 * Carries the details of one task as a flat set of fields with matching getters and setters and no
 * logic of its own. Several code fields sit beside a field of the same name ending in Name:
 * sortType, showResultType, answerType, passType and status. The class keeps no link between a
 * code and its Name field, so setting the code leaves the Name field as it was, and the two can
 * disagree if only one is updated.
 */
package com.almevel.base.bean;

import java.io.Serializable;

public class TeacherTaskDetial implements Serializable {
    /**
     * questionSize and resourceSize are primitive ints, so a task whose sizes were never set reads
     * as 0 rather than null, and a caller cannot tell "unset" from "none".
     */
    private int questionSize;
    private int resourceSize;
    private String sortTypeName;
    private String showResultTypeName;
    private String answerTypeName;
    private String title;
    private String chapterName;
    private String taskType;
    private String passType;
    private String passInfo;
    private String statusName;
    /**
     * status and finishStatus are separate fields, and updating one does not touch the other.
     */
    private String status;
    private String describe;
    /**
     * studentFinishCount and studentTotalCount also default to 0. Any ratio built from them, for
     * example 12 of 30 giving 0.4, needs a guard for a total of 0, which is what an unset total
     * reads as. Integer division 12 / 30 gives 0, so convert to a floating type first.
     */
    private int studentFinishCount;
    private int studentTotalCount;
    /**
     * endTime and answerTime are stored as given. This class does not parse or compare them, so
     * any format rule lives with whoever sets them.
     */
    private String endTime;
    /**
     * packageId, taskId, subjectId, bookId and chapterId are plain Strings with no check for null
     * or empty. Compare them with equals, not ==.
     */
    private String packageId;
    private String taskId;
    private String finishStatus;
    private String subjectName;
    private String subjectId;
    private String bookId;
    private String bookName;
    private String chapterId;
    private String answerType;
    private String showResultType;
    private String sortType;
    /**
     * gameTheme is kept as set, and no default value is given.
     */
    private String gameTheme;
    private String answerTime;
    private String passTypeName;

    public int getQuestionSize() {
        return questionSize;
    }

    /**
     * The int setters take any value, negative ones included, since no range is enforced.
     */
    public void setQuestionSize(int questionSize) {
        this.questionSize = questionSize;
    }

    public int getResourceSize() {
        return resourceSize;
    }

    public void setResourceSize(int resourceSize) {
        this.resourceSize = resourceSize;
    }

    public String getSortTypeName() {
        return sortTypeName;
    }

    public void setSortTypeName(String sortTypeName) {
        this.sortTypeName = sortTypeName;
    }

    public String getShowResultTypeName() {
        return showResultTypeName;
    }

    public void setShowResultTypeName(String showResultTypeName) {
        this.showResultTypeName = showResultTypeName;
    }

    public String getAnswerTypeName() {
        return answerTypeName;
    }

    public void setAnswerTypeName(String answerTypeName) {
        this.answerTypeName = answerTypeName;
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

    public String getTaskType() {
        return taskType;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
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

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public int getStudentFinishCount() {
        return studentFinishCount;
    }

    /**
     * Nothing keeps the finish count at or below the total count, so a caller showing progress
     * should not assume it.
     */
    public void setStudentFinishCount(int studentFinishCount) {
        this.studentFinishCount = studentFinishCount;
    }

    public int getStudentTotalCount() {
        return studentTotalCount;
    }

    public void setStudentTotalCount(int studentTotalCount) {
        this.studentTotalCount = studentTotalCount;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getFinishStatus() {
        return finishStatus;
    }

    public void setFinishStatus(String finishStatus) {
        this.finishStatus = finishStatus;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public String getChapterId() {
        return chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public String getAnswerType() {
        return answerType;
    }

    public void setAnswerType(String answerType) {
        this.answerType = answerType;
    }

    public String getShowResultType() {
        return showResultType;
    }

    public void setShowResultType(String showResultType) {
        this.showResultType = showResultType;
    }

    public String getSortType() {
        return sortType;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    public String getGameTheme() {
        return gameTheme;
    }

    public void setGameTheme(String gameTheme) {
        this.gameTheme = gameTheme;
    }

    public String getAnswerTime() {
        return answerTime;
    }

    public void setAnswerTime(String answerTime) {
        this.answerTime = answerTime;
    }

    public String getPassTypeName() {
        return passTypeName;
    }

    public void setPassTypeName(String passTypeName) {
        this.passTypeName = passTypeName;
    }
}
