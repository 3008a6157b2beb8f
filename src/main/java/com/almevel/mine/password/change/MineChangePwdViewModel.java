/*
 * Checks a change-password form and asks ChangePwdModel to change the password only when every
 * check passes.
 */
package com.almevel.mine.password.change;

import com.almevel.base.base.viewmodel.BaseViewModel;

import com.almevel.comm.util.ToastUtil;

public class MineChangePwdViewModel extends BaseViewModel<ChangePwdModel, String> {
    private ChangePwdViewModel form;

    public MineChangePwdViewModel() {
        super(ChangePwdModel.class);
    }

    public void changePassword(String originPwd, String newPwd) {
        if (validateForm()) {
            model.changePassword(originPwd, newPwd);
        }
    }

    /**
     * Reads the three entries from the form given to setForm, which must be called first. Checks
     * run in order: the confirmation matches, the new length is 6 to 18, and the new password
     * differs from the original. The first failure shows a toast and returns false; for example,
     * "abc12" typed twice fails on length.
     */
    public boolean validateForm() {
        String originPwd = form.getFirstPassword();
        String newPwd = form.getSecondPassword();
        String confirm = form.thirdPassword;
        if (!newPwd.equals(confirm)) {
            ToastUtil.show("两次输入新密码不一致");
            return false;
        }
        if (newPwd.length() < 6 || newPwd.length() > 18) {
            ToastUtil.show("密码长度为6-18位");
            return false;
        }
        if (originPwd.equals(newPwd)) {
            ToastUtil.show("新密码不能与原密码相同");
            return false;
        }
        return true;
    }

    public void setForm(ChangePwdViewModel form) {
        this.form = form;
    }
}
