package com.almevel.mine.password.change;

/**
 * What the change-password form holds while it is typed: the current password (first), the new
 * one (second) and its repetition (third).
 */
public class ChangePwdViewModel {

    public String thirdPassword;
    private String firstPassword;
    private String secondPassword;

    public String getFirstPassword() {
        return firstPassword;
    }

    public void setFirstPassword(String firstPassword) {
        this.firstPassword = firstPassword;
    }

    public String getSecondPassword() {
        return secondPassword;
    }

    public void setSecondPassword(String secondPassword) {
        this.secondPassword = secondPassword;
    }
}
