package com.almevel.open;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import com.almevel.base.base.model.BaseModel;
import com.almevel.base.http.BaseBallBack;
import com.almevel.base.http.HttpClient;
import com.almevel.base.http.UploadDisposable;
import com.almevel.base.util.PropertiesUtil;
import com.zhouyou.http.model.UploadFile;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The open-task screens' requests to the task service (PropertiesUtil.task). A result goes to the
 * LiveData the view model hands in; a failure shows its message and goes to the view model's
 * errorMsg; loadComplete ends the loading dialog either way.
 */
public class OpenTaskModel extends BaseModel {

    /** A parameter map from key, value pairs; a null value is sent empty. */
    public static Map<String, Object> params(Object... keysAndValues) {
        Map<String, Object> params = new HashMap<>();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            Object value = keysAndValues[i + 1];
            params.put((String) keysAndValues[i], value == null ? "" : value);
        }
        return params;
    }

    public UploadDisposable post(String path, Map<String, ?> params, BaseBallBack<?> callBack) {
        return post(path, params, null, callBack);
    }

    /** With files, a multipart request: each file under "files", named by its UploadFile. */
    public UploadDisposable post(String path, Map<String, ?> params, List<UploadFile> files, BaseBallBack<?> callBack) {
        HttpClient.Request request = HttpClient.post(path).baseUrl(PropertiesUtil.task).params(params);
        if (files != null && !files.isEmpty()) {
            request.addFileParams("files", files, null);
        }
        UploadDisposable disposable = request.execute(callBack);
        addDisposable(disposable);
        return disposable;
    }

    private static <T> void set(MutableLiveData<T> live, T value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            live.setValue(value);
        } else {
            live.postValue(value);
        }
    }

    /** Delivers the payload to live (subclass it with the payload's type: new Into&lt;X&gt;(..) {}). */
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
