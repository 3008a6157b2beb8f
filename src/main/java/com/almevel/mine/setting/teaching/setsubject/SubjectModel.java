/*
 * Loads a teacher's taught subjects for one term and changes them on the server, reporting each
 * result over LiveDatabus. Every request carries teacherId, studyYear and studyPeriod from
 * params(). requestSubjects keeps the last loaded list in subjects, and setLessonSubject uses that
 * list to turn the changed item back into a position. requestSubjects therefore has to succeed
 * before setLessonSubject, or the lookup finds nothing and posts -1.
 */
package com.almevel.mine.setting.teaching.setsubject;

import com.almevel.base.base.GlobalVariable;
import com.almevel.base.base.model.BaseModel;
import com.almevel.base.bean.GiveLessonsSubjectBean;
import com.almevel.base.http.BaseBallBack;
import com.almevel.base.http.HttpClient;
import com.almevel.base.livedatabus.LiveDatabus;
import com.almevel.base.util.PropertiesUtil;
import com.almevel.base.util.SaveDate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The teacher's subjects and textbooks of one term: the list goes out on
 * SettingSubjectViewModel.EVENT_GET_SUBJECTS, making one the main subject on EVENT_SET_LESSON (its
 * position in that list) and removing one on EVENT_DELETE_SUBJECT (its position).
 */
public class SubjectModel extends BaseModel {

    /**
     * Starts empty and is only ever replaced whole by a successful load, never appended to; a null
     * answer becomes an empty list, so indexOf and observers never see null.
     */
    private List<GiveLessonsSubjectBean> subjects = new ArrayList<>();

    private static Map<String, String> params(String studyYear, String studyPeriod) {
        Map<String, String> params = new HashMap<>();
        params.put("teacherId", GlobalVariable.getInstance().getUser().getUid());
        params.put("studyYear", studyYear);
        params.put("studyPeriod", studyPeriod);
        return params;
    }

    public void requestSubjects(String studyYear, String studyPeriod) {
        addDisposable(HttpClient.post("v1/teacher/subject/list")
                .baseUrl(PropertiesUtil.interfaces)
                .params(params(studyYear, studyPeriod))
                .execute(new BaseBallBack<List<GiveLessonsSubjectBean>>() {
                    @Override
                    public void onSuccess2000(List<GiveLessonsSubjectBean> list) {
                        subjects = list == null ? new ArrayList<>() : list;
                        LiveDatabus.getInstance().with(SettingSubjectViewModel.EVENT_GET_SUBJECTS).postValue(subjects);
                    }

                    // loadComplete is called from onFinish rather than onSuccess2000, after the
                    // superclass's own finishing step.
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        loadComplete();
                    }
                }));
    }

    public void setLessonSubject(GiveLessonsSubjectBean subject, String studyYear, String studyPeriod) {
        Map<String, String> params = params(studyYear, studyPeriod);
        params.put("subjectId", subject.getSubjectId());
        params.put("bookId", subject.getBookId());
        addDisposable(HttpClient.post("v1/teacher/subject/material/isMajor")
                .baseUrl(PropertiesUtil.interfaces)
                .params(params)
                .execute(new BaseBallBack<Object>() {
                    @Override
                    public void onSuccess2000(Object data) {
                        // The position is looked up with indexOf when the answer arrives, which
                        // compares with equals. The subject taken from the third row of the loaded
                        // list gives 2, and one not in the list gives -1.
                        LiveDatabus.getInstance().with(SettingSubjectViewModel.EVENT_SET_LESSON).postValue(subjects.indexOf(subject));
                    }
                }));
    }

    public void removeSubject(GiveLessonsSubjectBean subject, int position) {
        // The study year comes from SaveDate and the period from the subject itself, not from the
        // caller as in setLessonSubject.
        Map<String, String> params = params(SaveDate.getInstance().getStudyYear(), subject.getStudyPeriod());
        params.put("subjectId", subject.getSubjectId());
        params.put("bookId", subject.getBookId());
        addDisposable(HttpClient.post("v1/teacher/subject/material/delete")
                .baseUrl(PropertiesUtil.interfaces)
                .params(params)
                .execute(new BaseBallBack<Object>() {
                    @Override
                    public void onSuccess2000(Object data) {
                        // Posts the position the caller passed in, not one looked up, so it names
                        // the row as it was when delete was tapped.
                        LiveDatabus.getInstance().with(SettingSubjectViewModel.EVENT_DELETE_SUBJECT).postValue(position);
                    }
                }));
    }
}
