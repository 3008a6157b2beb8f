/*
 * Serializable record of a knowledge entry with three strings; only knowledgeId has a setter,
 * while knowledgeName and correctRate have getters alone.
 */
package com.almevel.base.bean;

import java.io.Serializable;

public class KnowLedgeStatisticsInfo implements Serializable {
    private String knowledgeId;
    private String knowledgeName;
    /**
     * Held as a string, so no numeric range or format is checked here.
     */
    private String correctRate;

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
