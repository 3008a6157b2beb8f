package com.almevel.mine.personal;

/**
 * The outcome of checking the login password: -2 go on to bind the phone, -1 ask again.
 */
public class VerifyResult {
    private final int code;
    private final String msg;

    public VerifyResult(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
