/*
 * Backs the class wrong-question book with three requests to the wrong-question service: the
 * signed-in teacher's classes, one page of a class's wrong questions, and exercises for chosen
 * questions. Each request goes through WrongModel.load and posts its parsed reply into its own
 * LiveData, which screens observe through the getters.
 */
package com.almevel.wrong.ui.classwrong;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;

import com.almevel.base.base.GlobalVariable;
import com.almevel.base.base.viewmodel.BaseViewModel;
import com.almevel.base.bean.AnalysisBean;
import com.almevel.base.bean.GiveLessonsClassBean;
import com.almevel.base.bean.ResQuestionListBean;
import com.almevel.base.util.PropertiesUtil;
import com.almevel.base.util.SaveDate;
import com.almevel.mumuclass.lib_common.utils.http.HttpApiConst;
import com.almevel.wrong.util.WrongModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The class wrong-question book: the teacher's classes (each with the subject taught there), a
 * page of a class's wrong questions, and the consolidation exercises for the chosen questions.
 */
public class ClassWrongViewModel extends BaseViewModel<WrongModel, Object> {

    private final MutableLiveData<ArrayList<GiveLessonsClassBean>> classListData = new MutableLiveData<>();
    private final MutableLiveData<ArrayList<ResQuestionListBean>> questionListData = new MutableLiveData<>();
    private final MutableLiveData<ArrayList<AnalysisBean>> exerciseData = new MutableLiveData<>();

    public ClassWrongViewModel() {
        super(WrongModel.class);
    }

    public void requestClassList(Activity activity) {
        Map<String, String> params = new HashMap<>();
        params.put("teacherId", GlobalVariable.getInstance().getUser().getUid());
        // The teacher id comes from the signed-in user. The fourth argument is the loading flag,
        // the one StudentWrongViewModel calls showLoading.
        model.load(PropertiesUtil.wrong, "api/wrongQuestion/teacher/getClassList", params, true,
                model.new Into<ArrayList<GiveLessonsClassBean>>(classListData) {
                });
    }

    /**
     * The caller builds every parameter, paging included, and the loading flag is false here,
     * unlike the other two requests.
     */
    public void requestQuestionList(Map<String, String> params) {
        model.load(PropertiesUtil.wrong, "api/wrongQuestion/teacher/getWrongQuestions", params, false,
                model.new Into<ArrayList<ResQuestionListBean>>(questionListData) {
                });
    }

    /** questionInfo: the chosen questions with their chapters and points (PublisExQuestionInfo JSON). */
    public void requestExercises(String questionInfo, String classId, String subjectId) {
        Map<String, String> params = new HashMap<>();
        params.put("questionInfo", questionInfo);
        params.put("classId", classId);
        params.put("subjectId", subjectId);
        // The term always comes from SaveDate; the filter's term in ChapterSelectionManager is not
        // used for class exercises.
        params.put("studyYear", SaveDate.getInstance().getStudyYear());
        params.put("studyPeriod", SaveDate.getInstance().getStudyPeriod());
        model.load(PropertiesUtil.wrong, HttpApiConst.TASK_GETQUESTIONFOREXERCISESSTUDYYEAR, params, true,
                model.new Into<ArrayList<AnalysisBean>>(exerciseData) {
                });
    }

    public MutableLiveData<ArrayList<GiveLessonsClassBean>> getClassListData() {
        return classListData;
    }

    public MutableLiveData<ArrayList<ResQuestionListBean>> getQuestionListData() {
        return questionListData;
    }

    public MutableLiveData<ArrayList<AnalysisBean>> getExerciseData() {
        return exerciseData;
    }
}
