/*
 * Sends the class-management requests for the logged-in teacher. There is one fetch of a class's
 * members and three batch actions on student accounts. Each is a POST to the interfaces base URL,
 * and its subscription is handed to addDisposable. The member fetch reports through loadSuccess
 * and loadComplete. The three batch actions share act and report on LiveDatabus under keys held by
 * ClassManagerViewModel, posting back the id string they sent.
 */
package com.almevel.main.myclass.manager;

import com.almevel.base.base.GlobalVariable;
import com.almevel.base.base.model.BaseModel;
import com.almevel.base.bean.ClassUserAndGroupBean;
import com.almevel.base.http.BaseBallBack;
import com.almevel.base.http.HttpClient;
import com.almevel.base.livedatabus.LiveDatabus;
import com.almevel.base.util.PropertiesUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * A head teacher's hold on the student accounts of a class: lock, unlock, new random passwords.
 * ids are user ids joined with ",".
 */
public class ClassManagerModel extends BaseModel {

    public void loadStudents(String classId) {
        Map<String, String> params = new HashMap<>();
        // The uid comes from the current user in GlobalVariable, so a user must be set before this
        // runs; a null user would throw here.
        params.put("uid", GlobalVariable.getInstance().getUser().getUid());
        params.put("classId", classId);
        addDisposable(HttpClient.post("v1/class/users/all")
                .baseUrl(PropertiesUtil.interfaces)
                .params(params)
                .execute(new BaseBallBack<ClassUserAndGroupBean>() {
                    @Override
                    public void onSuccess2000(ClassUserAndGroupBean members) {
                        loadSuccess(members);
                    }

                    @Override
                    public void onFinish() {
                        // loadComplete runs only after the base callback's own onFinish step.
                        super.onFinish();
                        loadComplete();
                    }
                }));
    }

    /**
     * Nothing is sent for an empty selection; the action's key gets the ids once the server agrees.
     */
    private void act(String path, String ids, String key) {
        // ids must not be null, since isEmpty would throw. An empty string, as with no student
        // picked, returns before any request is built.
        if (ids.isEmpty()) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("ids", ids);
        addDisposable(HttpClient.post(path)
                .baseUrl(PropertiesUtil.interfaces)
                .params(params)
                .execute(new BaseBallBack<Object>() {
                    @Override
                    public void onSuccess2000(Object data) {
                        // The value posted is the id string as sent, e.g. "12,15", so listeners
                        // can tell which students changed. Only onSuccess2000 is overridden here,
                        // so the key gets nothing unless it runs.
                        LiveDatabus.getInstance().with(key).postValue(ids);
                    }
                }));
    }

    public void lockStudents(String ids) {
        act("v1/user/lock/batch", ids, ClassManagerViewModel.LOCK_ACTION);
    }

    public void unlockStudents(String ids) {
        act("v1/user/unlock/batch", ids, ClassManagerViewModel.UNLOCK_ACTION);
    }

    /**
     * Same shape as lock and unlock; only the path and the reporting key differ.
     */
    public void resetPasswords(String ids) {
        act("v1/user/password/init/batch", ids, ClassManagerViewModel.RESET_ACTION);
    }
}
