package com.almevel.main.homepage.teacher;

import android.text.TextUtils;

/**
 * Today's class figures on the teacher home page: tasks set and still to correct, the class
 * comment score and the class records, with the class and subjects those entries open.
 */
public class ClassStatsModel {

    private String taskCount;
    private String pendingCount;
    private String commentCount;
    private String recordCount;
    private String classId;
    private String subjectId;
    private String recordSubjectId;

    public String getTaskCount() {
        return taskCount;
    }

    public void setTaskCount(String taskCount) {
        this.taskCount = taskCount;
    }

    public String getPendingCount() {
        return pendingCount;
    }

    public void setPendingCount(String pendingCount) {
        this.pendingCount = pendingCount;
    }

    public String getCommentCount() {
        return commentCount;
    }

    /**
     * The server gives the score as a decimal ("12.5"); the page shows its whole part.
     */
    public void setCommentCount(String commentScore) {
        this.commentCount = TextUtils.isEmpty(commentScore) ? commentScore : String.valueOf((int) Float.parseFloat(commentScore));
    }

    public String getRecordCount() {
        return recordCount;
    }

    public void setRecordCount(String recordCount) {
        this.recordCount = recordCount;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getRecordSubjectId() {
        return recordSubjectId;
    }

    public void setRecordSubjectId(String recordSubjectId) {
        this.recordSubjectId = recordSubjectId;
    }

    /**
     * A count gains a plus sign: "3" gives "+3". "0", negative counts and a count not yet loaded
     * ("" or null, shown as "0") stay as they are.
     */
    public String formatCount(String count) {
        if (TextUtils.isEmpty(count)) {
            return "0";
        }
        if ("0".equals(count) || count.startsWith("-")) {
            return count;
        }
        return "+" + count;
    }
}
