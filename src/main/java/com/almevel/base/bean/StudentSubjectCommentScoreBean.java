/*
 * Serializable record pairing a subject's id and name with a score; all three are plain Strings
 * set and read through accessors, with no parsing or validation.
 */
package com.almevel.base.bean;

import java.io.Serializable;

public class StudentSubjectCommentScoreBean implements Serializable {
    private String subjectName;
    private String subjectId;
    /**
     * The score is text, not a number, so callers must convert it themselves and allow for null.
     */
    private String score;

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

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }
}
