/*
 * Makes two independent posts. fetchPackQuestions first sends the search-times update, whose
 * answer goes out under "packSearched", and then loads the detail without waiting for that answer.
 * loadPackDetail on its own fetches the detail without counting a view.
 */
package com.almevel.question.group.group.detail;

import com.almevel.base.bean.ExercisesNewDetail;
import com.almevel.mumuclass.lib_common.utils.http.HttpApiConst;
import com.almevel.question.util.QuestionBaseModel;

import java.util.Map;

/**
 * A pack's detail with its questions (returnData). fetchPackQuestions also counts the look-up in
 * the pack's search times.
 */
public class DetailRepository extends QuestionBaseModel {

    public void fetchPackQuestions(String packId) {
        Map<String, Object> params = userParams();
        params.put("packId", packId);
        post(HttpApiConst.QUESITON_UPDATEPACKSEARCHTIMES_URL, params, new Posted<Object>("packSearched") {
        });
        loadPackDetail(packId);
    }

    public void loadPackDetail(String packId) {
        Map<String, Object> params = userParams();
        params.put("packId", packId);
        post(HttpApiConst.QUESITON_PACKDETAIL_URL, params, new Loaded<ExercisesNewDetail>(true) {
        });
    }
}
