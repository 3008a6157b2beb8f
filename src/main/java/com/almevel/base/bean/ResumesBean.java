/*
 * Holds a question type string and a list of boxed Float scores, with plain accessors; both stay
 * null until set, and the list's entries may be null.
 */
package com.almevel.base.bean;

import java.io.Serializable;
import java.util.List;

public class ResumesBean implements Serializable {
    private List<Float> score;
    private String questionType;

    public List<Float> getScore() {
        return score;
    }

    public void setScore(List<Float> score) {
        this.score = score;
    }

    public String getQuestionType() {
        return questionType;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }
}
