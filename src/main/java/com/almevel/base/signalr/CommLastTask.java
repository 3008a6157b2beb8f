package com.almevel.base.signalr;

import android.app.Activity;

import com.almevel.base.base.GlobalVariable;

/**
 * What the classroom screens last showed, so that a command the PC sends again does not open the
 * same screen twice: the last class task and the last screenshot task opened, and whether the
 * lock screen is up.
 */
public class CommLastTask implements CMDType {

    private static final CommLastTask instance = new CommLastTask();

    private String lastClassTaskId = "";
    private String lastShootTaskId = "";

    private CommLastTask() {
    }

    public static CommLastTask getInstance() {
        return instance;
    }

    public String getLastClassTaskId() {
        return lastClassTaskId;
    }

    /**
     * The class task screen records the task it opened.
     */
    public void setLastClassTaskId(String lastClassTaskId) {
        this.lastClassTaskId = lastClassTaskId == null ? "" : lastClassTaskId;
    }

    public String getLastShootTaskId() {
        return lastShootTaskId;
    }

    /**
     * The screenshot answer screen records the task it opened.
     */
    public void setLastShootTaskId(String lastShootTaskId) {
        this.lastShootTaskId = lastShootTaskId == null ? "" : lastShootTaskId;
    }

    /**
     * True while the lock screen (the page kept under the lock command's number) is open.
     */
    public boolean isLock() {
        Activity lock = GlobalVariable.getInstance().getActivity(T2S_LOCKSCREEN);
        return lock != null && !lock.isFinishing();
    }
}
