/*
 * Loads two things for the signed-in teacher, each into its own LiveData read through a getter:
 * the class list used by the class filter, and the task list one page at a time. The classes
 * request goes to the PropertiesUtil.interfaces address and carries the teacher id. The task-list
 * request sends exactly the params the caller built, so the caller decides paging and filtering.
 */
package com.almevel.task.list;

import androidx.lifecycle.MutableLiveData;

import com.almevel.base.base.GlobalVariable;
import com.almevel.base.base.viewmodel.BaseViewModel;
import com.almevel.base.bean.TaskTeacherModel;
import com.almevel.mumuclass.lib_common.utils.http.HttpApiConst;
import com.almevel.base.util.PropertiesUtil;
import com.almevel.task.TaskModel;

import java.util.ArrayList;
import java.util.Map;

/** The teacher's task list (a page at a time) and the teacher's classes for its class filter. */
public class TaskListViewModel extends BaseViewModel<TaskModel, Object> {

    private final MutableLiveData<String> classesData = new MutableLiveData<>();
    private final MutableLiveData<ArrayList<TaskTeacherModel>> taskListData = new MutableLiveData<>();

    public TaskListViewModel() {
        super(TaskModel.class);
    }

    /** {"classes": [...]} as JSON text. */
    public void loadClasses() {
        model.post(PropertiesUtil.interfaces, HttpApiConst.BASE_EDU_GETCLASSES_URL,
                TaskModel.params("teacherId", GlobalVariable.getInstance().getUser().getUid()),
                model.new Into<String>(classesData, false) {
                });
    }

    /**
     * Nothing is added to params here, not even the teacher id, and showLoading is passed on to
     * Into as given.
     */
    public void loadTaskList(Map<String, String> params, boolean showLoading) {
        model.post(HttpApiConst.TASK_TEACHER_LIST_URL, params, model.new Into<ArrayList<TaskTeacherModel>>(taskListData, showLoading) {
        });
    }

    public MutableLiveData<String> getClassesData() {
        return classesData;
    }

    public MutableLiveData<ArrayList<TaskTeacherModel>> getTaskListData() {
        return taskListData;
    }
}
