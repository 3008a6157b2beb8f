package com.almevel.question.card.detail;

import com.almevel.base.bean.ExercisesNewDetail;
import com.almevel.mumuclass.lib_common.utils.http.HttpApiConst;
import com.almevel.question.util.QuestionBaseModel;

import java.util.Map;

/** An answer card pack's detail (returnData). */
public class CardDetailRepository extends QuestionBaseModel {

    public void fetchDetail(String packId) {
        Map<String, Object> params = userParams();
        params.put("packId", packId);
        post(HttpApiConst.QUESITON_PACKDETAIL_URL, params, new Loaded<ExercisesNewDetail>(true) {
        });
    }
}
