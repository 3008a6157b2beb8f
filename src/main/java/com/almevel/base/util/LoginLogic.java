/*
 * Logs a user in from any screen: login shows a loading dialog, hands the account and password to
 * the login screen's model, and turns the model's callbacks into one success or failed call on the
 * listener.
 */
package com.almevel.base.util;

import android.app.Activity;

import com.almevel.base.base.model.BaseModel;
import com.almevel.base.bean.User;
import com.almevel.base.view.Loading;
import com.almevel.main.login.LoginViewModel;

/**
 * Logs in with an account and password outside the login screen, through the login screen's
 * model (which stores the user), with a loading dialog over the given screen.
 */
public class LoginLogic {

    public interface LoginListener {
        void success(User user);

        void failed();
    }

    public void login(String userNo, String password, Activity activity, LoginListener listener) {
        final Loading loading = Loading.show(null, activity, "登录中");
        LoginViewModel.LoginModel model = new LoginViewModel.LoginModel();
        model.register(new BaseModel.IBaseModelListener() {
            // Records whether onLoadSuccess ran, so that onLoadComplete reports failed only when
            // no user came back; onLoadFail does nothing itself.
            private boolean loggedIn;

            @Override
            public void onLoading(String msg) {
            }

            @Override
            public void onLoadSuccess(Object data) {
                loggedIn = true;
                listener.success((User) data);
            }

            @Override
            public void onLoadFail(String msg) {
            }

            @Override
            public void onLoadComplete() {
                // The dialog may be null, so it is closed only when one exists and is showing.
                if (loading != null && loading.isShowing()) {
                    loading.dismiss();
                }
                if (!loggedIn) {
                    listener.failed();
                }
            }
        });
        model.login(userNo, password);
    }
}
