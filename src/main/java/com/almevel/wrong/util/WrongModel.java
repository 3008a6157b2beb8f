package com.almevel.wrong.util;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import com.almevel.base.base.model.BaseModel;
import com.almevel.base.http.BaseBallBack;
import com.almevel.base.http.HttpClient;

import java.util.Map;

/**
 * The wrong-question screens' requests: each posts its params to a service and hands the payload
 * to the LiveData the view model passed in; a failure reaches errorMsg, and either way the load
 * ends with loadComplete.
 */
public class WrongModel extends BaseModel {

    public <T> void load(String host, String path, Map<String, ?> params, boolean showLoading, Into<T> into) {
        if (showLoading) {
            onLoading("加载中...");
        }
        addDisposable(HttpClient.post(path).baseUrl(host).params(params).execute(into));
    }

    /** Subclass it where the request is made, so the payload's type is known. */
    public class Into<T> extends BaseBallBack<T> {
        private final MutableLiveData<T> target;

        public Into(MutableLiveData<T> target) {
            this.target = target;
        }

        @Override
        public void onSuccess2000(T data) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                target.setValue(data);
            } else {
                target.postValue(data);
            }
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
