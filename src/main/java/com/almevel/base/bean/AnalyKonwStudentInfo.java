package com.almevel.base.bean;

import java.io.Serializable;

public class AnalyKonwStudentInfo implements Serializable {
    private boolean checked;
    private String knowledgeId;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getKnowledgeId() {
        return knowledgeId;
    }

    public void setKnowledgeId(String knowledgeId) {
        this.knowledgeId = knowledgeId;
    }
}
