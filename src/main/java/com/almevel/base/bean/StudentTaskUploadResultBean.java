/*
 * Serializable result holding two text fields, passType and isPass, set and read through plain
 * accessors; neither is parsed or checked here.
 */
package com.almevel.base.bean;

import java.io.Serializable;

public class StudentTaskUploadResultBean implements Serializable {
    private String passType;
    private String isPass;

    public String getPassType() {
        return passType;
    }

    public void setPassType(String passType) {
        this.passType = passType;
    }

    public String getIsPass() {
        return isPass;
    }

    public void setIsPass(String isPass) {
        this.isPass = isPass;
    }
}
