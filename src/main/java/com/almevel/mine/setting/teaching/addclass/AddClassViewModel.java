/*
 * A ViewModel that passes each call to its nested AddClassModel. Every request there carries the
 * teacher's uid, the school id and SaveDate's current study year and term. Grades, classes and
 * subjects are posted on LiveDatabus under the three key constants, which AddClassActivity
 * observes. Only saveClass goes through loadSuccess, delivering the class id to returnData.
 */
package com.almevel.mine.setting.teaching.addclass;

import com.almevel.base.base.GlobalVariable;
import com.almevel.base.base.model.BaseModel;
import com.almevel.base.base.viewmodel.BaseViewModel;
import com.almevel.base.bean.ClassesBean;
import com.almevel.base.bean.GiveLessonsSubjectBean;
import com.almevel.base.bean.GradeBySchool;
import com.almevel.base.http.BaseBallBack;
import com.almevel.base.http.HttpClient;
import com.almevel.base.livedatabus.LiveDatabus;
import com.almevel.base.util.PropertiesUtil;
import com.almevel.base.util.SaveDate;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The choices for a new taught class (the school's grades, a grade's classes, the teacher's
 * subjects and books of the current term), each sent on its key, and the saving (returnData).
 */
public class AddClassViewModel extends BaseViewModel<AddClassViewModel.AddClassModel, String> {

    /**
     * The activity observes these same constants, so the strings must stay distinct from each
     * other.
     */
    public static final String GRADES_KEY = "addClassGrades";
    public static final String CLASSES_KEY = "addClassClasses";
    public static final String SUBJECTS_KEY = "addClassSubjects";

    public AddClassViewModel() {
        super(AddClassModel.class);
    }

    public void requestGrades() {
        model.requestGrades();
    }

    public void requestClasses(String gradeId) {
        model.requestClasses(gradeId);
    }

    public void requestSubjects() {
        model.requestSubjects();
    }

    public void saveClass(String classId, GiveLessonsSubjectBean subject) {
        model.saveClass(classId, subject);
    }

    public static class AddClassModel extends BaseModel {

        /**
         * Builds a fresh map on each call, so callers can add or remove keys freely. The values
         * are read at request time, so a change of study year or term in SaveDate applies to the
         * next request.
         */
        private static Map<String, String> params() {
            Map<String, String> params = new HashMap<>();
            params.put("teacherId", GlobalVariable.getInstance().getUser().getUid());
            params.put("schoolId", GlobalVariable.getInstance().getUser().getTeacherInfo().getSchoolId());
            params.put("studyYear", SaveDate.getInstance().getStudyYear());
            params.put("studyPeriod", SaveDate.getInstance().getStudyPeriod());
            return params;
        }

        private void post(String path, Map<String, String> params, BaseBallBack<?> callBack) {
            // Every request goes to PropertiesUtil.interfaces and is registered through
            // addDisposable.
            addDisposable(HttpClient.post(path).baseUrl(PropertiesUtil.interfaces).params(params).execute(callBack));
        }

        /** All the school's grades: the teacher chooses a class in any of them. */
        void requestGrades() {
            Map<String, String> params = params();
            // Grades are school-wide, so the teacher id is dropped, leaving school, year and term.
            params.remove("teacherId");
            post("v1/school/grade/list", params, new BaseBallBack<List<GradeBySchool>>() {
                @Override
                public void onSuccess2000(List<GradeBySchool> grades) {
                    LiveDatabus.getInstance().with(GRADES_KEY).postValue(grades);
                }
            });
        }

        void requestClasses(String gradeId) {
            Map<String, String> params = params();
            // The chosen grade is added to the shared teacher, school, year and term parameters.
            params.put("gradeId", gradeId);
            post("v1/grade/class/list", params, new BaseBallBack<List<ClassesBean>>() {
                @Override
                public void onSuccess2000(List<ClassesBean> classes) {
                    LiveDatabus.getInstance().with(CLASSES_KEY).postValue(classes);
                }
            });
        }

        void requestSubjects() {
            post("v1/teacher/subject/list", params(), new BaseBallBack<List<GiveLessonsSubjectBean>>() {
                @Override
                public void onSuccess2000(List<GiveLessonsSubjectBean> subjects) {
                    LiveDatabus.getInstance().with(SUBJECTS_KEY).postValue(subjects);
                }
            });
        }

        void saveClass(String classId, GiveLessonsSubjectBean subject) {
            Map<String, String> params = params();
            params.put("classId", classId);
            // Subject and book both come from the same GiveLessonsSubjectBean, so the saved pair
            // always matches the picked row.
            params.put("subjectId", subject.getSubjectId());
            params.put("bookId", subject.getBookId());
            post("v1/teacher/class/material/add", params, new BaseBallBack<Object>() {
                @Override
                public void onSuccess2000(Object data) {
                    // Reports the class id that was passed in, not the server's data.
                    loadSuccess(classId);
                }
            });
        }
    }
}
