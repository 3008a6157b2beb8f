// Stand-in for RxEasyHttp (com.zhouyou.http, not served here): the reply envelope.
package com.zhouyou.http.model;

/**
 * The school server's envelope: {"code":2000,"msg":..,"message":..,"result":T,"data":T}. Code 2000
 * is success; the payload is under "data" or "result", the text under "msg" or "message".
 */
public class ApiResult<T> {

    public static final int CODE_OK = 2000;

    private int code;
    private String msg;
    private String message;
    private T result;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg != null ? msg : message;
    }

    public T getData() {
        return data != null ? data : result;
    }

    public boolean isOk() {
        return code == CODE_OK;
    }
}
