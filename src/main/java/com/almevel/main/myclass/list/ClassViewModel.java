/*
 * Loads the current user's classes through one of two model requests, chosen by the global user's
 * identity value; results are typed as UserInfoBean, from which the class list screen reads its
 * classes.
 */
package com.almevel.main.myclass.list;

import com.almevel.base.base.GlobalVariable;
import com.almevel.base.base.viewmodel.BaseViewModel;
import com.almevel.base.bean.UserInfoBean;


public class ClassViewModel extends BaseViewModel<ClassModel, UserInfoBean> {

    public ClassViewModel() {
        super(ClassModel.class);
    }

    public void loadClasses() {
        // Users with identity 1 load their classes through a separate request
        if (GlobalVariable.getInstance().getUser().getIdentity().getIdentity() == 1) {
            model.loadTeacherClasses();
        } else {
            model.loadOtherClasses();
        }
    }

}
