/*
 * Passes a request for the knowledge points of one study phase and subject straight to PointModel,
 * with results typed as DirOrPointBean lists.
 */
package com.almevel.question.group.group.filter.point;

import com.almevel.base.base.viewmodel.BaseViewModel;
import com.almevel.base.bean.DirOrPointBean;

import java.util.List;


public class PointViewModel extends BaseViewModel<PointModel, List<DirOrPointBean>> {

    public PointViewModel() {
        super(PointModel.class);
    }

    public void loadPoints(String studyPhase, String subjectId) {
        model.loadPoints(studyPhase, subjectId);
    }
}
