/*
 * Loads a student's view of one task and changes that task's status. Each is a post to the task
 * service with taskId and the current user's uid as studentId. Results land in two LiveData fields
 * that the screens observe, and the status call never shows a loading dialog.
 */
package com.almevel.open.student.detail;

import androidx.lifecycle.MutableLiveData;

import com.almevel.base.base.GlobalVariable;
import com.almevel.base.base.viewmodel.BaseViewModel;
import com.almevel.base.bean.OpenTaskStudentDetailsBean;
import com.almevel.mumuclass.lib_common.utils.http.HttpApiConst;
import com.almevel.task.TaskModel;

/**
 * 学生端开放任务详情: the task with the student's answer and the teacher's comment, and marking a
 * task that needs no answer as done.
 */
public class StudentOpenDetailViewModel extends BaseViewModel<TaskModel, Object> {

    private final MutableLiveData<OpenTaskStudentDetailsBean> detailsLiveData = new MutableLiveData<>();
    private final MutableLiveData<String> taskStatusLiveData = new MutableLiveData<>();

    public StudentOpenDetailViewModel() {
        super(TaskModel.class);
    }

    /**
     * Read on every call from the global user, so each request uses whoever is logged in when it
     * is sent.
     */
    private static String studentId() {
        return GlobalVariable.getInstance().getUser().getUid();
    }

    /** showLoading: a loading dialog while it loads. */
    public void loadDetails(String taskId, boolean showLoading) {
        // The model's Into callback delivers the result into detailsLiveData.
        model.post(HttpApiConst.TASK_STUDENTOPENTASKDETAIL_URL, TaskModel.params("taskId", taskId, "studentId", studentId()),
                model.new Into<OpenTaskStudentDetailsBean>(detailsLiveData, showLoading) {
                });
    }

    /**
     * Passes false, so this call never shows a loading dialog; the result goes to
     * taskStatusLiveData.
     */
    public void updateTaskStatus(String taskId) {
        model.post(HttpApiConst.TASK_CHANGETASKSTATUS_URL, TaskModel.params("taskId", taskId, "studentId", studentId()),
                model.new Into<String>(taskStatusLiveData, false) {
                });
    }

    public MutableLiveData<OpenTaskStudentDetailsBean> getDetailsLiveData() {
        return detailsLiveData;
    }

    public MutableLiveData<String> getTaskStatusLiveData() {
        return taskStatusLiveData;
    }
}
