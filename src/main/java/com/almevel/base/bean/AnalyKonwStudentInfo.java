/*
 * Serializable holder for one knowledge point: an id, a name, a correct rate and a checked flag
 * that starts false.
 */
package com.almevel.base.bean;

import java.io.Serializable;

public class AnalyKonwStudentInfo implements Serializable {
    private boolean checked;
    private String knowledgeId;
    /**
     * knowledgeName and correctRate have no setters, so code outside this class can fill them only
     * by reflection or deserialization.
     */
    private String knowledgeName;
    private String correctRate;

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

    public String getKnowledgeName() {
        return knowledgeName;
    }

    public String getCorrectRate() {
        return correctRate;
    }
}
