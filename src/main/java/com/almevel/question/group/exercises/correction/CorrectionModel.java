package com.almevel.question.group.exercises.correction;

import com.almevel.mumuclass.lib_common.utils.http.HttpApiConst;
import com.almevel.question.util.QuestionBaseModel;

import java.util.Map;

/**
 * Reports an error in a question (picture, content, difficulty, answer flags and a text); the
 * server's answer reaches returnData.
 */
public class CorrectionModel extends QuestionBaseModel {

    public void submit(String questionId, String badPicture, String badContent, String badDifficulty, String optionalAnswer) {
        Map<String, Object> params = userParams();
        params.put("questionId", questionId);
        params.put("badPicture", badPicture);
        params.put("badContent", badContent);
        params.put("badDifficulty", badDifficulty);
        params.put("optionalAnswer", optionalAnswer);
        post(HttpApiConst.QUESITON_ADDCORRECT_URL, params, new Loaded<String>(true) {
        });
    }
}
