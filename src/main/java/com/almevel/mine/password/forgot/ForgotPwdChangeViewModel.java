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

        public static void notifySuccess(ResetPasswordModel model, Object data) {
            model.loadSuccess(data);
        }

        public static void notifySuccessOnCodeError(ResetPasswordModel model, Object data) {
            model.loadSuccess(data);
        }

        public static void notifyComplete(ResetPasswordModel model) {
            model.loadComplete();
        }

        public void resetPassword(String userNo, String password) {
            Map<String, String> parameter = new HashMap<>();
            parameter.put("userNo", userNo);
            parameter.put("password", EncryptUtil.encrypt(password));

            addDisposable(HttpClient.post("api/forgetPassword/reset/password")
                    .baseUrl(PropertiesUtil.interfaces)
                    .params(parameter)
                    .execute(new BaseBallBack<CheckBind>(false) {
                        @Override
                        public void onSuccess2000(CheckBind checkBind) {
                            notifySuccess(ResetPasswordModel.this, password);
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            notifyComplete(ResetPasswordModel.this);
                        }

                        @Override
                        public void onStart() {
                            super.onStart();
                            ResetPasswordModel.this.onLoading("加载中");
                        }

                        @Override
                        public void otherCode(String msg, int code, boolean showMsg) {
                            super.otherCode(msg, code, showMsg);

                            if (!showMsg && code == 1010) {
                                notifySuccessOnCodeError(ResetPasswordModel.this, password);
                            }
                        }
                    }));
        }
    }

}
