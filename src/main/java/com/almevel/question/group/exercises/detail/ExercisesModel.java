/*
 * Sends the question detail screen's requests through QuestionBaseModel, each starting from
 * userParams. Marking a question cleared and saving a remark go to the wrong-question service, and
 * their results are posted under a key (MARK_KEY or "saveRemark"). The wrong-answer records go to
 * the task service and reach returnData.
 */
package com.almevel.question.group.exercises.detail;

import com.almevel.base.bean.WrongStudyDate;
import com.almevel.base.bean.wrong.WrongQuestionInfos;
import com.almevel.base.util.PropertiesUtil;
import com.almevel.base.util.SaveDate;
import com.almevel.mumuclass.lib_common.utils.http.HttpApiConst;
import com.almevel.question.util.QuestionBaseModel;
import com.almevel.wrong.util.ChapterSelectionManager;

import java.util.List;
import java.util.Map;

/**
 * The question detail's requests: marking the student's wrong question cleared (消错), which is
 * told on LiveDatabus under ExercisesViewModel.MARK_KEY; the student's wrong-answer records of a
 * question (returnData); a remark on a wrong-question record.
 */
public class ExercisesModel extends QuestionBaseModel {

    public void saveMark(String questionId, String subQuestionIds) {
        Map<String, Object> params = userParams();
        // studentId repeats the value that userParams stored under userId.
        params.put("studentId", params.get("userId"));
        params.put("questionId", questionId);
        params.put("questionIds", subQuestionIds);
        WrongStudyDate studyDate = ChapterSelectionManager.getInstance().getStudyDate();
        // The study term chosen in ChapterSelectionManager takes priority. With none chosen, both
        // the year and the period come from SaveDate.
        params.put("studyYear", studyDate != null ? studyDate.getStudyYear() : SaveDate.getInstance().getStudyYear());
        params.put("studyPeriod", studyDate != null ? studyDate.getStudyPeriod() : SaveDate.getInstance().getStudyPeriod());
        post(PropertiesUtil.wrong, "api/wrongQuestion/student/changeQuestionErrorStatus", params, new Posted<Object>(ExercisesViewModel.MARK_KEY) {
        });
    }

    public void loadWrongQuestionInfo(String questionId, String status) {
        Map<String, Object> params = userParams();
        params.put("studentId", params.get("userId"));
        params.put("questionId", questionId);
        params.put("status", status);
        post(PropertiesUtil.task, HttpApiConst.TASK_STUDENT_GETWRONGQUESTIONS, params, new Loaded<List<WrongQuestionInfos>>() {
        });
    }

    public void saveRemark(String recordId, String remark) {
        Map<String, Object> params = userParams();
        params.put("id", recordId);
        params.put("remark", remark);
        // The result is posted under the literal key "saveRemark", which an observer must use to
        // receive it.
        post(PropertiesUtil.wrong, "api/wrongQuestion/student/saveOrUpdateRemark", params, new Posted<Object>("saveRemark") {
        });
    }
}
