// Stand-in for RxEasyHttp (com.zhouyou.http, not served here): the callback a request reports to.
package com.zhouyou.http.callback;

import com.zhouyou.http.exception.ApiException;

import java.lang.reflect.Type;

/**
 * Called on the main thread: onStart before the request goes out, then either onSuccess with the
 * payload read into T followed by onCompleted, or onError alone.
 */
public abstract class CallBack<T> {

    public abstract void onStart();

    public abstract void onCompleted();

    public abstract void onError(ApiException e);

    public abstract void onSuccess(T t);

    /** The T a subclass names (new CallBack&lt;List&lt;X&gt;&gt;() {...}); Object when none is named. */
    public Type getType() {
        return TypeResolver.typeArgument(getClass(), CallBack.class, 0);
    }
}
