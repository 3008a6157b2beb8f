/*
 * View model for the subjects of one study phase: loadSubjects hands the phase code to the model's
 * requestSubjects, with data typed as List<TeaGiveLessons>.
 */
package com.almevel.question.group.group.filter.phase;

import com.almevel.base.base.viewmodel.BaseViewModel;
import com.almevel.base.bean.TeaGiveLessons;

import java.util.List;


public class PhaseViewModel extends BaseViewModel<PhaseModel, List<TeaGiveLessons>> {
    public PhaseViewModel() {
        super(PhaseModel.class);
    }

    public void loadSubjects(String phaseCode) {
        model.requestSubjects(phaseCode);
    }
}
