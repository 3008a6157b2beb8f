package com.almevel.task;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import com.almevel.base.base.model.BaseModel;
import com.almevel.base.http.BaseBallBack;
import com.almevel.base.http.HttpClient;
import com.almevel.base.util.PropertiesUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * The task screens' requests to the task service (PropertiesUtil.task). A result goes to the
 * LiveData the view model hands in; a failure shows its message and goes to the view model's
 * errorMsg; the end of a request (loadComplete) lets the screen stop its refresh.
 */
public class TaskModel extends BaseModel {

    /** A parameter map from key, value pairs; a null value is sent empty. */
    public static Map<String, Object> params(Object... keysAndValues) {
        Map<String, Object> params = new HashMap<>();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            Object value = keysAndValues[i + 1];
            params.put((String) keysAndValues[i], value == null ? "" : value);
        }
        return params;
    }

    public void post(String path, Map<String, ?> params, BaseBallBack<?> callBack) {
        post(PropertiesUtil.task, path, params, callBack);
    }

    public void post(String host, String path, Map<String, ?> params, BaseBallBack<?> callBack) {
        addDisposable(HttpClient.post(path).baseUrl(host).params(params).execute(callBack));
    }

    /** A JSON body (the marking screens send their scores so). */
    public void postJson(String path, String json, BaseBallBack<?> callBack) {
        addDisposable(HttpClient.post(path).baseUrl(PropertiesUtil.task).json(json).execute(callBack));
    }

    public static <T> void set(MutableLiveData<T> live, T value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            live.setValue(value);
        } else {
            live.postValue(value);
        }
    }

    /** Delivers the payload to live (subclass it with the payload's type). */
    public class Into<T> extends BaseBallBack<T> {
        private final MutableLiveData<T> live;

        public Into(MutableLiveData<T> live, boolean showLoading) {
            this.live = live;
            if (showLoading) {
                onLoading("加载中...");
            }
        }

        @Override
        public void onSuccess2000(T data) {
            set(live, data);
        }

        @Override
        public void otherCode(String msg, int code, boolean showMsg) {
            super.otherCode(msg, code, showMsg);
            loadFail(msg);
        }

        @Override
        public void onFinish() {
            loadComplete();
        }
    }
}
