package com.almevel.question.util;

import com.almevel.base.base.GlobalVariable;
import com.almevel.base.base.model.BaseModel;
import com.almevel.base.http.BaseBallBack;
import com.almevel.base.http.HttpClient;
import com.almevel.base.livedatabus.LiveDatabus;
import com.almevel.base.util.PropertiesUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of the question bank's models: requests go to the question host (PropertiesUtil.question)
 * with the logged-in user's id; a result goes to the view model's returnData (Loaded) or to a
 * LiveDatabus key (Posted).
 */
public abstract class QuestionBaseModel extends BaseModel {

    /** A map holding the logged-in user's id as userId. */
    protected static Map<String, Object> userParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", GlobalVariable.getInstance().getUser().getUid());
        return params;
    }

    protected <T> void post(String path, Map<String, ?> params, BaseBallBack<T> callBack) {
        post(PropertiesUtil.question, path, params, callBack);
    }

    protected <T> void post(String host, String path, Map<String, ?> params, BaseBallBack<T> callBack) {
        addDisposable(HttpClient.post(path).baseUrl(host).params(params).execute(callBack));
    }

    /** Delivers the data to returnData, the message to errorMsg, and ends with loadComplete. */
    protected class Loaded<T> extends BaseBallBack<T> {
        public Loaded() {
            super(true);
        }

        public Loaded(boolean showLoading) {
            super(true);
            if (showLoading) {
                onLoading("加载中...");
            }
        }

        @Override
        public void onSuccess2000(T data) {
            loadSuccess(data);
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

    /** Posts the data on LiveDatabus under key; a failure shows its message. */
    protected static class Posted<T> extends BaseBallBack<T> {
        private final String key;

        public Posted(String key) {
            this.key = key;
        }

        @Override
        public void onSuccess2000(T data) {
            LiveDatabus.getInstance().with(key).postValue(data);
        }
    }
}
