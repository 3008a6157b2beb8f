/*
 * Pairs a questionType code with a questionTypeName, both Strings. The class does not keep them in
 * step, so setting one leaves the other as it was.
 */
package com.almevel.base.bean;

import java.io.Serializable;

public class WrongQuestionType implements Serializable {
    private String questionType;
    private String questionTypeName;

    public String getQuestionType() {
        return questionType;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    public String getQuestionTypeName() {
        return questionTypeName;
    }

    public void setQuestionTypeName(String questionTypeName) {
        this.questionTypeName = questionTypeName;
    }
}
