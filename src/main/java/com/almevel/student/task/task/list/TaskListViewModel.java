/*
 * Passes list requests and option setup from the activity through to TaskListModel. Loaded task
 * lists reach the activity through the inherited returnData rather than as return values.
 */
package com.almevel.student.task.task.list;

import androidx.annotation.NonNull;

import com.almevel.base.base.viewmodel.BaseViewModel;
import com.almevel.base.bean.TaskStudentModel;

import java.util.List;

import com.almevel.mumuview.view.SubjectPopupWindow.SubjectItem;

public class TaskListViewModel extends BaseViewModel<TaskListModel, List<TaskStudentModel>> {

    public TaskListViewModel() {
        super(TaskListModel.class);
    }

    public void loadTasks(boolean isRefresh, String chapterId, String subjectId, String taskType, String studyYear, String studyPeriod, String state, int page) {
        model.loadTasks(isRefresh, chapterId, subjectId, taskType, studyYear, studyPeriod, state, page);
    }

    /**
     * Fills the caller's list in place, so the activity's stateList holds the options afterwards.
     */
    public void initStateOptions(@NonNull List<SubjectItem> collector) {
        model.setStateOptions(collector);
    }

    /**
     * Classroom mode is passed through so the model can fill a different set of type options.
     */
    public void initTypeOptions(boolean isClassRoom,@NonNull List<SubjectItem> collector) {
        model.initTypeOptions(isClassRoom,collector);
    }
}
