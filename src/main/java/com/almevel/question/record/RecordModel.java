package com.almevel.question.record;

import com.almevel.base.bean.PackResult;
import com.almevel.mumuclass.lib_common.utils.http.HttpApiConst;
import com.almevel.question.util.QuestionBaseModel;

/**
 * The counts of the teacher's packs and questions, told on LiveDatabus under RecordViewModel's
 * keys.
 */
public class RecordModel extends QuestionBaseModel {

    public void loadPackNum() {
        post(HttpApiConst.QUESITON_GETMYQUSTIONPACKNUM_URL, userParams(), new Posted<PackResult>(RecordViewModel.packNumEvent) {
        });
    }

    public void loadQuestionNum() {
        post(HttpApiConst.QUESITON_SELECTMYQUESTIONNUM_URL, userParams(), new Posted<PackResult>(RecordViewModel.questionNumEvent) {
        });
    }
}
