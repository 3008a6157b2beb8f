/*
 * Posts the uid and both passwords, each encrypted by EncryptUtil, to the modify-password
 * endpoint. On success loadSuccess receives the plain new password so the caller can keep it. Any
 * other server code runs the base handling and then passes the server's message to loadFail.
 */
package com.almevel.mine.password.change;

import com.almevel.base.base.GlobalVariable;
import com.almevel.base.base.model.BaseModel;
import com.almevel.base.http.BaseBallBack;
import com.almevel.base.http.HttpClient;
import com.almevel.base.util.EncryptUtil;
import com.almevel.base.util.PropertiesUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Changes the user's password; the new one reaches returnData once the server took it, the
 * server's refusal (a wrong current password) reaches errorMsg.
 */
public class ChangePwdModel extends BaseModel {

    public void changePassword(String originPwd, String newPwd) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", GlobalVariable.getInstance().getUser().getUid());
        params.put("oldPassword", EncryptUtil.encrypt(originPwd));
        params.put("password", EncryptUtil.encrypt(newPwd));
        addDisposable(HttpClient.post("api/user/modifyPassword")
                .baseUrl(PropertiesUtil.interfaces)
                .params(params)
                .execute(new BaseBallBack<Object>() {
                    @Override
                    public void onSuccess2000(Object data) {
                        // Reports the newPwd captured from the call, not the server's data.
                        loadSuccess(newPwd);
                    }

                    @Override
                    public void otherCode(String msg, int code, boolean showMsg) {
                        super.otherCode(msg, code, showMsg);
                        loadFail(msg);
                    }
                }));
    }
}
