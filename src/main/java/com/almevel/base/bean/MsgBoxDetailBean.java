package com.almevel.base.bean;

import java.io.Serializable;

public class MsgBoxDetailBean implements Serializable {
    private String detailData;
    private String boxId;
    private String id;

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

}
