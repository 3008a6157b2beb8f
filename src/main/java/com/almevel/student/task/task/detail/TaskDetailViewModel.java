/*
 * Forwards task detail loading and server time fetching to TaskDetailModel. needRefresh keeps the
 * isSelf flag from the most recent loadDetail call.
 */
package com.almevel.student.task.task.detail;

import com.almevel.base.base.viewmodel.BaseViewModel;
import com.almevel.base.bean.StudentTaskDetailBean;


public class TaskDetailViewModel extends BaseViewModel<TaskDetailModel, StudentTaskDetailBean> {
    public static final String SERVER_TIME_KEY = "getWebServerTime";
    public boolean needRefresh;

    public TaskDetailViewModel() {
        super(TaskDetailModel.class);
    }

    public void loadDetail(String taskId, boolean isSelf) {
        // Stored before the model is called, so the flag already matches this request when the
        // call starts.
        needRefresh = isSelf;
        model.loadTaskDetail(taskId, isSelf);
    }

    public void fetchServerTime() {
        model.fetchWebServerTime();
    }

}
