/*
 * Groups question details under one operation type code and its display name.
 */
package com.almevel.base.bean;

import java.io.Serializable;
import java.util.List;

public class QuestionsBean implements Serializable {
    /**
     * Null until set. The setter keeps the given list itself.
     */
    private List<ResQuestionListBean> details;
    private String operTypes;
    private String operTypeName;

    public List<ResQuestionListBean> getDetails() {
        return details;
    }

    public void setDetails(List<ResQuestionListBean> details) {
        this.details = details;
    }

    public String getOperTypes() {
        return operTypes;
    }

    public void setOperTypes(String operTypes) {
        this.operTypes = operTypes;
    }

    public String getOperTypeName() {
        return operTypeName;
    }

    public void setOperTypeName(String operTypeName) {
        this.operTypeName = operTypeName;
    }
}
