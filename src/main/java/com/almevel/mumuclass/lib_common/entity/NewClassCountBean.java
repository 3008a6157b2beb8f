package com.almevel.mumuclass.lib_common.entity;

/**
 * Today's figures of the student home: new tasks, class comment score, class records, and the
 * class and subject the latest comment or record belongs to.
 */
public class NewClassCountBean {

    private int taskCount;
    private int commentScore;
    private int historyCount;
    private String classId;
    private String subjectId;

    public int getTaskCount() {
        return taskCount;
    }

    public void setTaskCount(int taskCount) {
        this.taskCount = taskCount;
    }

    public int getCommentScore() {
        return commentScore;
    }

    public void setCommentScore(int commentScore) {
        this.commentScore = commentScore;
    }

    public int getHistoryCount() {
        return historyCount;
    }

    public void setHistoryCount(int historyCount) {
        this.historyCount = historyCount;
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
}
