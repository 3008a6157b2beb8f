/*
 * ViewModel whose nested LogoutModel posts the logged-in uid to the cancel-account endpoint.
 * BaseViewModel is given the model class and exposes a String result. On success the uid read
 * before the request is delivered, not anything returned by the server.
 */
package com.almevel.mine.setting.about;

import com.almevel.base.base.GlobalVariable;
import com.almevel.base.base.model.BaseModel;
import com.almevel.base.base.viewmodel.BaseViewModel;
import com.almevel.base.http.BaseBallBack;
import com.almevel.base.http.HttpClient;
import com.almevel.base.util.PropertiesUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Cancels (deletes) the logged-in user's account; the cancelled account's uid reaches returnData.
 */
public class MineLogoutViewModel extends BaseViewModel<MineLogoutViewModel.LogoutModel, String> {

    public MineLogoutViewModel() {
        super(LogoutModel.class);
    }

    public void cancelAccount() {
        model.cancelAccount();
    }

    public static class LogoutModel extends BaseModel {

        void cancelAccount() {
            // Read once before the request, so the uid reported is the one sent, even if the
            // global user changes in the meantime.
            String uid = GlobalVariable.getInstance().getUser().getUid();
            Map<String, String> params = new HashMap<>();
            params.put("uid", uid);
            addDisposable(HttpClient.post("api/user/cancelAccount")
                    .baseUrl(PropertiesUtil.interfaces)
                    .params(params)
                    .execute(new BaseBallBack<Object>() {
                        @Override
                        public void onSuccess2000(Object data) {
                            loadSuccess(uid);
                        }
                    }));
        }
    }
}
