package com.almevel.evaluation.teacher.managed;

import com.almevel.base.base.viewmodel.BaseViewModel;

import com.almevel.evaluation.teacher.EvaluateModel;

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
     * Passes the id to dataHelper.loadClasses, not to model. The activity calls this with the
     * selected subject id.
     */
    public void deleteData(String id) {
        dataHelper.loadClasses(id);
    }

    public void moveData(String eid, String cid, String classes) {
        model.moveData(eid, cid, classes);
    }

    /**
     * Subjects are requested through dataHelper, not through model.
     */
    public void init() {
        dataHelper.loadSubjects();
    }

    public void removeData(String sub, int sel) {

        model.removeData(sub, sel);
    }

    public void submitData(String sub, String eid, String cid, String classes) {

        model.submitData(sub, eid, cid, classes);
    }
}
