/*
 * Serializable pair of strings, taskId and packageId, kept as given with no check that either is
 * present.
 */
package com.almevel.base.bean;

import java.io.Serializable;

public class PublishSuccessResult implements Serializable {
    private String taskId;
    private String packageId;

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }
}
