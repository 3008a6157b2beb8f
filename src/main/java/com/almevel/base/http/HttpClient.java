/*
 * Wraps EasyHttp requests in a small builder. post, request and newRequest all start an EasyHttp
 * POST, get starts a GET, and each Request forwards baseUrl, params, header, json and file parts
 * to the wrapped request. The base address is settled only when execute runs: if baseUrl was never
 * called, PropertiesUtil.interfaces is applied then. execute hands the callback to EasyHttp and
 * wraps the returned Disposable in an UploadDisposable.
 */
package com.almevel.base.http;

import com.almevel.base.util.PropertiesUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.ProgressResponseCallBack;
import com.zhouyou.http.model.ApiResult;
import com.zhouyou.http.model.UploadFile;
import com.zhouyou.http.request.BaseRequest;
import com.zhouyou.http.request.PostRequest;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's requests: HttpClient.post(path).baseUrl(PropertiesUtil.task).params(map).execute(callBack).
 * post, request and newRequest send the params as a form (multipart once files are added, a JSON
 * body with json(..)); get sends them in the query. Without baseUrl the path is resolved against
 * PropertiesUtil.interfaces.
 */
public final class HttpClient {

    private HttpClient() {
    }

    public static Request post(String path) {
        return new Request(EasyHttp.post(path));
    }

    /**
     * Same as post, as is newRequest.
     */
    public static Request request(String path) {
        return post(path);
    }

    public static Request newRequest(String path) {
        return post(path);
    }

    public static Request get(String path) {
        return new Request(EasyHttp.get(path));
    }

    public static final class Request {

        private final BaseRequest<?> request;
        /**
         * Set by baseUrl so that execute does not overwrite the chosen address with the default.
         */
        private boolean hasBaseUrl;

        Request(BaseRequest<?> request) {
            this.request = request;
        }

        public Request baseUrl(String baseUrl) {
            request.baseUrl(baseUrl);
            hasBaseUrl = true;
            return this;
        }

        /** Values are sent as their text; null values as empty text. */
        public Request params(Map<String, ?> params) {
            if (params != null) {
                Map<String, String> values = new LinkedHashMap<>();
                for (Map.Entry<String, ?> param : params.entrySet()) {
                    // Each value goes through String.valueOf, so an Integer 3 is sent as "3" and a
                    // null value as "". The values are copied into a new map, so later changes to
                    // the caller's map are not picked up.
                    values.put(param.getKey(), param.getValue() == null ? "" : String.valueOf(param.getValue()));
                }
                request.params(values);
            }
            return this;
        }

        public Request header(String key, String value) {
            request.headers(key, value);
            return this;
        }

        public Request json(String json) {
            // json and addFileParams work only on a request from post, request or newRequest; on
            // one from get they throw IllegalStateException.
            postRequest("json").upJson(json);
            return this;
        }

        public Request addFileParams(String key, List<UploadFile> files, ProgressResponseCallBack progress) {
            postRequest("addFileParams").addFileParams(key, files, progress);
            return this;
        }

        public <T> UploadDisposable execute(BaseBallBack<T> callBack) {
            // The default is applied here, not when the Request is made, so baseUrl may come
            // anywhere in the chain before execute.
            useDefaultBaseUrl();
            return new UploadDisposable(request.execute(callBack));
        }

        public <E extends ApiResult<T>, T> UploadDisposable execute(JsonCallback<E, T> callBack) {
            useDefaultBaseUrl();
            return new UploadDisposable(request.execute(callBack));
        }

        private void useDefaultBaseUrl() {
            if (!hasBaseUrl) {
                request.baseUrl(PropertiesUtil.interfaces);
            }
        }

        private PostRequest postRequest(String what) {
            if (!(request instanceof PostRequest)) {
                throw new IllegalStateException(what + " needs a POST request");
            }
            return (PostRequest) request;
        }
    }
}
