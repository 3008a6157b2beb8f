/*
 * Posts the phase code to the subject-list endpoint on the PropertiesUtil.interfaces host, the
 * same one BookModel uses. It reads the answer as lessons and delivers it through Loaded instead
 * of a bus key.
 */
package com.almevel.question.group.group.filter.phase;

import com.almevel.base.bean.TeaGiveLessons;
import com.almevel.base.util.PropertiesUtil;
import com.almevel.mumuclass.lib_common.utils.http.HttpApiConst;
import com.almevel.question.util.QuestionBaseModel;

import java.util.List;
import java.util.Map;

/** The subjects taught in a study phase (returnData). */
public class PhaseModel extends QuestionBaseModel {

    public void requestSubjects(String phaseCode) {
        Map<String, Object> params = userParams();
        params.put("phaseCode", phaseCode);
        post(PropertiesUtil.interfaces, HttpApiConst.BASE_V1_PHASE_SUBJECT_LIST, params, new Loaded<List<TeaGiveLessons>>() {
        });
    }
}
