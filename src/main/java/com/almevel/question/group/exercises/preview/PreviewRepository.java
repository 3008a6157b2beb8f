package com.almevel.question.group.exercises.preview;

import android.text.TextUtils;

import com.almevel.base.bean.ResQuestionListBean;
import com.almevel.base.bean.ResQuestionListBeans;
import com.almevel.mumuclass.lib_common.utils.http.HttpApiConst;
import com.almevel.question.util.QuestionBaseModel;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

/**
 * Saves the basket as a pack (a new one, or the pack packId when editing): its name, scope, grade,
 * phases and books, and its sections in order with each question's score. The server answers
 * {"id": packId}, which reaches returnData as text.
 */
public class PreviewRepository extends QuestionBaseModel {

    public void startPreview(String packName, List<String> phaseCodes, String packId, List<String> bookIds,
                             String scope, String appliedGrade, List<ResQuestionListBeans> questionList) {
        Map<String, Object> params = userParams();
        params.put("packName", packName);
        params.put("phaseCode", TextUtils.join(",", phaseCodes));
        params.put("bookIds", TextUtils.join(",", bookIds));
        if (!TextUtils.isEmpty(packId)) {
            params.put("packId", packId);
        }
        params.put("scope", scope);
        params.put("appliedGrade", appliedGrade);
        params.put("packType", "0");
        params.put("questionOrderInfos", orderInfos(questionList).toString());
        post(HttpApiConst.QUESITON_SAVEPACK_URL, params, new Loaded<String>(true) {
        });
    }

    /** [{operTypes, operTypeName, packOrCartDetailTemplates: [{questionId, score}]}], one a section. */
    static JsonArray orderInfos(List<ResQuestionListBeans> groups) {
        JsonArray sections = new JsonArray();
        for (ResQuestionListBeans group : groups) {
            JsonObject section = new JsonObject();
            section.addProperty("operTypes", group.getType());
            section.addProperty("operTypeName", group.getTitle());
            JsonArray details = new JsonArray();
            if (group.getmDatas() != null) {
                for (ResQuestionListBean bean : group.getmDatas()) {
                    JsonObject detail = new JsonObject();
                    detail.addProperty("questionId", TextUtils.isEmpty(bean.getQuestionId()) ? bean.getId() : bean.getQuestionId());
                    detail.addProperty("score", bean.getScoreTotal());
                    details.add(detail);
                }
            }
            section.add("packOrCartDetailTemplates", details);
            sections.add(section);
        }
        return sections;
    }
}
