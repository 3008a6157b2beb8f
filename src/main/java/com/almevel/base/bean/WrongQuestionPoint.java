/*
 * Holds one point's id and name and a checked flag with plain accessors. The flag starts false and
 * is stored per object, so each WrongQuestionPoint tracks its own.
 */
package com.almevel.base.bean;

import java.io.Serializable;

public class WrongQuestionPoint implements Serializable {
    private String pointId;
    private boolean checked;
    private String pointName;

    public String getPointId() {
        return pointId;
    }

    public void setPointId(String pointId) {
        this.pointId = pointId;
    }

    public boolean getChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getPointName() {
        return pointName;
    }

    public void setPointName(String pointName) {
        this.pointName = pointName;
    }
}
