/*
 * Loads two server results for the task open in TeacherTaskDetailActivity, filtered by a class id:
 * the task's resource info and its question info. Each request is posted through the model into
 * its own LiveData, which the two getters expose. Both requests take the task id from taskId(),
 * which reads the activity's static detialModel at call time. That model must therefore be set
 * before either load runs, and while it is null the requests carry an empty task id.
 */
package com.almevel.task.detail.fragment;

import androidx.lifecycle.MutableLiveData;

import com.almevel.base.base.viewmodel.BaseViewModel;
import com.almevel.base.bean.TeacherTaskQuesqionInfo;
import com.almevel.base.bean.TeacherTaskResInfo;
import com.almevel.mumuclass.lib_common.utils.http.HttpApiConst;
import com.almevel.task.TaskModel;
import com.almevel.task.detail.TeacherTaskDetailActivity;

/** "按任务": the open task's resources and its questions with every student's answers, of one class (or all). */
public class TaskDetailByTaskViewModel extends BaseViewModel<TaskModel, Object> {

    private final MutableLiveData<TeacherTaskResInfo> resInfoData = new MutableLiveData<>();
    private final MutableLiveData<TeacherTaskQuesqionInfo> questionInfoData = new MutableLiveData<>();

    public TaskDetailByTaskViewModel() {
        super(TaskModel.class);
    }

    /**
     * The id is read anew on each load rather than kept, so a later load uses whatever detialModel
     * holds at that moment; a null model gives the empty string.
     */
    static String taskId() {
        return TeacherTaskDetailActivity.detialModel == null ? "" : TeacherTaskDetailActivity.detialModel.getTaskId();
    }

    public void loadResInfo(String classId) {
        model.post(HttpApiConst.TASK_TEACHER_GETRESOURCEINFO, TaskModel.params("taskId", taskId(), "classId", classId),
                model.new Into<TeacherTaskResInfo>(resInfoData, false) {
                });
    }

    public void loadQuestionInfo(String classId) {
        model.post(HttpApiConst.TASK_TEACHER_GETQUESTIONINFO, TaskModel.params("taskId", taskId(), "classId", classId),
                model.new Into<TeacherTaskQuesqionInfo>(questionInfoData, false) {
                });
    }

    public MutableLiveData<TeacherTaskResInfo> getResInfoData() {
        return resInfoData;
    }

    public MutableLiveData<TeacherTaskQuesqionInfo> getQuestionInfoData() {
        return questionInfoData;
    }
}
