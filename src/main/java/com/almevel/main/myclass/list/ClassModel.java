/*
 * Loads the user's classes through one of two requests that share load. Teachers send their uid as
 * teacherId along with a fixed identity value; other users send their uid under uid. Either reply
 * is parsed as a UserInfoBean and handed to loadSuccess, and loadComplete follows when the request
 * finishes. The caller picks the method that fits the user's role.
 */
package com.almevel.main.myclass.list;

import com.almevel.base.base.GlobalVariable;
import com.almevel.base.base.model.BaseModel;
import com.almevel.base.bean.UserInfoBean;
import com.almevel.base.http.BaseBallBack;
import com.almevel.base.http.HttpClient;
import com.almevel.base.util.PropertiesUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * The user's classes: those a teacher teaches, or the classes a student or parent belongs to.
 */
public class ClassModel extends BaseModel {

    /**
     * Both loaders use this single request and callback path and differ only in path and
     * parameters.
     */
    private void load(String path, Map<String, String> params) {
        addDisposable(HttpClient.post(path)
                .baseUrl(PropertiesUtil.interfaces)
                .params(params)
                .execute(new BaseBallBack<UserInfoBean>() {
                    @Override
                    public void onSuccess2000(UserInfoBean info) {
                        loadSuccess(info);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Ends the load state that this request opened.
                        loadComplete();
                    }
                }));
    }

    public void loadTeacherClasses() {
        Map<String, String> params = new HashMap<>();
        // The uid of the logged-in user is read from GlobalVariable at call time.
        params.put("teacherId", GlobalVariable.getInstance().getUser().getUid());
        // The identity value is sent exactly as written here.
        params.put("identity", "101");
        load("api/edu/getClasses", params);
    }

    public void loadOtherClasses() {
        Map<String, String> params = new HashMap<>();
        params.put("uid", GlobalVariable.getInstance().getUser().getUid());
        // The same uid goes under the key uid to the tree request.
        load("v1/student/class/tree", params);
    }
}
