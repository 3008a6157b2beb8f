/*
 * Sends the personal-info requests, each carrying the logged-in uid from userParams.
 * loadUserDetails passes the UserDetails inside the returned User to loadSuccess, or an empty one
 * when it is absent. The field changes share send, which on success posts the caller's own value
 * under a MinePersonalViewModel event key. The head upload and the password check post their own
 * results on LiveDatabus.
 */
package com.almevel.mine.personal;

import com.almevel.base.base.GlobalVariable;
import com.almevel.base.base.model.BaseModel;
import com.almevel.base.bean.User;
import com.almevel.base.bean.UserDetails;
import com.almevel.base.http.BaseBallBack;
import com.almevel.base.http.HttpClient;
import com.almevel.base.livedatabus.LiveDatabus;
import com.almevel.base.util.EncryptUtil;
import com.almevel.base.util.PropertiesUtil;
import com.zhouyou.http.model.UploadFile;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The requests of the personal-info screen. loadUserDetails delivers the UserDetails; each change
 * is told on LiveDatabus under MinePersonalViewModel's event keys.
 */
public class PersonalModel extends BaseModel {

    public void loadUserDetails() {
        Map<String, String> params = userParams();
        HttpClient.Request request = HttpClient.post("api/user/getUserInfo")
                .baseUrl(PropertiesUtil.interfaces).params(params);
        addDisposable(request.execute(new BaseBallBack<User>() {
            @Override
            public void onSuccess2000(User user) {
                // An empty UserDetails stands in for a missing one, so loadSuccess never gets null
                // from here.
                loadSuccess(user.getUserDetails() == null ? new UserDetails() : user.getUserDetails());
            }
        }));
    }

    public void changeLoginName(String loginName) {
        Map<String, String> params = userParams();
        params.put("userName", loginName);
        // The login name goes out as userName to its own path, while the real name uses realName
        // on modifyUser.
        send("api/user/modifyUserName", params, MinePersonalViewModel.modifyLoginNameEvent, loginName);
    }

    public void changeUserName(String userName) {
        Map<String, String> params = userParams();
        params.put("realName", userName);
        send("api/user/modifyUser", params, MinePersonalViewModel.modifyUserNameEvent, userName);
    }

    public void changeGender(boolean isMan) {
        Map<String, String> params = userParams();
        // true (man) sends "1", false sends "2".
        params.put("gender", isMan ? "1" : "2");
        // The event carries the boolean itself, not the code string.
        send("api/user/modifyUser", params, MinePersonalViewModel.modifyUserGenderEvent, isMan);
    }

    public void changeBirthday(String date) {
        Map<String, String> params = userParams();
        params.put("birthday", date);
        send("api/user/modifyUser", params, MinePersonalViewModel.modifyUserBirthdayEvent, date);
    }

    public void uploadHead(File headFile) {
        List<UploadFile> files = new ArrayList<>();
        // The file's own name is used as the upload name, for example "head.jpg".
        files.add(new UploadFile(headFile.getName(), headFile));
        addDisposable(HttpClient.post("api/user/modifyUserHead")
                .baseUrl(PropertiesUtil.interfaces)
                .params(userParams())
                .addFileParams("files", files, null)
                .execute(new BaseBallBack<Object>() {
                    @Override
                    public void onSuccess2000(Object data) {
                        // Whatever the server returns is turned into text with String.valueOf, so
                        // null data becomes the string "null".
                        LiveDatabus.getInstance().with(MinePersonalViewModel.uploadHeadEvent)
                                .postValue(String.valueOf(data));
                    }
                }));
    }

    /** A right password leads on to binding a new phone (-2); a wrong one asks again (-1). */
    public void verifyPassword(String password) {
        Map<String, String> params = userParams();
        params.put("password", EncryptUtil.encrypt(password));
        addDisposable(HttpClient.post("api/user/checkPassword")
                .baseUrl(PropertiesUtil.interfaces)
                .params(params)
                .execute(new BaseBallBack<Object>() {
                    @Override
                    public void onSuccess2000(Object data) {
                        // -2 means the password matched; there is no message.
                        post(-2, "");
                    }

                    @Override
                    public void otherCode(String msg, int code, boolean showMsg) {
                        super.otherCode(msg, code, showMsg);
                        // -1 carries the server's message after the base handling has run.
                        post(-1, msg);
                    }

                    // Both outcomes share one event key, and VerifyResult's code tells them apart.
                    private void post(int code, String msg) {
                        LiveDatabus.getInstance().with(MinePersonalViewModel.verifyPwdEvent)
                                .postValue(new VerifyResult(code, msg));
                    }
                }));
    }

    /**
     * A fresh map on every call lets each request add its own keys without touching the others.
     */
    private Map<String, String> userParams() {
        Map<String, String> params = new HashMap<>();
        params.put("uid", GlobalVariable.getInstance().getUser().getUid());
        return params;
    }

    private void send(String path, Map<String, String> params, String event, Object value) {
        addDisposable(HttpClient.post(path)
                .baseUrl(PropertiesUtil.interfaces)
                .params(params)
                .execute(new BaseBallBack<Object>() {
                    @Override
                    public void onSuccess2000(Object data) {
                        // Posts the caller's value rather than the server's data, so observers
                        // receive what was submitted, for example the new birthday string.
                        LiveDatabus.getInstance().with(event).postValue(value);
                    }
                }));
    }
}
