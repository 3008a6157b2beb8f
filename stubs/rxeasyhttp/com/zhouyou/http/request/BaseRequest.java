// Stand-in for RxEasyHttp (com.zhouyou.http, not served here): what every request has in common.
package com.zhouyou.http.request;

import com.google.gson.reflect.TypeToken;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.ApiResult;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * url is resolved against baseUrl the way a browser resolves a link: "api/x" goes below the base
 * path, "/api/x" goes to the base's host root. The reply is read on an I/O thread and handed to
 * the callback on the main thread; disposing the returned Disposable cancels the call.
 */
@SuppressWarnings("unchecked")
public abstract class BaseRequest<R extends BaseRequest<R>> {

    protected final String url;
    protected String baseUrl;
    protected final Map<String, String> params = new LinkedHashMap<>();
    protected final Map<String, String> headers = new LinkedHashMap<>();

    protected BaseRequest(String url) {
        this.url = url;
    }

    public R baseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return (R) this;
    }

    public R params(Map<String, String> params) {
        if (params != null) {
            this.params.putAll(params);
        }
        return (R) this;
    }

    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    /** The request as it goes out, for the resolved address. */
    protected abstract Request.Builder build(HttpUrl httpUrl);

    public <T> Disposable execute(CallBack<T> callBack) {
        return execute(TypeToken.getParameterized(ApiResult.class, callBack.getType()).getType(), callBack);
    }

    public <T> Disposable execute(CallBackProxy<? extends ApiResult<T>, T> proxy) {
        return execute(proxy.getType(), proxy.getCallBack());
    }

    /**
     * This stub makes one attempt per call, unlike RxEasyHttp, which by default retries a request
     * that failed on the network before it reports the error.
     */
    private <T> Disposable execute(Type envelopeType, CallBack<T> callBack) {
        callBack.onStart();
        Observable<ApiResult<T>> observable = Observable.create(emitter -> {
            Call call;
            try {
                call = EasyHttp.getOkHttpClient().newCall(newRequest());
            } catch (ApiException e) {
                emitter.tryOnError(e);
                return;
            }
            emitter.setCancellable(call::cancel);
            try (Response response = call.execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    throw new ApiException(ApiException.HTTP_ERROR, "服务器错误(HTTP " + response.code() + ")");
                }
                ApiResult<T> result = EasyHttp.getGson().fromJson(body.string(), envelopeType);
                if (result == null) {
                    throw new ApiException(ApiException.PARSE_ERROR, "数据解析错误");
                }
                if (!result.isOk()) {
                    throw new ApiException(result.getCode(), result.getMsg());
                }
                emitter.onNext(result);
                emitter.onComplete();
            } catch (Throwable e) {
                // After a dispose nobody listens any more; the error is dropped.
                emitter.tryOnError(ApiException.handleException(e));
            }
        });
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> callBack.onSuccess(result.getData()),
                        error -> callBack.onError(ApiException.handleException(error)),
                        callBack::onCompleted);
    }

    private Request newRequest() throws ApiException {
        HttpUrl base = baseUrl == null ? null : HttpUrl.parse(baseUrl);
        HttpUrl resolved = base == null ? HttpUrl.parse(url) : base.resolve(url);
        if (resolved == null) {
            throw new ApiException(ApiException.REQUEST_ERROR, "请求地址错误: " + baseUrl + " " + url);
        }
        Request.Builder builder = build(resolved);
        for (Map.Entry<String, String> header : headers.entrySet()) {
            if (header.getValue() != null) {
                builder.header(header.getKey(), header.getValue());
            }
        }
        return builder.build();
    }
}
