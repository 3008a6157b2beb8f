/*
 * Thin view-model for the teacher class-evaluation screen: each load method hands its arguments
 * unchanged to the EvaluateModel named in the constructor and returns nothing, so callers get
 * results only by observing. The string keys name LiveDatabus channels; the activity listens on
 * CLASS_KEY for class lists and SUBJECT_KEY for subject lists, and reads the comment summary from
 * the inherited returnData.
 */
package com.almevel.evaluation.teacher.main;

import com.almevel.base.base.viewmodel.BaseViewModel;
import com.almevel.base.bean.evaluate.TeacherClassCommentInfoModel;

import com.almevel.evaluation.teacher.EvaluateModel;

public class EvaluateMainViewModel extends BaseViewModel<EvaluateModel, TeacherClassCommentInfoModel> {

    public static final String CLASS_KEY = "getClass";
    public static final String STUDENT_KEY = "getStudent";
    public static final String GROUP_KEY = "getGroup";
    public static final String TYPE_KEY = "getType";
    public static final String SUBJECT_KEY = "getSubject";

    public EvaluateMainViewModel() {
        super(EvaluateModel.class);
    }

    public void loadClasses(String subjectId) {
        model.loadClasses(subjectId);
    }

    public void loadStudentComments(String subjectId, String classId, String time) {
        model.loadStudentComments(subjectId, classId, time);
    }

    public void loadGroupComments(String subjectId, String classId, String time) {
        model.loadGroupComments(subjectId, classId, time);
    }

    public void loadTypeComments(String subjectId, String classId, String time) {
        model.loadTypeComments(subjectId, classId, time);
    }

    /**
     * The summary requested here is what the activity receives through returnData as a
     * TeacherClassCommentInfoModel.
     */
    public void loadCommentInfo(String subjectId, String classId, String time) {
        model.loadCommentInfo(subjectId, classId, time);
    }

    public void loadSubjects() {
        model.loadSubjects();
    }

}
