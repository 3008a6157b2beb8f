/*
 * Holds the answers entered for one question: matching answers, answer file paths, choice answers
 * and blank answers. It also holds nested answers for sub-questions, and blanksIsEmpty tells
 * whether any blank holds text.
 */
package com.almevel.base.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class QustionsAnswers implements Serializable {
    /**
     * Values meant for subjectAnswerType.
     */
    public static final int TYPE_IMG = 1;
    public static final int TYPE_VOICE = 2;

    private List<String> matchAnswers;
    /**
     * Starts as an empty ArrayList, so the getter returns a usable list until a setter passes
     * null.
     */
    private List<String> subjectiveAnswerPath = new ArrayList<>();
    /**
     * A second, separate choice field. Nothing here links choiceAnswer and chooseAnswer.
     */
    private String choiceAnswer;
    private String chooseAnswer;
    /**
     * Null until set. blanksIsEmpty allows for a null array and null entries: {null, ""} gives
     * true, {"", "x"} gives false.
     */
    private String[] blankAnswers;
    private String filterType;
    private String questionId;
    /**
     * Holds answers of this same type, so answers can nest. Serializing writes the whole tree. It
     * starts empty, not null.
     */
    private List<QustionsAnswers> subQuestionAnswers = new ArrayList<>();
    /**
     * Defaults to 0, which is neither TYPE_IMG nor TYPE_VOICE, until set.
     */
    private int subjectAnswerType;

    /**
     * True when no blank holds an answer: no array yet, or every entry null or empty.
     */
    public boolean blanksIsEmpty() {
        if (blankAnswers == null) {
            return true;
        }
        for (String answer : blankAnswers) {
            if (answer != null && !answer.isEmpty()) {
                return false;
            }
        }
        return true;
    }

    public List<String> getMatchAnswers() {
        return matchAnswers;
    }

    public void setMatchAnswers(List<String> matchAnswers) {
        this.matchAnswers = matchAnswers;
    }

    public List<String> getSubjectiveAnswerPath() {
        return subjectiveAnswerPath;
    }

    public void setSubjectiveAnswerPath(List<String> subjectiveAnswerPath) {
        this.subjectiveAnswerPath = subjectiveAnswerPath;
    }

    public String getChoiceAnswer() {
        return choiceAnswer;
    }

    public void setChoiceAnswer(String choiceAnswer) {
        this.choiceAnswer = choiceAnswer;
    }

    public String getChooseAnswer() {
        return chooseAnswer;
    }

    public void setChooseAnswer(String chooseAnswer) {
        this.chooseAnswer = chooseAnswer;
    }

    public String[] getBlankAnswers() {
        return blankAnswers;
    }

    public void setBlankAnswers(String[] blankAnswers) {
        this.blankAnswers = blankAnswers;
    }

    public String getFilterType() {
        return filterType;
    }

    public void setFilterType(String filterType) {
        this.filterType = filterType;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public List<QustionsAnswers> getSubQuestionAnswers() {
        return subQuestionAnswers;
    }

    public void setSubQuestionAnswers(List<QustionsAnswers> subQuestionAnswers) {
        this.subQuestionAnswers = subQuestionAnswers;
    }

    public int getSubjectAnswerType() {
        return subjectAnswerType;
    }

    public void setSubjectAnswerType(int subjectAnswerType) {
        this.subjectAnswerType = subjectAnswerType;
    }
}
