package com.almevel.base.bean;

import java.io.Serializable;

public class MsgBoxBean implements Serializable {
    private String boxId;
    private String boxName;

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

}
