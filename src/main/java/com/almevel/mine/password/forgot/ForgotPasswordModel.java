package com.almevel.mine.password.forgot;

import com.almevel.base.base.model.BaseModel;
import com.almevel.base.bean.CheckBind;
import com.almevel.base.http.BaseBallBack;
import com.almevel.base.http.HttpClient;
import com.almevel.base.livedatabus.LiveDatabus;
import com.almevel.base.util.EncryptUtil;
import com.almevel.base.util.PropertiesUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * The requests of the forgot-password screens. getCode looks up how the account can be recovered
 * and delivers the CheckBind; sending the code, checking it and checking the answer are told on
 * LiveDatabus under ForgotPasswordViewModel's keys; resetPassword delivers the server's CheckBind.
 */
public class ForgotPasswordModel extends BaseModel {

    /** The number the last code was sent to: validateCode checks the code against it. */
    private String mobile;

    public void getCode(String userNo) {
        Map<String, String> params = new HashMap<>();
        params.put("account", userNo);
        send("api/forgetPassword/check/bind", params, new Step<CheckBind>() {
            @Override
            public void onSuccess2000(CheckBind checkBind) {
                loadSuccess(checkBind);
            }
        });
    }

    public void sendCode(String mobile) {
        this.mobile = mobile;
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        send("api/forgetPassword/send/mobile/code", params, new Event(ForgotPasswordViewModel.GET_CODE));
    }

    public void validateCode(String code) {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("code", code);
        send("api/forgetPassword/validate/mobile/code", params, new Event(ForgotPasswordViewModel.VALIDATE_CODE));
    }

    public void validateAnswer(String userNo, String answer, String questionId) {
        Map<String, String> params = new HashMap<>();
        params.put("userNo", userNo);
        params.put("question", questionId);
        params.put("answer", answer);
        send("api/forgetPassword/validate/question/answer", params, new Event(ForgotPasswordViewModel.VALIDATE_ANSWER));
    }

    public void resetPassword(String userNo, String password) {
        Map<String, String> params = new HashMap<>();
        params.put("userNo", userNo);
        params.put("password", EncryptUtil.encrypt(password));
        send("api/forgetPassword/reset/password", params, new Step<CheckBind>() {
            @Override
            public void onSuccess2000(CheckBind checkBind) {
                loadSuccess(checkBind);
            }
        });
    }

    private <T> void send(String path, Map<String, String> params, Step<T> callback) {
        addDisposable(HttpClient.post(path)
                .baseUrl(PropertiesUtil.interfaces)
                .params(params)
                .execute(callback));
    }

    /** Shows the loading state while the request runs; the server's message on failure. */
    private abstract class Step<T> extends BaseBallBack<T> {
        @Override
        public void onStart() {
            super.onStart();
            onLoading("加载中");
        }

        @Override
        public void onFinish() {
            super.onFinish();
            loadComplete();
        }
    }

    /** A step whose success is posted on LiveDatabus under key. */
    private class Event extends Step<Object> {
        private final String key;

        Event(String key) {
            this.key = key;
        }

        @Override
        public void onSuccess2000(Object data) {
            LiveDatabus.getInstance().with(key).postValue(key);
        }
    }
}
