package com.almevel.question.record.mine;

import com.almevel.base.bean.PackageNewBean;
import com.almevel.mumuclass.lib_common.utils.http.HttpApiConst;
import com.almevel.question.util.QuestionBaseModel;

import java.util.Map;

/** One page of the teacher's created, favourited or shared questions (returnData). */
public class MineRepository extends QuestionBaseModel {

    public void fetchData(boolean isRefresh, Map<String, Object> params) {
        post(HttpApiConst.QUESITON_QUERYQUESTION_URL, params, new Loaded<PackageNewBean>(isRefresh) {
        });
    }
}
