// Stand-in for RxEasyHttp (com.zhouyou.http, not served here): the live gateway's reply envelope.
package com.zhouyou.http.model;

/**
 * The live-lesson gateway's envelope. It has the fields and success rule of ApiResult; callers
 * name it so that a request to the gateway is read as a gateway reply.
 */
public class FuziApiResult<T> extends ApiResult<T> {
}
