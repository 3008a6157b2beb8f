/*
 * Holds a period time, a comment score, the best subject and comment with its image, and two int
 * scores, all through plain accessors with no computation between them.
 */
package com.almevel.base.bean;

import java.io.Serializable;

public class StudentCommentDetailBean implements Serializable {
    private String studyPeriodTime;
    /**
     * commentScore is text while bestScore and needScore are ints; nothing here converts or
     * compares the two kinds.
     */
    private String commentScore;
    private String bestSubjectName;
    private String bestCommentName;
    /**
     * The ints default to 0 when never set, so an unset score cannot be told apart from a real
     * zero; the string fields default to null instead.
     */
    private int bestScore;
    private int needScore;
    private String bestCommentImage;
    private String bestSubjectId;

    public String getStudyPeriodTime() {
        return studyPeriodTime;
    }

    public void setStudyPeriodTime(String studyPeriodTime) {
        this.studyPeriodTime = studyPeriodTime;
    }

    public String getCommentScore() {
        return commentScore;
    }

    public void setCommentScore(String commentScore) {
        this.commentScore = commentScore;
    }

    public String getBestSubjectName() {
        return bestSubjectName;
    }

    public void setBestSubjectName(String bestSubjectName) {
        this.bestSubjectName = bestSubjectName;
    }

    public String getBestCommentName() {
        return bestCommentName;
    }

    public void setBestCommentName(String bestCommentName) {
        this.bestCommentName = bestCommentName;
    }

    public int getBestScore() {
        return bestScore;
    }

    public void setBestScore(int bestScore) {
        this.bestScore = bestScore;
    }

    public int getNeedScore() {
        return needScore;
    }

    public void setNeedScore(int needScore) {
        this.needScore = needScore;
    }

    public String getBestCommentImage() {
        return bestCommentImage;
    }

    public void setBestCommentImage(String bestCommentImage) {
        this.bestCommentImage = bestCommentImage;
    }

    public String getBestSubjectId() {
        return bestSubjectId;
    }

    public void setBestSubjectId(String bestSubjectId) {
        this.bestSubjectId = bestSubjectId;
    }
}
