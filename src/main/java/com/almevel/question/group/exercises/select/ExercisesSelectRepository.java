package com.almevel.question.group.exercises.select;

import com.almevel.base.bean.PackResult;
import com.almevel.mumuclass.lib_common.utils.http.HttpApiConst;
import com.almevel.question.util.QuestionBaseModel;

import java.util.Map;

/**
 * The counts of the teacher's created, favourited and shared packs of the given types (returnData).
 */
public class ExercisesSelectRepository extends QuestionBaseModel {

    public void loadPacks(String packType) {
        Map<String, Object> params = userParams();
        params.put("packType", packType);
        post(HttpApiConst.QUESITON_GETMYQUSTIONPACKNUM_URL, params, new Loaded<PackResult>() {
        });
    }
}
