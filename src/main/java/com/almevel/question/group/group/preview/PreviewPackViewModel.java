/*
 * Forwards a request for one exercise pack's detail, by id, to PreviewPackModel, with the result
 * typed as ExercisesNewDetail.
 */
package com.almevel.question.group.group.preview;

import com.almevel.base.base.viewmodel.BaseViewModel;
import com.almevel.base.bean.ExercisesNewDetail;


public class PreviewPackViewModel extends BaseViewModel<PreviewPackModel, ExercisesNewDetail> {

    public PreviewPackViewModel( ) {
        super(PreviewPackModel.class);
    }

    public void loadDetail(String id) {
        model.loadDetail(id);
    }
}
