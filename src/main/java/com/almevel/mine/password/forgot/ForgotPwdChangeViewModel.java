/*
 * Resets a forgotten password on the server. The activity calls resetPassword, and the nested
 * model posts the user number and the encrypted password to the reset endpoint while showing a
 * loading state. On success it hands the plain password back through loadSuccess so the activity
 * can display it. The request is registered through addDisposable so the base model holds it.
 */
package com.almevel.mine.password.forgot;

import androidx.annotation.NonNull;

import com.almevel.base.base.model.BaseModel;
import com.almevel.base.base.viewmodel.BaseViewModel;
import com.almevel.base.bean.CheckBind;
import com.almevel.base.http.BaseBallBack;
import com.almevel.base.util.PropertiesUtil;

import java.util.HashMap;
import java.util.Map;

import com.almevel.base.util.EncryptUtil;
import com.almevel.base.http.HttpClient;

public class ForgotPwdChangeViewModel extends BaseViewModel<ForgotPwdChangeViewModel.ResetPasswordModel, String> {

    public ForgotPwdChangeViewModel() {
        super(ResetPasswordModel.class);
    }

    public void resetPassword(@NonNull String userNo, @NonNull String password) {
        model.resetPassword(userNo, password);
    }

    public static class ResetPasswordModel extends BaseModel {

        public void resetPassword(String userNo, String password) {
            Map<String, String> parameter = new HashMap<>();
            parameter.put("userNo", userNo);
            // Only the encrypted form is sent; the plain value stays in the closure for the
            // success result.
            parameter.put("password", EncryptUtil.encrypt(password));

            addDisposable(HttpClient.post("api/forgetPassword/reset/password")
                    .baseUrl(PropertiesUtil.interfaces)
                    .params(parameter)
                    .execute(new BaseBallBack<CheckBind>(false) {
                        @Override
                        public void onSuccess2000(CheckBind checkBind) {
                            // Posts the password the user entered, not the returned CheckBind.
                            loadSuccess(password);
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            // Ends the loading state after the base handling, whatever the
                            // outcome.
                            loadComplete();
                        }

                        @Override
                        public void onStart() {
                            super.onStart();
                            ResetPasswordModel.this.onLoading("加载中");
                        }

                        @Override
                        public void otherCode(String msg, int code, boolean showMsg) {
                            super.otherCode(msg, code, showMsg);

                            // A reply with code 1010 and showMsg false is treated like success and
                            // also posts the password; every other code is left to the base
                            // handling.
                            if (!showMsg && code == 1010) {
                                loadSuccess(password);
                            }
                        }
                    }));
        }
    }

}
