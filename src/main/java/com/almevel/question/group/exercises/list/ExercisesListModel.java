/*
 * Issues the pack list and pack delete requests for the built-packs screen through
 * QuestionBaseModel. Both start from userParams. The list request always asks for the myCreate
 * source and passes clean on to the Loaded callback.
 */
package com.almevel.question.group.exercises.list;

import com.almevel.base.bean.DataBean;
import com.almevel.base.bean.DataListBeans;
import com.almevel.mumuclass.lib_common.utils.http.HttpApiConst;
import com.almevel.question.util.QuestionBaseModel;

import java.util.Map;

/**
 * The packs the teacher has built, a page at a time (returnData); deleting one tells
 * ExercisesListViewModel.DEL_PACK_EVENT with the deleted DataBean.
 */
public class ExercisesListModel extends QuestionBaseModel {

    public void loadPackages(boolean clean, String questionPageType, String subjectId, String typeFilter,
                             String categoryFilter, String listFilter, int pageIndex) {
        Map<String, Object> params = userParams();
        params.put("source", "myCreate");
        params.put("subjectId", subjectId);
        params.put("packType", typeFilter);
        params.put("pageNum", pageIndex);
        post(HttpApiConst.QUESITON_QUERYPACK_URL, params, new Loaded<DataListBeans>(clean) {
        });
    }

    public void deleteBean(DataBean bean) {
        Map<String, Object> params = userParams();
        params.put("packId", bean.getUid());
        post(HttpApiConst.QUESITON_DELPACK_URL, params, new Posted<Object>(ExercisesListViewModel.DEL_PACK_EVENT) {
            @Override
            public void onSuccess2000(Object data) {
                // Hands the deleted DataBean to the Posted callback in place of the server's data,
                // so DEL_PACK_EVENT observers receive the pack rather than the response.
                super.onSuccess2000(bean);
            }
        });
    }
}
