/*
 * Serializable holder for one chapter's id, name and correct rate, all kept as text.
 */
package com.almevel.base.bean;

import java.io.Serializable;

public class ChapterKnowledge implements Serializable {
    private String chapterId;
    /**
     * chapterName and correctRate have no setters; chapterId is the only one of the three this
     * class lets a caller assign.
     */
    private String chapterName;
    private String correctRate;

    public String getChapterId() {
        return chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public String getChapterName() {
        return chapterName;
    }

    public String getCorrectRate() {
        return correctRate;
    }
}
