/*
 * Message holding a close-all flag and a task id. The one-argument constructor sets only the id,
 * leaving the flag false until setCloseAllPage is called.
 */
package com.almevel.base.event;

public class ClassCloseActivityEvent {
    private boolean closeAllPage;
    private String taskId;

    public ClassCloseActivityEvent() {
    }

    public ClassCloseActivityEvent(String taskId) {
        this.taskId = taskId;
    }

    public boolean getCloseAllPage() {
        return closeAllPage;
    }

    public void setCloseAllPage(boolean closeAllPage) {
        this.closeAllPage = closeAllPage;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }
}
