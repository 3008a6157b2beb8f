/*
 * Serializable holder that pairs operTypeName and operTypes, both text, with the
 * taskQuestionTemplates list of ResQuestionListBean entries.
 */
package com.almevel.base.bean;

import java.io.Serializable;
import java.util.List;

public class AnalysisBean implements Serializable {
    private String operTypeName;
    private String operTypes;
    /**
     * Null until set; the getter and setter pass the list reference itself, so edits made through
     * either side show up in the bean.
     */
    private List<ResQuestionListBean> taskQuestionTemplates;

    public String getOperTypeName() {
        return operTypeName;
    }

    public void setOperTypeName(String operTypeName) {
        this.operTypeName = operTypeName;
    }

    public String getOperTypes() {
        return operTypes;
    }

    public void setOperTypes(String operTypes) {
        this.operTypes = operTypes;
    }

    public List<ResQuestionListBean> getTaskQuestionTemplates() {
        return taskQuestionTemplates;
    }

    public void setTaskQuestionTemplates(List<ResQuestionListBean> taskQuestionTemplates) {
        this.taskQuestionTemplates = taskQuestionTemplates;
    }
}
