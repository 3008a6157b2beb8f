/*
 * Forwards a subject id and a comma-joined question id string to PreviewModel.publishExercises;
 * the activity observes returnData for the resulting PublishSuccessResult.
 */
package com.almevel.student.task.consolidate.preview;

import com.almevel.base.base.viewmodel.BaseViewModel;
import com.almevel.base.bean.PublishSuccessResult;


public class PreviewViewModel extends BaseViewModel<PreviewModel, PublishSuccessResult> {

    public PreviewViewModel() {
        super(PreviewModel.class);
    }

    public void submitQuestions(String subjectId, String questionIds){
        model.publishExercises(subjectId, questionIds);
    }
}
