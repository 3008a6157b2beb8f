package com.almevel.evaluation.teacher.managed;

import com.almevel.base.base.viewmodel.BaseViewModel;

import unnamed.EvaluateManagedModel;
import unnamed.EvaluateModel;

public class EvaluateManagedViewModel extends BaseViewModel<EvaluateManagedModel, String> {

    public static final String getDataKey = "managedGetData";
    public static final String deleteDataKey = "managedDeleteData";
    public static final String moveDataKey = "managedMoveData";

    public EvaluateModel dataHelper = new EvaluateModel();

    public EvaluateManagedViewModel() {
        super(EvaluateManagedModel.class);
    }

    public void getData(String sub, int pager) {
        model.getData(sub, pager);
    }

    /**
     * Passes the id to dataHelper.requestClasses, not to model. The activity calls this with the
     * selected subject id.
     */
    public void deleteData(String id) {
        dataHelper.requestClasses(id);
    }

    public void moveData(String eid, String cid, String classes) {
        model.moveData(eid, cid, classes);
    }

    /**
     * Subjects are requested through dataHelper, not through model.
     */
    public void init() {
        dataHelper.requestSubjects();
    }

    public void removeData(String sub, int sel) {

        model.removeData(sub, sel);
    }

    public void submitData(String sub, String eid, String cid, String classes) {

        model.submitData(sub, eid, cid, classes);
    }
}
