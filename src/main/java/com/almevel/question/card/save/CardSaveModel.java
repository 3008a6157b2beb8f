package com.almevel.question.card.save;

import com.almevel.mumuclass.lib_common.utils.http.HttpApiConst;
import com.almevel.question.util.QuestionBaseModel;

import java.util.Map;

/** Saves an answer card as a pack (packType 1); the server's answer reaches returnData. */
public class CardSaveModel extends QuestionBaseModel {

    public void saveCard(boolean isShowLoading, Map<String, Object> map) {
        post(HttpApiConst.QUESITON_SAVEPACK_URL, map, new Loaded<String>(isShowLoading) {
        });
    }
}
