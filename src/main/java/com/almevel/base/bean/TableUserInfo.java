/*
 * Serializable user record with number, name, head, status, password and uid fields, all set and
 * read through plain accessors without validation.
 */
package com.almevel.base.bean;

import java.io.Serializable;

public class TableUserInfo implements Serializable {
    private String userNo;
    private String realName;
    private String head;
    /**
     * This is a primitive int, so a record whose status was never set reads 0.
     */
    private int statu;
    /**
     * Not marked transient, so the password is written out with the other fields whenever this
     * object is serialized.
     */
    private String password;
    private String uid;

    public String getUserNo() {
        return userNo;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public int getStatu() {
        return statu;
    }

    public void setStatu(int statu) {
        this.statu = statu;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
