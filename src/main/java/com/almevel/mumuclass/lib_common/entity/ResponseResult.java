package com.almevel.mumuclass.lib_common.entity;

/**
 * The server's answer as the older screens read it: the code (2000 is success), the message and
 * the payload as JSON text, which each caller parses itself (JsonUtils).
 */
public class ResponseResult {

    public static final int CODE_OK = 2000;

    private final int code;
    private final String msg;
    private final String result;

    public ResponseResult(int code, String msg, String result) {
        this.code = code;
        this.msg = msg;
        this.result = result;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /** The payload as JSON text (a plain value as its text); null when there is none. */
    public String getResult() {
        return result;
    }
}
