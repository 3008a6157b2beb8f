/*
 * Forwards the management screen's requests to two helpers: deleting, loading, sorting and syncing
 * comments go to the base class's model, while subject and class lists are loaded through a
 * separate EvaluateModel. Three public key strings are declared for get, delete and move data.
 */
package com.almevel.evaluation.teacher.managed;

import com.almevel.base.base.viewmodel.BaseViewModel;

import com.almevel.evaluation.teacher.EvaluateModel;

public class EvaluateManagedViewModel extends BaseViewModel<EvaluateManagedModel, String> {

    public static final String getDataKey = "managedGetData";
    public static final String deleteDataKey = "managedDeleteData";
    public static final String moveDataKey = "managedMoveData";

    /**
     * Created here rather than through the base class, so subject and class loading runs apart
     * from model.
     */
    public EvaluateModel dataHelper = new EvaluateModel();

    public EvaluateManagedViewModel() {
        super(EvaluateManagedModel.class);
    }

    public void deleteComment(String teacherCommentId, int position) {
        model.deleteComment(teacherCommentId, position);
    }

    /**
     * Passes the subject id to dataHelper.loadClasses, not to model. The activity calls this with the
     * selected subject id.
     */
    public void loadClasses(String subjectId) {
        dataHelper.loadClasses(subjectId);
    }

    public void loadComments(String subjectId, String classId, String commentType) {
        model.loadComments(subjectId, classId, commentType);
    }

    /**
     * Only subjects are requested here; classes follow later, when the activity picks a subject
     * and calls loadClasses.
     */
    public void init() {
        dataHelper.loadSubjects();
    }

    public void sortComment(String teacherCommentId, int sort) {

        model.sortComment(teacherCommentId, sort);
    }

    /**
     * classId is the currently selected class; classIds is the comma-joined list of target classes
     * built by the activity.
     */
    public void syncComments(String subjectId, String classId, String classIds, String commentType) {

        model.syncComments(subjectId, classId, classIds, commentType);
    }
}
