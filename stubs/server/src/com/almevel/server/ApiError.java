// Stands in for the school's server (part of the local replacement in stubs/server): an answer with a code other than 2000.
package com.almevel.server;

/** Thrown by an endpoint; the client gets {"code":code,"msg":msg,...} with no payload. */
public class ApiError extends Exception {

    /** A parameter is missing or has no usable value. */
    public static final int BAD_PARAM = 4000;
    /** Account or password wrong. */
    public static final int BAD_LOGIN = 4001;
    /** No such record. */
    public static final int NOT_FOUND = 4004;

    private final int code;

    public ApiError(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
