/*
 * Backs the student's wrong-question book with three requests, each posting into its own LiveData.
 * All three start from studentParams, which fills the signed-in student's id, the subject and the
 * term, taking the term from ChapterSelectionManager when one is set and from SaveDate otherwise.
 * The list request also reads the question-type filter from ChapterSelectionManager, so that
 * filter must be set there before loading for it to take effect.
 */
package com.almevel.wrong.ui.studentwrong;

import android.app.Activity;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.almevel.base.base.GlobalVariable;
import com.almevel.base.base.viewmodel.BaseViewModel;
import com.almevel.base.bean.AnalysisBean;
import com.almevel.base.bean.PublishSuccessResult;
import com.almevel.base.bean.ResQuestionListBean;
import com.almevel.base.bean.WrongQuestionType;
import com.almevel.base.bean.WrongStudyDate;
import com.almevel.base.util.PropertiesUtil;
import com.almevel.base.util.SaveDate;
import com.almevel.mumuclass.lib_common.utils.http.HttpApiConst;
import com.almevel.wrong.util.ChapterSelectionManager;
import com.almevel.wrong.util.WrongModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The student's wrong-question book: a page of the student's wrong questions of one status, a redo
 * of the chosen ones published for oneself, and consolidation exercises for them.
 */
public class StudentWrongViewModel extends BaseViewModel<WrongModel, Object> {

    private final MutableLiveData<ArrayList<ResQuestionListBean>> wrongQuestions = new MutableLiveData<>();
    private final MutableLiveData<PublishSuccessResult> publishResult = new MutableLiveData<>();
    private final MutableLiveData<ArrayList<AnalysisBean>> consolidateQuestions = new MutableLiveData<>();

    public StudentWrongViewModel() {
        super(WrongModel.class);
    }

    /**
     * The subject is the screen's subjectId extra; without one, the subject picked on the screen
     * (GlobalVariable.subjectId). The term is the filter's, else the saved one; the question type
     * is the filter's.
     */
    public void loadWrongQuestions(Activity activity, String status, String chapterIds, String pointIds, String source,
                                   String pageIndex, boolean showLoading) {
        String subjectId = activity.getIntent().getStringExtra("subjectId");
        Map<String, String> params = studentParams(TextUtils.isEmpty(subjectId) ? GlobalVariable.subjectId : subjectId);
        // Status, chapter, point and source values are passed on as given.
        params.put("status", status);
        params.put("chapterId", chapterIds);
        params.put("pointId", pointIds);
        params.put("source", source);
        WrongQuestionType questionType = ChapterSelectionManager.getInstance().getQuestionType();
        // With no question-type filter, an empty string is sent rather than the key being left
        // out.
        params.put("questionType", questionType == null ? "" : questionType.getQuestionType());
        params.put("pageIndex", pageIndex);
        // The page size is fixed at 10, so each step of pageIndex moves by ten questions.
        params.put("pageSize", "10");
        // showLoading lets a caller load later pages without the loading indicator.
        model.load(PropertiesUtil.wrong, "api/wrongQuestion/student/getWrongQuestions", params, showLoading,
                model.new Into<ArrayList<ResQuestionListBean>>(wrongQuestions) {
                });
    }

    /** subQuestionIds: the chosen complex questions' small questions. */
    public void publishRedo(String subjectId, String status, String questionIds, String subQuestionIds) {
        Map<String, String> params = studentParams(subjectId);
        params.put("status", status);
        params.put("questionIds", questionIds);
        params.put("subQuestionIds", subQuestionIds);
        // Unlike the other two requests, this one goes to the task service (PropertiesUtil.task).
        model.load(PropertiesUtil.task, HttpApiConst.TASK_STUDENT_WRONG_PUBLISHWRONGREDO, params, true,
                model.new Into<PublishSuccessResult>(publishResult) {
                });
    }

    public void loadConsolidateQuestions(String subjectId, String questionInfo) {
        Map<String, String> params = studentParams(subjectId);
        params.put("questionInfo", questionInfo);
        // Uses the same path as ClassWrongViewModel's exercise request, but with student
        // parameters: studentId instead of classId, and the filter's term when one is set.
        model.load(PropertiesUtil.wrong, HttpApiConst.TASK_GETQUESTIONFOREXERCISESSTUDYYEAR, params, true,
                model.new Into<ArrayList<AnalysisBean>>(consolidateQuestions) {
                });
    }

    /**
     * A new map on each call, so requests never share one. Year and period both test the same
     * studyDate, so they fall back together. Example: with no term chosen, both come from
     * SaveDate; once a WrongStudyDate is set, both come from it.
     */
    private static Map<String, String> studentParams(String subjectId) {
        Map<String, String> params = new HashMap<>();
        params.put("studentId", GlobalVariable.getInstance().getUser().getUid());
        params.put("subjectId", subjectId);
        WrongStudyDate studyDate = ChapterSelectionManager.getInstance().getStudyDate();
        params.put("studyYear", studyDate != null ? studyDate.getStudyYear() : SaveDate.getInstance().getStudyYear());
        params.put("studyPeriod", studyDate != null ? studyDate.getStudyPeriod() : SaveDate.getInstance().getStudyPeriod());
        return params;
    }

    public MutableLiveData<ArrayList<ResQuestionListBean>> getWrongQuestions() {
        return wrongQuestions;
    }

    public MutableLiveData<PublishSuccessResult> getPublishResult() {
        return publishResult;
    }

    public MutableLiveData<ArrayList<AnalysisBean>> getConsolidateQuestions() {
        return consolidateQuestions;
    }
}
