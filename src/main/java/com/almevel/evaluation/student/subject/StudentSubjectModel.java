/*
 * Requests one student's evaluation items for one subject, item type and period from the evaluate
 * base URL. The list is handed to the view model through BaseModel's loadSuccess.
 */
package com.almevel.evaluation.student.subject;

import com.almevel.base.base.GlobalVariable;
import com.almevel.base.base.model.BaseModel;
import com.almevel.base.bean.StudentCommentSBySubjectIdBean;
import com.almevel.base.http.BaseBallBack;
import com.almevel.base.http.HttpClient;
import com.almevel.base.util.PropertiesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The logged-in student's items of one subject and type (001 praise, 002 improvement) over a
 * period, each with the score it brought; delivered through the view model.
 */
public class StudentSubjectModel extends BaseModel {

    public void loadComments(String timeType, String subjectId, String commentType) {
        Map<String, String> params = new HashMap<>();
        // The student comes from the logged-in user; subjectId and commentType narrow the items,
        // and timeType picks the period.
        params.put("studentId", GlobalVariable.getInstance().getUser().getUid());
        params.put("timeType", timeType);
        params.put("subjectId", subjectId);
        params.put("commentType", commentType);
        addDisposable(HttpClient.post("evaluate/api/student/getStudentCommentsBySubjectId")
                .baseUrl(PropertiesUtil.evaluate)
                .params(params)
                .execute(new BaseBallBack<List<StudentCommentSBySubjectIdBean>>() {
                    @Override
                    public void onSuccess2000(List<StudentCommentSBySubjectIdBean> comments) {
                        // A null body becomes an empty list before loadSuccess, so the view model
                        // always receives a list. Only the success code delivers anything here.
                        loadSuccess(comments == null ? new ArrayList<>() : comments);
                    }
                }));
    }
}
