package com.almevel.base.bean;

import java.io.Serializable;

public class ChapterKnowledge implements Serializable {
    private String chapterId;

    public String getChapterId() {
        return chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }
}
