/*
 * Adds the knowledge-point tab to the shared analysis: loads the class's point statistics for a
 * subject into knowledgeList, and through choose sends the picked ids as point ids when the base
 * class requests exercises.
 */
package com.almevel.task.analysis.fragment;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.almevel.base.bean.KnowLedgeStatisticsInfo;
import com.almevel.base.bean.PublisExQuestionInfo;
import com.almevel.mumuclass.lib_common.utils.http.HttpApiConst;
import com.almevel.task.TaskModel;

import java.util.ArrayList;
import java.util.List;

/** The class's knowledge points with how its students did on them, weakest first. */
public class AnalysisPointViewModel extends AnalysisExercisesViewModel {

    private final MutableLiveData<ArrayList<KnowLedgeStatisticsInfo>> knowledgeList = new MutableLiveData<>();

    public void loadKnowledgeList(Context context, String subjectId, String classId) {
        // Uses the overload of post without an explicit base URL, as the chapter tab does.
        model.post(HttpApiConst.TASK_TEACHER_GETPOINTANALYSIS, TaskModel.params("subjectId", subjectId, "classId", classId),
                model.new Into<ArrayList<KnowLedgeStatisticsInfo>>(knowledgeList, true) {
                });
    }

    @Override
    protected void choose(PublisExQuestionInfo info, List<String> ids) {
        // Replaces the empty point list the base class preset; the chapter ids stay empty.
        info.setPointIds(ids);
    }

    public MutableLiveData<ArrayList<KnowLedgeStatisticsInfo>> getKnowledgeList() {
        return knowledgeList;
    }
}
