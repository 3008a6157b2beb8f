/*
 * Thin view model for class management: each method forwards a class id or a comma-joined uid
 * string to the model. The three action strings are the LiveDatabus channel keys the management
 * screen observes for lock, reset and unlock results.
 */
package com.almevel.main.myclass.manager;

import com.almevel.base.base.viewmodel.BaseViewModel;
import com.almevel.base.bean.ClassUserAndGroupBean;


public class ClassManagerViewModel extends BaseViewModel<ClassManagerModel, ClassUserAndGroupBean> {

    public static final String LOCK_ACTION = "lock";
    public static final String RESET_ACTION = "reset";
    public static final String UNLOCK_ACTION = "unlock";

    public ClassManagerViewModel() {
        super(ClassManagerModel.class);
    }

    /**
     * The loaded students arrive through returnData as a ClassUserAndGroupBean.
     */
    public void loadStudents(String classId) {
        model.loadStudents(classId);
    }

    public void lockStudents(String ids) {
        model.lockStudents(ids);
    }

    public void resetPasswords(String ids) {
        model.resetPasswords(ids);
    }

    public void unlockStudents(String ids) {
        model.unlockStudents(ids);
    }

}
