/*
 * Sits between AddSubjectActivity and AddSubjectModel, checking a few ids and forwarding each
 * request or save to the model. Nothing is returned from these methods. The key constants name the
 * LiveDatabus channels the activity subscribes to for grades, books, editions, subjects and
 * phases. The save outcome is observed by the activity on returnData.
 */
package com.almevel.mine.setting.teaching.addsubject;

import android.text.TextUtils;

import com.almevel.base.base.GlobalVariable;
import com.almevel.base.base.viewmodel.BaseViewModel;
import com.almevel.base.bean.User;

import com.almevel.comm.util.ToastUtil;

public class AddSubjectViewModel extends BaseViewModel<AddSubjectModel, String> {
    public AddSubjectViewModel() {
        super(AddSubjectModel.class);

    }

    /**
     * The activity casts each channel's payload to a list of the matching bean type.
     */
    public static final String ADD_GRADE_KEY = "addGrade";

    public static final String ADD_BOOK_KEY = "addBook";

    public static final String ADD_BOOK_VERSION_KEY = "addBookVersion";

    public static final String ADD_SUBJECT_KEY = "addSubject";

    public static final String GET_PHASE_KEY = "getPhase";

    private User user;


    /**
     * An empty subject or edition id shows a tip and sends no request; gradeId is not checked.
     */
    public void requestBooks(String subjectId, String bookVersionId, String gradeId) {
        if (TextUtils.isEmpty(subjectId)) {
            ToastUtil.showTip("请先选择科目");
            return;
        }

        if (TextUtils.isEmpty(bookVersionId)) {
            ToastUtil.showTip("请先选择教材版本");
            return;
        }

        model.requestBooks(subjectId, bookVersionId, gradeId);
    }

    /**
     * An empty subject id stops here with a tip; otherwise the model receives both ids unchanged.
     */
    public void requestEditions(String subjectId, String gradeId) {
        if (TextUtils.isEmpty(subjectId)) {
            ToastUtil.showTip("请先选择科目");
            return;
        }

        model.requestEditions(subjectId, gradeId);

    }

    public void requestGrades() {
        model.requestGrades();
    }

    public void requestSubjects(String gradeId) {
        model.requestSubjects(gradeId);
    }

    public void requestPhases() {
        model.requestPhases();
    }


    /**
     * Reads the user from GlobalVariable on every call.
     */
    public User getUser() {
        return GlobalVariable.getInstance().getUser();
    }

    /**
     * Passes every argument to the model unchanged and in the same order, without validation.
     */
    public void saveSubject(String subjectId, String subjectName, String gradeId, String bookVersionName,
                            String bookVersionId, String bookId, String bookName,
                            String studyYear, String studyPeriod, String phaseCode) {
        model.saveSubject(subjectId, subjectName, gradeId, bookVersionName,
                bookVersionId, bookId, bookName,
                studyYear, studyPeriod, phaseCode);

    }
}
