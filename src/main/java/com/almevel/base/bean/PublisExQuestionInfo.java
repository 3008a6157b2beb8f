/*
 * Serializable record linking one questionId to two lists of strings, chapterIds and pointIds.
 * Setters store the caller's list itself and getters return it, so changes made through either
 * reference show in both.
 */
package com.almevel.base.bean;

import java.io.Serializable;
import java.util.List;

public class PublisExQuestionInfo implements Serializable {
    private List<String> chapterIds;
    private List<String> pointIds;
    private String questionId;

    public List<String> getChapterIds() {
        return chapterIds;
    }

    public void setChapterIds(List<String> chapterIds) {
        this.chapterIds = chapterIds;
    }

    public List<String> getPointIds() {
        return pointIds;
    }

    public void setPointIds(List<String> pointIds) {
        this.pointIds = pointIds;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }
}
