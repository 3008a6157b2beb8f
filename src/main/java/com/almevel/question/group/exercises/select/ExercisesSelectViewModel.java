/*
 * Forwards a pack-count request to ExercisesSelectRepository; the PackResult that comes back
 * reaches observers through the inherited returnData, which TaskCreateExercisesListActivity
 * watches.
 */
package com.almevel.question.group.exercises.select;

import com.almevel.base.base.viewmodel.BaseViewModel;
import com.almevel.base.bean.PackResult;


public class ExercisesSelectViewModel extends BaseViewModel<ExercisesSelectRepository, PackResult> {


    public ExercisesSelectViewModel() {
        super(ExercisesSelectRepository.class);
    }

    public void loadPacks(String packType) {
        model.loadPacks(packType);
    }
}
