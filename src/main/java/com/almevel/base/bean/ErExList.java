package com.almevel.base.bean;

import java.io.Serializable;

public class ErExList implements Serializable {
    private String taskId;

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }
}
