// Stand-in for RxEasyHttp (com.zhouyou.http, not served here): a callback read through a chosen envelope.
package com.zhouyou.http.callback;

import com.google.gson.reflect.TypeToken;
import com.zhouyou.http.model.ApiResult;

import java.lang.reflect.Type;

/**
 * Subclassed as new CallBackProxy&lt;MyResult&lt;R&gt;, R&gt;(callBack) {}: the reply is read as the
 * envelope class T holding the payload type of the wrapped callback, and the payload goes to it.
 */
public abstract class CallBackProxy<T extends ApiResult<R>, R> {

    private final CallBack<R> mCallBack;

    public CallBackProxy(CallBack<R> callBack) {
        mCallBack = callBack;
    }

    public CallBack<R> getCallBack() {
        return mCallBack;
    }

    /** The envelope type to read a reply into, e.g. FuziApiResult&lt;IssueKeyBean&gt;. */
    public Type getType() {
        Class<?> envelope = TypeResolver.rawClass(TypeResolver.typeArgument(getClass(), CallBackProxy.class, 0));
        if (!ApiResult.class.isAssignableFrom(envelope)) {
            envelope = ApiResult.class;
        }
        // The wrapped callback says what it wants; the proxy's own R is only the fallback.
        Type data = mCallBack != null ? mCallBack.getType() : Object.class;
        if (data == Object.class) {
            data = TypeResolver.typeArgument(getClass(), CallBackProxy.class, 1);
        }
        return TypeToken.getParameterized(envelope, data).getType();
    }
}
