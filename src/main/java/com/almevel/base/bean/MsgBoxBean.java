/*
 * Serializable summary of one message box: boxId and boxName, an unread count, and the create time
 * and content of its latest message, each with a plain getter and setter.
 */
package com.almevel.base.bean;

import java.io.Serializable;

public class MsgBoxBean implements Serializable {
    private String boxId;
    private String boxName;
    /**
     * Primitive int, so it reads 0 until set; setUnReadMsgCount accepts any int, negative
     * included, with no check.
     */
    private int unReadMsgCount;
    /**
     * Kept as a string; no date format is parsed or checked here.
     */
    private String latestMsgCreateTime;
    private String latestMsgContent;

    public String getBoxId() {
        return boxId;
    }

    public void setBoxId(String boxId) {
        this.boxId = boxId;
    }

    public String getBoxName() {
        return boxName;
    }

    public void setBoxName(String boxName) {
        this.boxName = boxName;
    }

    public int getUnReadMsgCount() {
        return unReadMsgCount;
    }

    public void setUnReadMsgCount(int unReadMsgCount) {
        this.unReadMsgCount = unReadMsgCount;
    }

    public String getLatestMsgCreateTime() {
        return latestMsgCreateTime;
    }

    public void setLatestMsgCreateTime(String latestMsgCreateTime) {
        this.latestMsgCreateTime = latestMsgCreateTime;
    }

    public String getLatestMsgContent() {
        return latestMsgContent;
    }

    public void setLatestMsgContent(String latestMsgContent) {
        this.latestMsgContent = latestMsgContent;
    }
}
