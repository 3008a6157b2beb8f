package com.almevel.base.bean;

import java.io.Serializable;

public class KnowLedgeStatisticsInfo implements Serializable {
    private String knowledgeId;

    public String getKnowledgeId() {
        return knowledgeId;
    }

    public void setKnowledgeId(String knowledgeId) {
        this.knowledgeId = knowledgeId;
    }
}
