/*
 * Fetches the wrong questions for one subject, class and set of tasks, and delivers them as a list
 * of AnalysisBean into analysisList. Callers read that LiveData through getAnalysisList.
 */
package com.almevel.task.error.exerciselist;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.almevel.base.base.viewmodel.BaseViewModel;
import com.almevel.base.bean.AnalysisBean;
import com.almevel.mumuclass.lib_common.utils.http.HttpApiConst;
import com.almevel.task.TaskModel;

import java.util.ArrayList;

/** The wrong questions of the chosen tasks in the class, by question type. */
public class TeacherErrorExerciseListViewModel extends BaseViewModel<TaskModel, Object> {

    private final MutableLiveData<ArrayList<AnalysisBean>> analysisList = new MutableLiveData<>();

    public TeacherErrorExerciseListViewModel() {
        super(TaskModel.class);
    }

    /**
     * taskIds is sent to the server as the single string it is given; context plays no part in the
     * request. Unlike the other views' loads shown here, this one passes true to Into.
     */
    public void loadErrorExercises(Context context, String subjectId, String classId, String taskIds) {
        model.post(HttpApiConst.TASK_TEACHER_WRONGQUESTION_GETWRONGQUESTIONS,
                TaskModel.params("subjectId", subjectId, "classId", classId, "taskIds", taskIds),
                model.new Into<ArrayList<AnalysisBean>>(analysisList, true) {
                });
    }

    public MutableLiveData<ArrayList<AnalysisBean>> getAnalysisList() {
        return analysisList;
    }
}
