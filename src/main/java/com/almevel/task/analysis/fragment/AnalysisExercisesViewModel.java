/*
 * Holds the exercise request shared by the chapter and knowledge-point tabs. loadAnalysisData
 * builds one PublisExQuestionInfo with every id field preset empty, lets the subclass's choose
 * fill in the picked ids, serialises it to JSON as a one-element list and posts it with the
 * subject and class. The typed reply lands in analysisList for the tab to observe.
 */
package com.almevel.task.analysis.fragment;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.almevel.base.base.viewmodel.BaseViewModel;
import com.almevel.base.bean.AnalysisBean;
import com.almevel.base.bean.PublisExQuestionInfo;
import com.almevel.base.util.PropertiesUtil;
import com.almevel.comm.util.JsonUtil2;
import com.almevel.mumuclass.lib_common.utils.http.HttpApiConst;
import com.almevel.task.TaskModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * What both analysis tabs share: the exercises of the chosen points or chapters, by question type,
 * for the consolidation basket.
 */
public abstract class AnalysisExercisesViewModel extends BaseViewModel<TaskModel, Object> {

    private final MutableLiveData<ArrayList<AnalysisBean>> analysisList = new MutableLiveData<>();

    protected AnalysisExercisesViewModel() {
        super(TaskModel.class);
    }

    /** Puts the chosen ids (comma-separated) where this tab's kind of id goes. */
    protected abstract void choose(PublisExQuestionInfo info, List<String> ids);

    /**
     * ids must not be null; it is a comma-separated string such as "a,b".
     */
    public void loadAnalysisData(Context context, String subjectId, String classId, String ids) {
        PublisExQuestionInfo info = new PublisExQuestionInfo();
        // Every field is preset to empty, so the kind of id the subclass does not set still goes
        // out as an empty list.
        info.setQuestionId("");
        info.setChapterIds(new ArrayList<>());
        info.setPointIds(new ArrayList<>());
        // "a,b" becomes ["a","b"]; an empty string becomes an empty list rather than the [""] that
        // split would return.
        choose(info, ids.isEmpty() ? new ArrayList<>() : Arrays.asList(ids.split(",")));
        // The single info object is wrapped in a list before serialising, so the questionInfo
        // parameter is a JSON array.
        model.post(PropertiesUtil.wrong, HttpApiConst.TASK_GETQUESTIONFOREXERCISESSTUDYYEAR,
                TaskModel.params("subjectId", subjectId, "classId", classId, "questionInfo", JsonUtil2.toJson(Collections.singletonList(info))),
                model.new Into<ArrayList<AnalysisBean>>(analysisList, true) {
                });
    }

    public MutableLiveData<ArrayList<AnalysisBean>> getAnalysisList() {
        return analysisList;
    }
}
