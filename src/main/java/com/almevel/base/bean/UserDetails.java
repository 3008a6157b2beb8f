/*
 * Holds a user's birthday, head value and gender as three Strings with plain accessors. Nothing is
 * parsed or validated, so the birthday keeps whatever format it was set with.
 */
package com.almevel.base.bean;

import java.io.Serializable;

public class UserDetails implements Serializable {
    private String birthday;
    private String userHead;
    private String gender;

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getUserHead() {
        return userHead;
    }

    public void setUserHead(String userHead) {
        this.userHead = userHead;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }
}
