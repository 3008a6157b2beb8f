/*
 * Validates phone-binding input, showing a toast on failure, and hands valid requests to the
 * BindPhoneModel passed to the base class. The event-name constants are the LiveDatabus keys the
 * activity subscribes to for send-code, change-password and verify-password results. Password
 * calls pass straight through, since their checks are done in the activity.
 */
package com.almevel.mine.bindphone;

import android.text.TextUtils;

import com.almevel.base.base.GlobalVariable;
import com.almevel.base.base.viewmodel.BaseViewModel;

import com.almevel.comm.util.ToastUtil;

public class MineBindPhoneViewModel extends BaseViewModel<BindPhoneModel,String> {

    public static final String CODE_EVENT = "code";
    public static final String CHANGE_PWD_EVENT = "changePwd";
    public static final String VERIFY_PWD_EVENT = "VerifyPwd";

    public MineBindPhoneViewModel() {
        super(BindPhoneModel.class);
    }

    /**
     * 绑定
     * @param code 验证码
     * @param phone 手机号
     */
    public void bindPhone(String code,String phone){
        // Proceeds only when hasEmptyCode returns false. The phone number is not checked again
        // here.
        if (!hasEmptyCode(code)){
            model.bindPhone(code,phone);
        }
    }

    /**
     * 校验新手机号
     */
    public boolean isValidNewPhone(String phone){
        // Rejects any number that is not exactly 11 characters, then any number equal to the
        // logged-in user's current mobile.
        if (phone.length()!=11){
            ToastUtil.show("请输入正确的手机号");
            return false;
        }
        if (phone.equals(GlobalVariable.getInstance().getUser().getMobile())) {
            ToastUtil.show("新手机号和原手机号不能相同");
            return false;
        }
        return true;
    }

    /**
     * 请求验证码
     */
    public void requestCode(String phone) {
        if (isValidNewPhone(phone)){
            model.sendCode(phone);
        }
    }

    /**
     * Returns true, after a toast, when the code is null or empty.
     */
    public boolean hasEmptyCode(String code){
        if (TextUtils.isEmpty(code)) {
            ToastUtil.show("请输入验证码");
            return true;
        }
        return false;
    }

    /**
     * 修改密码
     * @param originalPwd 原密码
     * @param newPwd 新密码
     */
    public void changePassword(String originalPwd, String newPwd) {
        model.changePassword(originalPwd,newPwd);
    }

    /**
     * 验证旧密码
     * @param pwd 旧密码
     */
    public void verifyPassword(String pwd) {
        model.verifyPassword(pwd);
    }
}
