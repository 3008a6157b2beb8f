/*
 * Posts the pack id to the same pack-detail endpoint as DetailRepository.loadPackDetail, with
 * loading shown. Unlike fetchPackQuestions, it does not add to the pack's search times.
 */
package com.almevel.question.group.group.preview;

import com.almevel.base.bean.ExercisesNewDetail;
import com.almevel.mumuclass.lib_common.utils.http.HttpApiConst;
import com.almevel.question.util.QuestionBaseModel;

import java.util.Map;

/** A pack's detail with its questions (returnData). */
public class PreviewPackModel extends QuestionBaseModel {

    public void loadDetail(String packId) {
        Map<String, Object> params = userParams();
        params.put("packId", packId);
        post(HttpApiConst.QUESITON_PACKDETAIL_URL, params, new Loaded<ExercisesNewDetail>(true) {
        });
    }
}
