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

    /** The task's title and how many of its questions the class answered wrong, as the redo list shows them. */
    private String title;
    private int wrongCount;

    public String getTitle() {
        return title;
    }

    public int getWrongCount() {
        return wrongCount;
    }
}
