/*
 * Holds the class-detail state that the contacts activity and its tab fragments share: the
 * student, teacher and parent lists and the class id. Each load method only forwards a request to
 * the model. The activity reads member results from returnData, and the fragments listen for group
 * and manager results on LiveDatabus under the keys below.
 */
package com.almevel.main.myclass.detail;

import com.almevel.base.base.viewmodel.BaseViewModel;
import com.almevel.base.bean.ClassUserAndGroupBean;
import com.almevel.base.bean.TableUserInfo;

import java.util.ArrayList;
import java.util.List;


/**
 * 班级详情（成员、小组数据）
 */
public class ClassDetailViewModel extends BaseViewModel<ClassDetailModel, ClassUserAndGroupBean> {
    public static final String TEACHER_MEMBER_KEY = "teacherMember";
    public static final String STUDENT_MEMBER_KEY = "studentMember";
    public static final String IS_MANAGER_KEY = "isManger";

    /**
     * The activity refills these lists in place, and the fragment adapters hold the same list
     * objects, so they must not be replaced.
     */
    public List<TableUserInfo> students = new ArrayList<>();
    public List<TableUserInfo> teachers = new ArrayList<>();
    public List<TableUserInfo> parents = new ArrayList<>();
    public String classId;

    public ClassDetailViewModel() {
        super(ClassDetailModel.class);
    }

    public void loadMembers(String classId) {
        model.requestClassMembers(classId);
    }

    /**
     * Unlike the other requests, this one passes no class id.
     */
    public void loadStudentGroups() {
        model.requestStudentGroups();
    }

    public void loadTeacherGroups() {
        // This reads the classId field, so the activity must set it before any fragment calls this
        // or loadManagers.
        model.requestTeacherGroups(classId);
    }

    public void loadManagers() {
        model.requestManagerState(classId);
    }

}
