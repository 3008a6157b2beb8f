/*
 * Sends the teacher-side evaluation requests. Subjects and classes come from the interfaces base
 * URL, and everything else comes from the evaluate base URL. Results travel two ways: comment info
 * and key points go through BaseModel's loadSuccess or loadFail, while subjects, classes and the
 * student, type and group rolls are posted on LiveDatabus. The three roll calls and the comment
 * info share rollParams, so they always describe the same subject, class and period. Every request
 * is registered through addDisposable. The group roll is also kept in groupRoll so that a newer
 * request can cancel an older one.
 */
package com.almevel.evaluation.teacher;

import com.almevel.base.base.GlobalVariable;
import com.almevel.base.base.model.BaseModel;
import com.almevel.base.bean.ClassesBean;
import com.almevel.base.bean.ClassroomCommentCategorysBean;
import com.almevel.base.bean.TeaGiveLessons;
import com.almevel.base.bean.evaluate.TeacherClassCommentByStudent;
import com.almevel.base.bean.evaluate.TeacherClassCommentByType;
import com.almevel.base.bean.evaluate.TeacherClassCommentInfoModel;
import com.almevel.base.http.BaseBallBack;
import com.almevel.base.http.HttpClient;
import com.almevel.base.livedatabus.LiveDatabus;
import com.almevel.base.livedatabus.SuccessStateEvent;
import com.almevel.base.util.PropertiesUtil;
import com.almevel.evaluation.teacher.add.AddCommentParams;
import com.almevel.evaluation.teacher.add.EvaluateAddViewModel;
import com.almevel.evaluation.teacher.main.EvaluateMainViewModel;
import com.zhouyou.http.model.UploadFile;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The teacher's evaluation requests. The comment info and the key points come back through the
 * view model (loadSuccess); subjects, classes and the rolls by student, type and group go out on
 * LiveDatabus under EvaluateMainViewModel's keys, an added comment under ADD_COMMENT_KEY.
 */
public class EvaluateModel extends BaseModel {

    /**
     * Holds the group-roll subscription that may still be running; only loadGroupComments sets it
     * and disposes it.
     */
    private Disposable groupRoll;

    /**
     * The teacher is always the logged-in user; no method takes a teacher id as an argument.
     */
    private static String teacherId() {
        return GlobalVariable.getInstance().getUser().getUid();
    }

    /** teacherId, subjectId, classId and the period (0 today .. 4 this term). */
    private static Map<String, String> rollParams(String subjectId, String classId, String timeType) {
        Map<String, String> params = new HashMap<>();
        params.put("teacherId", teacherId());
        params.put("subjectId", subjectId);
        params.put("classId", classId);
        params.put("timeType", timeType);
        return params;
    }

    /** The subjects the teacher teaches. */
    public void loadSubjects() {
        Map<String, String> params = new HashMap<>();
        params.put("teacherId", teacherId());
        params.put("identity", "101");
        addDisposable(HttpClient.post("api/edu/getTeachSubjectTree")
                .baseUrl(PropertiesUtil.interfaces)
                .params(params)
                .execute(new BaseBallBack<List<TeaGiveLessons>>() {
                    @Override
                    public void onSuccess2000(List<TeaGiveLessons> subjects) {
                        // A null list is posted as an empty ArrayList, so subject observers always
                        // receive a list.
                        LiveDatabus.getInstance().with(EvaluateMainViewModel.SUBJECT_KEY)
                                .postValue(subjects == null ? new ArrayList<>() : subjects);
                    }
                }));
    }

    /** The classes the teacher teaches the subject in. */
    public void loadClasses(String subjectId) {
        Map<String, String> params = new HashMap<>();
        params.put("teacherId", teacherId());
        params.put("subjectId", subjectId);
        addDisposable(HttpClient.post("api/edu/getTeachClassListBySubjectId")
                .baseUrl(PropertiesUtil.interfaces)
                .params(params)
                .execute(new BaseBallBack<List<ClassesBean>>() {
                    @Override
                    public void onSuccess2000(List<ClassesBean> classes) {
                        // Same rule as for subjects: class observers never receive null.
                        LiveDatabus.getInstance().with(EvaluateMainViewModel.CLASS_KEY)
                                .postValue(classes == null ? new ArrayList<>() : classes);
                    }
                }));
    }

    /** The class's totals for the period, with its best student, item and group. */
    public void loadCommentInfo(String subjectId, String classId, String timeType) {
        addDisposable(HttpClient.post("evaluate/api/teacher/getTeacherCommentInfo")
                .baseUrl(PropertiesUtil.evaluate)
                .params(rollParams(subjectId, classId, timeType))
                .execute(new BaseBallBack<TeacherClassCommentInfoModel>() {
                    @Override
                    public void onSuccess2000(TeacherClassCommentInfoModel info) {
                        loadSuccess(info);
                    }

                    // The base handling runs first, and then loadFail passes the message on to the
                    // view model.
                    @Override
                    public void otherCode(String msg, int code, boolean showMsg) {
                        super.otherCode(msg, code, showMsg);
                        loadFail(msg);
                    }
                }));
    }

    public void loadStudentComments(String subjectId, String classId, String timeType) {
        addDisposable(HttpClient.post("evaluate/api/teacher/getRollByStudent")
                .baseUrl(PropertiesUtil.evaluate)
                .params(rollParams(subjectId, classId, timeType))
                .execute(new BaseBallBack<List<TeacherClassCommentByStudent>>() {
                    @Override
                    public void onSuccess2000(List<TeacherClassCommentByStudent> students) {
                        // Collections.emptyList is immutable, so observers must copy the list
                        // before adding to it.
                        LiveDatabus.getInstance().with(EvaluateMainViewModel.STUDENT_KEY)
                                .postValue(students == null ? Collections.emptyList() : students);
                    }
                }));
    }

    public void loadTypeComments(String subjectId, String classId, String timeType) {
        addDisposable(HttpClient.post("evaluate/api/teacher/getRollByType")
                .baseUrl(PropertiesUtil.evaluate)
                .params(rollParams(subjectId, classId, timeType))
                .execute(new BaseBallBack<List<TeacherClassCommentByType>>() {
                    @Override
                    public void onSuccess2000(List<TeacherClassCommentByType> types) {
                        // The same immutable empty list stands in for a null type roll.
                        LiveDatabus.getInstance().with(EvaluateMainViewModel.TYPE_KEY)
                                .postValue(types == null ? Collections.emptyList() : types);
                    }
                }));
    }

    /**
     * The groups' roll as JSON text; a class without groups is told as the failure message. A new
     * request replaces the one still running, so the roll is that of the class and period asked for last.
     */
    public void loadGroupComments(String subjectId, String classId, String timeType) {
        // Disposing the older request stops a slow earlier reply from posting one class's groups
        // after the reply for a newer request.
        if (groupRoll != null) {
            groupRoll.dispose();
        }
        // The assignment is made inside the argument to addDisposable, so the same subscription is
        // both remembered here and handed to the base model.
        addDisposable(groupRoll = HttpClient.post("evaluate/api/teacher/getRollByGroup")
                .baseUrl(PropertiesUtil.evaluate)
                .params(rollParams(subjectId, classId, timeType))
                .execute(new BaseBallBack<String>(false) {
                    @Override
                    public void onSuccess2000(String groups) {
                        LiveDatabus.getInstance().with(EvaluateMainViewModel.GROUP_KEY)
                                .postValue(new SuccessStateEvent(groups == null ? "[]" : groups, null));
                    }

                    @Override
                    public void otherCode(String msg, int code, boolean showMsg) {
                        // No super call here. The failure is posted to GROUP_KEY with no data and
                        // the message in the second slot, which is how a class without groups
                        // reaches the screen.
                        LiveDatabus.getInstance().with(EvaluateMainViewModel.GROUP_KEY)
                                .postValue(new SuccessStateEvent(null, msg));
                    }
                }));
    }

    /** The key points (评价要点) an item can be filed under. */
    public void fetchCategories() {
        // The endpoint takes no fields, but an empty map is still passed as params.
        addDisposable(HttpClient.post("evaluate/base/getParents")
                .baseUrl(PropertiesUtil.evaluate)
                .params(new HashMap<String, String>())
                .execute(new BaseBallBack<List<ClassroomCommentCategorysBean>>() {
                    @Override
                    public void onSuccess2000(List<ClassroomCommentCategorysBean> categories) {
                        loadSuccess(categories == null ? new ArrayList<>() : categories);
                    }
                }));
    }

    /** Creates the item with its icon file; EvaluateAddViewModel.ADD_COMMENT_KEY tells it is stored. */
    public void submitComment(AddCommentParams params) {
        // Field names differ from AddCommentParams: commentScore is sent as score, and
        // commentHelpId is sent as categoryId.
        Map<String, String> form = new HashMap<>();
        form.put("userId", params.getUserId());
        form.put("classId", params.getClassId());
        form.put("subjectId", params.getSubjectId());
        form.put("commentName", params.getCommentName());
        form.put("commentType", params.getCommentType());
        form.put("score", params.getCommentScore());
        form.put("categoryId", params.getCommentHelpId());
        HttpClient.Request request = HttpClient.post("evaluate/api/teacher/createComment")
                .baseUrl(PropertiesUtil.evaluate)
                .params(form);
        // The file part is attached only when a file is set, and it has to be attached before
        // execute builds the call; without a file, the item is created from the form alone.
        if (params.getCommentFile() != null) {
            List<UploadFile> files = new ArrayList<>();
            // The upload part is named after the file on disk and sent under the form field file.
            files.add(new UploadFile(params.getCommentFile().getName(), params.getCommentFile()));
            request.addFileParams("file", files, null);
        }
        addDisposable(request.execute(new BaseBallBack<Object>() {
            @Override
            public void onSuccess2000(Object data) {
                // The post itself signals success; its payload is whatever the server returned.
                LiveDatabus.getInstance().with(EvaluateAddViewModel.ADD_COMMENT_KEY).postValue(data);
            }

            @Override
            public void otherCode(String msg, int code, boolean showMsg) {
                super.otherCode(msg, code, showMsg);
                // A failure reaches the view model through loadFail rather than through
                // ADD_COMMENT_KEY.
                loadFail(msg);
            }
        }));
    }
}
