/*
 * Serializable holder of account fields: userNo, pwd, mobile, showMobile and question as text,
 * plus the two flags hasBandMobile and hasBandQuestion.
 */
package com.almevel.base.bean;

import java.io.Serializable;

public class CheckBind implements Serializable {
    private String userNo;
    private String pwd;
    private String mobile;
    private String question;
    /**
     * showMobile is stored apart from mobile; nothing in this class derives one from the other, so
     * a caller that sets mobile must set showMobile itself.
     */
    private String showMobile;
    private boolean hasBandMobile;
    private boolean hasBandQuestion;

    public String getUserNo() {
        return userNo;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getShowMobile() {
        return showMobile;
    }

    public void setShowMobile(String showMobile) {
        this.showMobile = showMobile;
    }

    /**
     * The boolean getters put the is prefix before the field name, giving isHasBandMobile and
     * isHasBandQuestion; both flags default to false.
     */
    public boolean isHasBandMobile() {
        return hasBandMobile;
    }

    public void setHasBandMobile(boolean hasBandMobile) {
        this.hasBandMobile = hasBandMobile;
    }

    public boolean isHasBandQuestion() {
        return hasBandQuestion;
    }

    public void setHasBandQuestion(boolean hasBandQuestion) {
        this.hasBandQuestion = hasBandQuestion;
    }
}
