/*
 * Fetches the lists a teacher picks from when adding a taught subject, one server call each, and
 * saves the finished pick. Every request starts from params(), which carries the logged-in
 * teacher's uid and school id. It then adds the ids of the picks made so far: grade, then subject,
 * then edition. post() sends it to PropertiesUtil.interfaces and registers it with addDisposable.
 * A list answered with success goes onto its AddSubjectViewModel key on LiveDatabus for the view
 * model to observe, while the save reports through loadSuccess instead.
 */
package com.almevel.mine.setting.teaching.addsubject;

import com.almevel.base.base.GlobalVariable;
import com.almevel.base.base.model.BaseModel;
import com.almevel.base.bean.BradeBookEdition;
import com.almevel.base.bean.GradeBook;
import com.almevel.base.bean.GradeBySchool;
import com.almevel.base.bean.PhaseBean;
import com.almevel.base.bean.SubjectByGrade;
import com.almevel.base.bean.User;
import com.almevel.base.http.BaseBallBack;
import com.almevel.base.http.HttpClient;
import com.almevel.base.livedatabus.LiveDatabus;
import com.almevel.base.util.PropertiesUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The choices for a new taught subject (grades of the teacher's classes, the school's phases, the
 * grade's subjects, their textbook editions and books), each list sent on its AddSubjectViewModel
 * key, and the saving of the choice (returnData).
 */
public class AddSubjectModel extends BaseModel {

    /**
     * Builds a new map on each call, so a request can add its own keys without affecting any other
     * request. When the user has no teacher info, schoolId is still sent, with an empty value,
     * rather than being left out.
     */
    private static Map<String, String> params() {
        User user = GlobalVariable.getInstance().getUser();
        Map<String, String> params = new HashMap<>();
        params.put("teacherId", user.getUid());
        params.put("schoolId", user.getTeacherInfo() == null ? "" : user.getTeacherInfo().getSchoolId());
        return params;
    }

    /**
     * Each call is handed to addDisposable, so its lifetime follows the disposables that BaseModel
     * keeps for this model.
     */
    private void post(String path, Map<String, String> params, BaseBallBack<?> callBack) {
        addDisposable(HttpClient.post(path).baseUrl(PropertiesUtil.interfaces).params(params).execute(callBack));
    }

    /**
     * Posts the list unchanged; observers of the key receive it, and a null list is passed on as
     * null.
     */
    private static void send(String key, Object list) {
        LiveDatabus.getInstance().with(key).postValue(list);
    }

    /**
     * Needs no earlier pick; only the teacherId and schoolId from params() are sent.
     */
    public void requestGrades() {
        post("v1/school/grade/list", params(), new BaseBallBack<List<GradeBySchool>>() {
            @Override
            public void onSuccess2000(List<GradeBySchool> grades) {
                send(AddSubjectViewModel.ADD_GRADE_KEY, grades);
            }
        });
    }

    public void requestPhases() {
        post("v1/school/phase/list", params(), new BaseBallBack<List<PhaseBean>>() {
            @Override
            public void onSuccess2000(List<PhaseBean> phases) {
                send(AddSubjectViewModel.GET_PHASE_KEY, phases);
            }
        });
    }

    /**
     * gradeId narrows the subjects to the picked grade, so this request needs a grade picked
     * first.
     */
    public void requestSubjects(String gradeId) {
        Map<String, String> params = params();
        params.put("gradeId", gradeId);
        post("v1/phase/subject/list", params, new BaseBallBack<List<SubjectByGrade>>() {
            @Override
            public void onSuccess2000(List<SubjectByGrade> subjects) {
                send(AddSubjectViewModel.ADD_SUBJECT_KEY, subjects);
            }
        });
    }

    /**
     * Editions depend on both the picked subject and the picked grade, so both ids are sent on top
     * of the base params.
     */
    public void requestEditions(String subjectId, String gradeId) {
        Map<String, String> params = params();
        params.put("subjectId", subjectId);
        params.put("gradeId", gradeId);
        post("v1/phase/subject/edition/list", params, new BaseBallBack<List<BradeBookEdition>>() {
            @Override
            public void onSuccess2000(List<BradeBookEdition> editions) {
                send(AddSubjectViewModel.ADD_BOOK_VERSION_KEY, editions);
            }
        });
    }

    /**
     * Needs all three earlier picks: the subject, the edition and the grade must all be known
     * before books can be listed.
     */
    public void requestBooks(String subjectId, String editionId, String gradeId) {
        Map<String, String> params = params();
        params.put("subjectId", subjectId);
        params.put("editionId", editionId);
        params.put("gradeId", gradeId);
        post("v1/phase/subject/edition/book/list", params, new BaseBallBack<List<GradeBook>>() {
            @Override
            public void onSuccess2000(List<GradeBook> books) {
                send(AddSubjectViewModel.ADD_BOOK_KEY, books);
            }
        });
    }

    /**
     * Sends every pick in one request; note that phaseCode goes out under the key studyPhase, not
     * phaseCode.
     */
    public void saveSubject(String subjectId, String subjectName, String gradeId, String editionName,
                            String editionId, String bookId, String bookName,
                            String studyYear, String studyPeriod, String phaseCode) {
        Map<String, String> params = params();
        params.put("subjectId", subjectId);
        params.put("subjectName", subjectName);
        params.put("gradeId", gradeId);
        params.put("editionName", editionName);
        params.put("editionId", editionId);
        params.put("bookId", bookId);
        params.put("bookName", bookName);
        params.put("studyYear", studyYear);
        params.put("studyPeriod", studyPeriod);
        params.put("studyPhase", phaseCode);
        post("v1/teacher/subject/material/add", params, new BaseBallBack<Object>() {
            @Override
            public void onSuccess2000(Object data) {
                // The success result is the bookId argument captured from the enclosing call, not
                // anything read from the server's answer.
                loadSuccess(bookId);
            }
        });
    }
}
