/*
 * Forwards the subject list's load, set-major and delete requests unchanged to a SubjectModel,
 * which the base class creates from the class token. It also defines the LiveDatabus keys on which
 * SettingSubjectFragment receives each result.
 */
package com.almevel.mine.setting.teaching.setsubject;

import com.almevel.base.base.viewmodel.BaseViewModel;
import com.almevel.base.bean.GiveLessonsSubjectBean;

import java.util.List;



public class SettingSubjectViewModel extends BaseViewModel<SubjectModel, List<GiveLessonsSubjectBean>> {

    /**
     * Result keys: set-major and delete deliver an Integer, and the subject load delivers a List
     * of GiveLessonsSubjectBean.
     */
    public static final String EVENT_SET_LESSON = "setLesson";
    public static final String EVENT_DELETE_SUBJECT = "deleteSubject";
    public static final String EVENT_GET_SUBJECTS = "getTeachingSubject";

    public SettingSubjectViewModel() {
        super(SubjectModel.class);
    }

    public void requestSubjects(String studyYear,String semester) {
        model.requestSubjects(studyYear, semester);
    }

    public void setLessonSubject(GiveLessonsSubjectBean subject, String studyYear, String studyPeriod){
        model.setLessonSubject(subject, studyYear, studyPeriod);
    }

    public void removeSubject(GiveLessonsSubjectBean subject, int position){
        model.removeSubject(subject, position);
    }
}
