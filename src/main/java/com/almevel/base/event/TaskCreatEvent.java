/*
 * Carries one boolean flag: the no-argument constructor leaves it false, and the other constructor
 * sets it directly.
 */
package com.almevel.base.event;

public class TaskCreatEvent {
    private boolean creat;

    public TaskCreatEvent() {
    }

    public TaskCreatEvent(boolean creat) {
        this.creat = creat;
    }

    public boolean getCreat() {
        return creat;
    }

    public void setCreat(boolean creat) {
        this.creat = creat;
    }
}
