package com.almevel.question.group.group;

import com.almevel.base.bean.QuestionGroupBean;
import com.almevel.mumuclass.lib_common.utils.http.HttpApiConst;
import com.almevel.question.util.QuestionBaseModel;

import java.util.Map;

/**
 * One page of question packs (returnData): source is public, school, myCreate, myFavorite or
 * myShared; filtered by subject, phase, pack types, grade, year and scope (chooseCode), in sort
 * order; showLoading shows the loading view.
 */
public class GroupRepository extends QuestionBaseModel {

    public void loadGroups(boolean showLoading, String source, String subjectId, String studyPhase, String packType,
                           String gradeCode, String termCode, String chooseCode, int sort, int pageIndex) {
        Map<String, Object> params = userParams();
        params.put("source", source);
        params.put("subjectId", subjectId);
        params.put("phaseCode", studyPhase);
        params.put("packType", packType);
        params.put("appliedGrade", gradeCode);
        params.put("year", termCode);
        params.put("scope", chooseCode);
        params.put("sortType", sort);
        params.put("pageNum", pageIndex);
        post(HttpApiConst.QUESITON_QUERYPACK_URL, params, new Loaded<QuestionGroupBean>(showLoading) {
        });
    }
}
