/*
 * Builds each request from the current user's uid plus its own fields and posts it to the
 * interfaces base URL, handing the subscription to addDisposable. Password values go through
 * EncryptUtil.encrypt before they are sent. bindPhone reports failure through loadFail with the
 * server's message. In send, a success event carries the data and a null message, and another code
 * carries a null data field and the message. A screen tells the two apart by which field is null.
 */
package com.almevel.mine.bindphone;

import com.almevel.base.base.GlobalVariable;
import com.almevel.base.base.model.BaseModel;
import com.almevel.base.http.BaseBallBack;
import com.almevel.base.http.HttpClient;
import com.almevel.base.livedatabus.LiveDatabus;
import com.almevel.base.livedatabus.SuccessStateEvent;
import com.almevel.base.util.EncryptUtil;
import com.almevel.base.util.PropertiesUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * The requests of the phone and password screens. bindPhone delivers the bound number; sending the
 * code, changing and checking the password are told on LiveDatabus under MineBindPhoneViewModel's
 * keys as a SuccessStateEvent.
 */
public class BindPhoneModel extends BaseModel {

    public void sendCode(String phone) {
        Map<String, String> params = userParams();
        params.put("mobile", phone);
        send("api/sms/sendSms", params, MineBindPhoneViewModel.CODE_EVENT);
    }

    public void bindPhone(String code, String phone) {
        Map<String, String> params = userParams();
        params.put("mobile", phone);
        params.put("code", code);
        addDisposable(HttpClient.post("api/user/modifyMobile")
                .baseUrl(PropertiesUtil.interfaces)
                .params(params)
                .execute(new BaseBallBack<Object>() {
                    @Override
                    public void onSuccess2000(Object data) {
                        // The number passed in is reported; the reply data is not read.
                        loadSuccess(phone);
                    }

                    @Override
                    public void otherCode(String msg, int code, boolean showMsg) {
                        // super.otherCode runs first so the base handling of other codes still
                        // happens, then loadFail passes the message on.
                        super.otherCode(msg, code, showMsg);
                        loadFail(msg);
                    }
                }));
    }

    public void changePassword(String originalPwd, String newPwd) {
        Map<String, String> params = userParams();
        params.put("oldPassword", EncryptUtil.encrypt(originalPwd));
        params.put("password", EncryptUtil.encrypt(newPwd));
        send("api/user/modifyPassword", params, MineBindPhoneViewModel.CHANGE_PWD_EVENT);
    }

    public void verifyPassword(String pwd) {
        Map<String, String> params = userParams();
        params.put("password", EncryptUtil.encrypt(pwd));
        send("api/user/checkPassword", params, MineBindPhoneViewModel.VERIFY_PWD_EVENT);
    }

    /**
     * A new map for every call, so one request's fields never carry into another.
     */
    private Map<String, String> userParams() {
        Map<String, String> params = new HashMap<>();
        params.put("uid", GlobalVariable.getInstance().getUser().getUid());
        return params;
    }

    private void send(String path, Map<String, String> params, String event) {
        addDisposable(HttpClient.post(path)
                .baseUrl(PropertiesUtil.interfaces)
                .params(params)
                .execute(new BaseBallBack<Object>(false) {
                    @Override
                    public void onSuccess2000(Object data) {
                        LiveDatabus.getInstance().with(event)
                                .postValue(new SuccessStateEvent(String.valueOf(data), null));
                    }

                    @Override
                    public void otherCode(String msg, int code, boolean showMsg) {
                        LiveDatabus.getInstance().with(event)
                                .postValue(new SuccessStateEvent(null, msg));
                    }
                }));
    }
}
