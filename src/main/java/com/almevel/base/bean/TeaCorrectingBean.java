/*
 * Serializable score entry for one question and one student, with an optional parent question id;
 * all four values are Strings set and read through plain accessors.
 */
package com.almevel.base.bean;

import java.io.Serializable;

public class TeaCorrectingBean implements Serializable {
    private String questionId;
    /**
     * The score is text; code that uses it as a number must parse it first.
     */
    private String score;
    private String studentId;
    /**
     * Stays null when never set; nothing here checks it against questionId.
     */
    private String parentQuestionId;

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getParentQuestionId() {
        return parentQuestionId;
    }

    public void setParentQuestionId(String parentQuestionId) {
        this.parentQuestionId = parentQuestionId;
    }
}
