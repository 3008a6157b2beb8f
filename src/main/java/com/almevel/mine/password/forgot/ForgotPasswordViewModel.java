/*
 * Shared view model for the recovery entry and chooser screens. Each method passes its arguments
 * straight to ForgotPasswordModel, and results come back as a CheckBind through the base class's
 * returned data.
 */
package com.almevel.mine.password.forgot;

import com.almevel.base.base.viewmodel.BaseViewModel;
import com.almevel.base.bean.CheckBind;

public class ForgotPasswordViewModel extends BaseViewModel<ForgotPasswordModel, CheckBind> {
    public static final String GET_CODE = "getCode";
    public static final String VALIDATE_CODE = "validateCode";
    public static final String VALIDATE_ANSWER = "validateAnswer";

    public ForgotPasswordViewModel() {
        super(ForgotPasswordModel.class);
    }

    public void getCode(String userNo) {
        model.getCode(userNo);
    }

    public void sendCode(String mobile) {
        model.sendCode(mobile);
    }

    public void validateCode(String code) {
        model.validateCode(code);
    }

    public void validateAnswer(String userNo, String answer, String questionId) {
        model.validateAnswer(userNo, answer, questionId);
    }

    public void resetPassword(String userNo, String password) {
        model.resetPassword(userNo, password);
    }
}
