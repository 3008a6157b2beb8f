/*
 * Holds one card's settings: a filter type code and its display name, counts of blanks and
 * options, a score, and answers in three forms, namely a flat list, a list of lists and path
 * answers. The class only stores them; nothing checks that the forms agree.
 */
package com.almevel.base.bean;

import java.io.Serializable;
import java.util.List;

public class ExerciseCardInfo implements Serializable {
    private String filterType;
    private int blankCount;
    /**
     * A float, so fractional scores such as 0.5 fit.
     */
    private float score;
    private int option;
    private List<String> answer;
    /**
     * Nothing ties the outer size to blankCount; a count of 3 with two inner lists is accepted as
     * is.
     */
    private List<List<String>> blanksAnswers;
    private String filterTypeName;
    private List<String> pathAnswers;

    public String getFilterType() {
        return filterType;
    }

    public void setFilterType(String filterType) {
        this.filterType = filterType;
    }

    public int getBlankCount() {
        return blankCount;
    }

    public void setBlankCount(int blankCount) {
        this.blankCount = blankCount;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public int getOption() {
        return option;
    }

    public void setOption(int option) {
        this.option = option;
    }

    public List<String> getAnswer() {
        return answer;
    }

    public void setAnswer(List<String> answer) {
        this.answer = answer;
    }

    public List<List<String>> getBlanksAnswers() {
        return blanksAnswers;
    }

    public void setBlanksAnswers(List<List<String>> blanksAnswers) {
        this.blanksAnswers = blanksAnswers;
    }

    public String getFilterTypeName() {
        return filterTypeName;
    }

    public void setFilterTypeName(String filterTypeName) {
        this.filterTypeName = filterTypeName;
    }

    public List<String> getPathAnswers() {
        return pathAnswers;
    }

    public void setPathAnswers(List<String> pathAnswers) {
        this.pathAnswers = pathAnswers;
    }
}
