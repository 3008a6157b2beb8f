/*
 * Thin view model pairing DetailRepository with ExercisesNewDetail results; each method passes the
 * pack id unchanged to the repository held in the base class's model field.
 */
package com.almevel.question.group.group.detail;

import com.almevel.base.base.viewmodel.BaseViewModel;
import com.almevel.base.bean.ExercisesNewDetail;


public class DetailViewModel extends BaseViewModel<DetailRepository,ExercisesNewDetail> {

    public DetailViewModel() {
        super(DetailRepository.class);
    }

    public void fetchPackQuestions(String packId) {
        model.fetchPackQuestions(packId);
    }

    public void loadPackDetail(String packId) {
        model.loadPackDetail(packId);
    }
}
