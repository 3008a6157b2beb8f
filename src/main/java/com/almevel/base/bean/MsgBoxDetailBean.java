/*
 * Serializable record of one message: its id, boxId, senderName, createTime, content and a
 * detailData string, all plain strings with a getter and setter each and no checks.
 */
package com.almevel.base.bean;

import java.io.Serializable;

public class MsgBoxDetailBean implements Serializable {
    /**
     * Stored independently of content; nothing here derives one from the other.
     */
    private String detailData;
    /**
     * Same field name as in MsgBoxBean, but this class holds only the string and keeps no
     * reference to any MsgBoxBean.
     */
    private String boxId;
    private String id;
    private String senderName;
    private String createTime;
    private String content;

    public String getDetailData() {
        return detailData;
    }

    public void setDetailData(String detailData) {
        this.detailData = detailData;
    }

    public String getBoxId() {
        return boxId;
    }

    public void setBoxId(String boxId) {
        this.boxId = boxId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
