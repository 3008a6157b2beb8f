/*
 * Loads a class's groups, each with its students, so a task can be sent to part of a class; the
 * typed reply is delivered into groups for the screen to observe.
 */
package com.almevel.task.classgroup;

import androidx.lifecycle.MutableLiveData;

import com.almevel.base.base.GlobalVariable;
import com.almevel.base.base.viewmodel.BaseViewModel;
import com.almevel.base.bean.ClassGroupBean;
import com.almevel.base.util.PropertiesUtil;
import com.almevel.mumuclass.lib_common.utils.http.HttpApiConst;
import com.almevel.task.TaskModel;

import java.util.ArrayList;

/** The groups of a class, each with its members, for choosing part of the class as a task's receivers. */
public class ClassGroupChooseViewModel extends BaseViewModel<TaskModel, Object> {

    private final MutableLiveData<ArrayList<ClassGroupBean>> groups = new MutableLiveData<>();

    public ClassGroupChooseViewModel() {
        super(TaskModel.class);
    }

    /**
     * The groups depend on subject and study year as well as class, so the caller must pass the
     * same values it uses for the task.
     */
    public void loadGroups(String classId, String subjectId, String studyYear) {
        // The logged-in user's uid is read at call time and sent with the other filters.
        model.post(PropertiesUtil.interfaces, HttpApiConst.BASE_V1_CLASSGROUP_LIST_STUDENT_URL,
                TaskModel.params("uid", GlobalVariable.getInstance().getUser().getUid(), "classId", classId,
                        "subjectId", subjectId, "studyYear", studyYear),
                model.new Into<ArrayList<ClassGroupBean>>(groups, true) {
                });
    }

    public MutableLiveData<ArrayList<ClassGroupBean>> getGroups() {
        return groups;
    }
}
