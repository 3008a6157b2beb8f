/*
 * Sends login and QR-code confirmation requests through the inner LoginModel. On a success reply
 * to login, the returned user is given the typed password. It is then saved as JSON in SaveDate
 * along with the password and account, set as GlobalVariable's current user, and finally passed to
 * loadSuccess. confirmLogin reads the current user from GlobalVariable, so it needs a completed
 * login. Its success posts the code on CODE_LOGIN_KEY instead of going through the view model's
 * data.
 */
package com.almevel.main.login;

import com.almevel.base.base.GlobalVariable;
import com.almevel.base.base.model.BaseModel;
import com.almevel.base.base.viewmodel.BaseViewModel;
import com.almevel.base.bean.User;
import com.almevel.base.http.BaseBallBack;
import com.almevel.base.http.HttpClient;
import com.almevel.base.livedatabus.LiveDatabus;
import com.almevel.base.util.PropertiesUtil;
import com.almevel.base.util.SaveDate;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * Account login and the confirmation of a login that a scanned QR code asks for. A successful
 * login is stored (SaveDate, GlobalVariable) before it reaches returnData.
 */
public class LoginViewModel extends BaseViewModel<LoginViewModel.LoginModel, User> {

    /**
     * LiveDatabus key on which a confirmed QR-code login is posted.
     */
    public static final String CODE_LOGIN_KEY = "tcLogin";

    public LoginViewModel() {
        // Hands LoginModel's class to BaseViewModel; the model field used below is of this type.
        super(LoginModel.class);
    }

    public void login(String userName, String password) {
        model.login(userName, password);
    }

    public void confirmLogin(String code) {
        model.confirmLogin(code);
    }

    public static class LoginModel extends BaseModel {

        public void login(String userName, String password) {
            Map<String, String> params = new HashMap<>();
            params.put("userNo", userName);
            params.put("password", password);
            addDisposable(HttpClient.post("api/login")
                    .baseUrl(PropertiesUtil.interfaces)
                    .params(params)
                    .execute(new BaseBallBack<User>() {
                        @Override
                        public void onStart() {
                            super.onStart();
                            // Shows the "登录中" loading state while the request runs.
                            onLoading("登录中");
                        }

                        @Override
                        public void onSuccess2000(User user) {
                            // The typed password is put on the user before it is saved, so the
                            // stored JSON carries it too.
                            user.setPwd(password);
                            // Everything is stored before loadSuccess, so the screen opened
                            // through returnData finds the user in both SaveDate and
                            // GlobalVariable.
                            SaveDate.getInstance().setUser(new Gson().toJson(user));
                            SaveDate.getInstance().setPWD(password);
                            // The account is saved as typed (LoginActivity trims it), and the next
                            // login screen prefills it.
                            SaveDate.getInstance().setPhone(userName);
                            GlobalVariable.getInstance().setUser(user);
                            loadSuccess(user);
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            // Ends the loading state that onStart began.
                            loadComplete();
                        }
                    }));
        }

        /**
         * Tells the server that the logged-in user accepts the login the scanned code stands for.
         */
        public void confirmLogin(String code) {
            // The uid comes from the user of the current session.
            User user = GlobalVariable.getInstance().getUser();
            Map<String, String> params = new HashMap<>();
            params.put("code", code);
            params.put("uid", user.getUid());
            addDisposable(HttpClient.post("api/login/confirmCode")
                    .baseUrl(PropertiesUtil.interfaces)
                    .params(params)
                    .execute(new BaseBallBack<String>() {
                        @Override
                        public void onSuccess2000(String data) {
                            // The posted value is the scanned code itself, not the server's reply.
                            LiveDatabus.getInstance().with(CODE_LOGIN_KEY).postValue(code);
                        }
                    }));
        }
    }
}
