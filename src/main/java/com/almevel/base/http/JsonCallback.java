package com.almevel.base.http;

import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.model.ApiResult;

/**
 * For a service whose replies come in another envelope: new JsonCallback&lt;FuziApiResult&lt;X&gt;, X&gt;(callBack) {}
 * reads the reply as that envelope and hands its payload, read into the callback's own type, to
 * the callback.
 */
public abstract class JsonCallback<T extends ApiResult<R>, R> extends CallBackProxy<T, R> {

    public JsonCallback(CallBack<R> callBack) {
        super(callBack);
    }
}
