/*
 * Requests one class's data for the logged-in user, with parameters built by params: uid, plus
 * classId when one is given. Only requestClassMembers goes through loadSuccess and loadComplete.
 * The other three pass false to BaseBallBack and post their results on ClassDetailViewModel keys
 * over LiveDatabus, so the screen can listen for each result separately while the members load
 * runs.
 */
package com.almevel.main.myclass.detail;

import com.almevel.base.base.GlobalVariable;
import com.almevel.base.base.model.BaseModel;
import com.almevel.base.bean.ClassGroupBean;
import com.almevel.base.bean.ClassGroupTeaBean;
import com.almevel.base.bean.ClassUserAndGroupBean;
import com.almevel.base.http.BaseBallBack;
import com.almevel.base.http.HttpClient;
import com.almevel.base.livedatabus.LiveDatabus;
import com.almevel.base.util.PropertiesUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One class's members, its student and teacher groups, and whether the user is its head teacher.
 */
public class ClassDetailModel extends BaseModel {

    /**
     * uid is read from GlobalVariable on each call, so a user must be logged in. A null classId
     * leaves that key out, so the request carries only uid.
     */
    private static Map<String, String> params(String classId) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", GlobalVariable.getInstance().getUser().getUid());
        // requestStudentGroups passes null here and relies on that omission.
        if (classId != null) {
            params.put("classId", classId);
        }
        return params;
    }

    public void requestClassMembers(String classId) {
        addDisposable(HttpClient.post("v1/class/users/all")
                .baseUrl(PropertiesUtil.interfaces)
                .params(params(classId))
                .execute(new BaseBallBack<ClassUserAndGroupBean>() {
                    @Override
                    public void onSuccess2000(ClassUserAndGroupBean members) {
                        loadSuccess(members);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Ends the load state after the members request finishes.
                        loadComplete();
                    }
                }));
    }

    /**
     * The student groups of the user's class.
     */
    public void requestStudentGroups() {
        addDisposable(HttpClient.post("v1/classgroup/list/student")
                .baseUrl(PropertiesUtil.interfaces)
                .params(params(null))
                .execute(new BaseBallBack<List<ClassGroupBean>>(false) {
                    @Override
                    public void onSuccess2000(List<ClassGroupBean> groups) {
                        // The parsed group list is posted unchanged for STUDENT_MEMBER_KEY's
                        // listeners.
                        LiveDatabus.getInstance().with(ClassDetailViewModel.STUDENT_MEMBER_KEY).postValue(groups);
                    }
                }));
    }

    /**
     * The class's groups per subject, as its teachers made them.
     */
    public void requestTeacherGroups(String classId) {
        addDisposable(HttpClient.post("v1/classgroup/list/teacher")
                .baseUrl(PropertiesUtil.interfaces)
                .params(params(classId))
                .execute(new BaseBallBack<List<ClassGroupTeaBean>>(false) {
                    @Override
                    public void onSuccess2000(List<ClassGroupTeaBean> groups) {
                        // The list of ClassGroupTeaBean is posted unchanged for
                        // TEACHER_MEMBER_KEY's listeners.
                        LiveDatabus.getInstance().with(ClassDetailViewModel.TEACHER_MEMBER_KEY).postValue(groups);
                    }
                }));
    }

    public void requestManagerState(String classId) {
        addDisposable(HttpClient.post("v1/class/isHeadTeacher")
                .baseUrl(PropertiesUtil.interfaces)
                .params(params(classId))
                .execute(new BaseBallBack<Boolean>(false) {
                    @Override
                    public void onSuccess2000(Boolean headTeacher) {
                        // The Boolean is posted as received for IS_MANAGER_KEY's listeners.
                        LiveDatabus.getInstance().with(ClassDetailViewModel.IS_MANAGER_KEY).postValue(headTeacher);
                    }
                }));
    }
}
