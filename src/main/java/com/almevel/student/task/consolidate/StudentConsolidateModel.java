package com.almevel.student.task.consolidate;

import com.almevel.base.base.GlobalVariable;
import com.almevel.base.bean.AnalyKonwStudentInfo;
import com.almevel.base.bean.AnalysisBean;
import com.almevel.base.util.PropertiesUtil;
import com.almevel.mumuclass.lib_common.utils.http.HttpApiConst;
import com.almevel.question.util.QuestionBaseModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The consolidation's requests: the student's weak knowledge points of a subject (from the
 * questions the student got wrong) and objective exercises on the points chosen, by question
 * type. Both go out on LiveDatabus under StudentConsolidateViewModel's keys.
 */
public class StudentConsolidateModel extends QuestionBaseModel {

    private static Map<String, String> params(String subjectId) {
        Map<String, String> params = new HashMap<>();
        params.put("studentId", GlobalVariable.getInstance().getUser().getUid());
        params.put("subjectId", subjectId == null ? "" : subjectId);
        return params;
    }

    public void getChapterStatistics(String subjectId) {
        post(PropertiesUtil.task, HttpApiConst.TASK_STUDENT_GETWEAKPOINTSANALYSIS, params(subjectId),
                new Posted<List<AnalyKonwStudentInfo>>(StudentConsolidateViewModel.chapterStatisticsEvent) {
                });
    }

    public void getExercises(String subjectId, String knowledgeIds) {
        Map<String, String> params = params(subjectId);
        params.put("knowledgeIds", knowledgeIds);
        post(PropertiesUtil.task, "api/task/student/report/getExercises", params,
                new Posted<List<AnalysisBean>>(StudentConsolidateViewModel.exercisesEvent) {
                });
    }
}
