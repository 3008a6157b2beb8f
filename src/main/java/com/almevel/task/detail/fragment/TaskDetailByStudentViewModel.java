/*
 * Posts the by-student request for one classId and exposes the reply text through getStudentsData,
 * which returns the same LiveData that is handed to Into.
 */
package com.almevel.task.detail.fragment;

import androidx.lifecycle.MutableLiveData;

import com.almevel.base.base.viewmodel.BaseViewModel;
import com.almevel.mumuclass.lib_common.utils.http.HttpApiConst;
import com.almevel.task.TaskModel;

/** "按学生": the open task's receiving students of one class (or all), as the JSON text {"students": [...]}. */
public class TaskDetailByStudentViewModel extends BaseViewModel<TaskModel, Object> {

    private final MutableLiveData<String> studentsData = new MutableLiveData<>();

    public TaskDetailByStudentViewModel() {
        super(TaskModel.class);
    }

    public void loadStudents(String classId, boolean showLoading) {
        // taskId comes from TaskDetailByTaskViewModel's static taskId(), not from a parameter, so
        // it is whatever that returns at call time. model.new is required because Into is an inner
        // class of TaskModel.
        model.post(HttpApiConst.TASK_TEACHER_GETTASKDETAILBYSTUDENT,
                TaskModel.params("taskId", TaskDetailByTaskViewModel.taskId(), "classId", classId),
                model.new Into<String>(studentsData, showLoading) {
                });
    }

    public MutableLiveData<String> getStudentsData() {
        return studentsData;
    }
}
