/*
 * Serializable entry for one operation in a class record's operations list, with seven text
 * fields: operationType, taskType, operationInfo, operationId, resourceSize, operationName and
 * operationTime.
 */
package com.almevel.base.bean;

import java.io.Serializable;

public class ClassRecordHistoryDetailsBean implements Serializable {
    private String operationType;
    /**
     * taskType sits beside operationType with no link between them in this class; each is set and
     * read on its own.
     */
    private String taskType;
    private String operationInfo;
    /**
     * With no equals or hashCode, two entries with the same operationId are different keys in a
     * set or map.
     */
    private String operationId;
    /**
     * resourceSize and operationTime are text; sorting or summing them needs parsing, and an unset
     * one is null.
     */
    private String resourceSize;
    private String operationName;
    private String operationTime;

    public String getOperationType() {
        return operationType;
    }

    public void setOperationType(String operationType) {
        this.operationType = operationType;
    }

    public String getTaskType() {
        return taskType;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public String getOperationInfo() {
        return operationInfo;
    }

    public void setOperationInfo(String operationInfo) {
        this.operationInfo = operationInfo;
    }

    public String getOperationId() {
        return operationId;
    }

    public void setOperationId(String operationId) {
        this.operationId = operationId;
    }

    public String getResourceSize() {
        return resourceSize;
    }

    public void setResourceSize(String resourceSize) {
        this.resourceSize = resourceSize;
    }

    public String getOperationName() {
        return operationName;
    }

    public void setOperationName(String operationName) {
        this.operationName = operationName;
    }

    public String getOperationTime() {
        return operationTime;
    }

    public void setOperationTime(String operationTime) {
        this.operationTime = operationTime;
    }
}
