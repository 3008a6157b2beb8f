// Stand-in for RxEasyHttp (com.zhouyou.http, not served here): the one error type callbacks receive.
package com.zhouyou.http.exception;

import com.google.gson.JsonParseException;

import java.io.IOException;
import java.net.SocketTimeoutException;

/**
 * Carries either the server's own code and message (a reply whose envelope is not ok) or one of
 * the codes below for a failure before a usable reply arrived.
 */
public class ApiException extends Exception {

    /** Any other failure. */
    public static final int UNKNOWN = 1000;
    /** The reply was not the JSON that was expected. */
    public static final int PARSE_ERROR = 1001;
    /** No connection, refused, reset. */
    public static final int NETWORK_ERROR = 1002;
    /** The server answered with an HTTP status other than 2xx. */
    public static final int HTTP_ERROR = 1003;
    /** Connected, but no reply in time. */
    public static final int TIMEOUT_ERROR = 1004;
    /** The request could not be built (for example a base URL that is no http(s) URL). */
    public static final int REQUEST_ERROR = 1005;

    private final int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public ApiException(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /** Maps anything a request can throw to an ApiException. */
    public static ApiException handleException(Throwable e) {
        if (e instanceof ApiException) {
            return (ApiException) e;
        }
        if (e instanceof JsonParseException || e instanceof IllegalStateException) {
            return new ApiException(PARSE_ERROR, "数据解析错误", e);
        }
        if (e instanceof SocketTimeoutException) {
            return new ApiException(TIMEOUT_ERROR, "网络连接超时", e);
        }
        if (e instanceof IOException) {
            return new ApiException(NETWORK_ERROR, "网络连接失败，请检查网络", e);
        }
        return new ApiException(UNKNOWN, "未知错误", e);
    }

    @Override
    public String toString() {
        return "ApiException{code=" + code + ", message=" + getMessage() + "}";
    }
}
