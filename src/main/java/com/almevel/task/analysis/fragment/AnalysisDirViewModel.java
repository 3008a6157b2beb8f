/*
 * Adds the chapter tab to the shared analysis: loads the class's chapter statistics for a subject
 * into chapterList, and through choose sends the picked ids as chapter ids when the base class
 * requests exercises.
 */
package com.almevel.task.analysis.fragment;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.almevel.base.bean.ChapterKnowledge;
import com.almevel.base.bean.PublisExQuestionInfo;
import com.almevel.mumuclass.lib_common.utils.http.HttpApiConst;
import com.almevel.task.TaskModel;

import java.util.ArrayList;
import java.util.List;

/** The class's chapters with how its students did on them, weakest first. */
public class AnalysisDirViewModel extends AnalysisExercisesViewModel {

    private final MutableLiveData<ArrayList<ChapterKnowledge>> chapterList = new MutableLiveData<>();

    public void loadChapters(Context context, String subjectId, String classId) {
        // Uses the overload of post without an explicit base URL, unlike the exercises request in
        // the base class, which names PropertiesUtil.wrong.
        model.post(HttpApiConst.TASK_TEACHER_GETCHAPTERSANALYSIS, TaskModel.params("subjectId", subjectId, "classId", classId),
                model.new Into<ArrayList<ChapterKnowledge>>(chapterList, true) {
                });
    }

    @Override
    protected void choose(PublisExQuestionInfo info, List<String> ids) {
        // Replaces the empty chapter list the base class preset; the point ids stay empty.
        info.setChapterIds(ids);
    }

    public MutableLiveData<ArrayList<ChapterKnowledge>> getChapterList() {
        return chapterList;
    }
}
