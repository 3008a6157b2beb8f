package com.almevel.evaluation.teacher.managed;

import com.almevel.base.base.GlobalVariable;
import com.almevel.base.base.model.BaseModel;
import com.almevel.base.bean.evaluate.TeacherCommentItem;
import com.almevel.base.http.BaseBallBack;
import com.almevel.base.http.HttpClient;
import com.almevel.base.livedatabus.LiveDatabus;
import com.almevel.base.util.PropertiesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The requests of the item manager. The items of a class go out on getDataKey, a deleted row's
 * position on deleteDataKey; a finished sync comes back through the view model (loadSuccess).
 * Both tabs' lists share getDataKey, so each is set at once (replies arrive on the main thread)
 * rather than posted, where a second post would replace the first before it is delivered.
 */
public class EvaluateManagedModel extends BaseModel {

    private static String teacherId() {
        return GlobalVariable.getInstance().getUser().getUid();
    }

    /** Deletes the item; its row position is posted once the server has removed it. */
    public void deleteComment(String teacherCommentId, int position) {
        Map<String, String> params = new HashMap<>();
        params.put("teacherCommentId", teacherCommentId);
        addDisposable(HttpClient.post("evaluate/api/teacher/deleteComment")
                .baseUrl(PropertiesUtil.evaluate)
                .params(params)
                .execute(new BaseBallBack<Object>() {
                    @Override
                    public void onSuccess2000(Object data) {
                        LiveDatabus.getInstance().with(EvaluateManagedViewModel.deleteDataKey).setValue(position);
                    }
                }));
    }

    /** The items of one type (001 praise, 002 improvement) for the subject and class, in their order. */
    public void loadComments(String subjectId, String classId, String commentType) {
        Map<String, String> params = new HashMap<>();
        params.put("teacherId", teacherId());
        params.put("subjectId", subjectId);
        params.put("classId", classId);
        params.put("commentType", commentType);
        addDisposable(HttpClient.post("evaluate/api/teacher/getComments")
                .baseUrl(PropertiesUtil.evaluate)
                .params(params)
                .execute(new BaseBallBack<List<TeacherCommentItem>>() {
                    @Override
                    public void onSuccess2000(List<TeacherCommentItem> items) {
                        LiveDatabus.getInstance().with(EvaluateManagedViewModel.getDataKey)
                                .setValue(items == null ? new ArrayList<>() : items);
                    }
                }));
    }

    /** Moves the item to place sort (1 first) among its list. */
    public void sortComment(String teacherCommentId, int sort) {
        Map<String, String> params = new HashMap<>();
        params.put("teacherCommentId", teacherCommentId);
        params.put("sort", String.valueOf(sort));
        addDisposable(HttpClient.post("evaluate/api/teacher/sortComment")
                .baseUrl(PropertiesUtil.evaluate)
                .params(params)
                .execute(new BaseBallBack<Object>() {
                    @Override
                    public void onSuccess2000(Object data) {
                    }
                }));
    }

    /** Copies the class's items of the type to the classes (ids joined with commas). */
    public void syncComments(String subjectId, String classId, String classIds, String commentType) {
        Map<String, String> params = new HashMap<>();
        params.put("teacherId", teacherId());
        params.put("subjectId", subjectId);
        params.put("classId", classId);
        params.put("classIds", classIds);
        params.put("commentType", commentType);
        addDisposable(HttpClient.post("evaluate/api/teacher/syncComment")
                .baseUrl(PropertiesUtil.evaluate)
                .params(params)
                .execute(new BaseBallBack<Object>() {
                    @Override
                    public void onSuccess2000(Object data) {
                        loadSuccess(classIds);
                    }
                }));
    }
}
