/*
 * Posts the phase code and subject id to the point-tree endpoint with the loading view shown. The
 * tree uses the same bean type as chapter trees and arrives through the Loaded callback.
 */
package com.almevel.question.group.group.filter.point;

import com.almevel.base.bean.DirOrPointBean;
import com.almevel.mumuclass.lib_common.utils.http.HttpApiConst;
import com.almevel.question.util.QuestionBaseModel;

import java.util.List;
import java.util.Map;

/** The knowledge-point tree of a study phase and subject (returnData). */
public class PointModel extends QuestionBaseModel {

    public void loadPoints(String phaseCode, String subjectId) {
        Map<String, Object> params = userParams();
        params.put("phaseCode", phaseCode);
        params.put("subjectId", subjectId);
        post(HttpApiConst.QUESITON_POINTTREE_URL, params, new Loaded<List<DirOrPointBean>>(true) {
        });
    }
}
