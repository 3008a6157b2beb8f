package com.almevel.base.bean;

import java.io.Serializable;

public class StudentSubjectCommentScoreBean implements Serializable {
    private String subjectName;
    private String subjectId;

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
}
