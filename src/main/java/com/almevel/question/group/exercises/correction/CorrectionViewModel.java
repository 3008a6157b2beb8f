/*
 * Hands a question's correction report unchanged to CorrectionModel.submit; the String type
 * argument matches the returnData the activity observes.
 */
package com.almevel.question.group.exercises.correction;

import com.almevel.base.base.viewmodel.BaseViewModel;


public class CorrectionViewModel extends BaseViewModel<CorrectionModel, String> {

    public CorrectionViewModel() {
        super(CorrectionModel.class);
    }

    public void submitCorrection(String questionId, String badPicture, String badContent, String badDifficulty, String optionalAnswer) {
        model.submit(questionId, badPicture, badContent, badDifficulty, optionalAnswer);
    }
}
