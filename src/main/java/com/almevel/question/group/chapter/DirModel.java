package com.almevel.question.group.chapter;

import com.almevel.base.bean.DirOrPointBean;
import com.almevel.base.bean.PackageNewBean;
import com.almevel.base.bean.TeaGiveLessons;
import com.almevel.mumuclass.lib_common.utils.http.HttpApiConst;
import com.almevel.question.util.ActivityManager;
import com.almevel.question.util.QuestionBaseModel;
import com.almevel.question.util.QuestionFilterSelected;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Questions of a chapter (type 259) or knowledge point (type 258, of the subject picked for points),
 * filtered by the 筛选 screen's choices (QuestionFilterSelected: grade, year, scope, sort) and by the pop-ups' difficulty,
 * question type and source, a page at a time (returnData); a book's chapter tree goes to LiveDatabus under
 * DirViewModel.CHAPTER_ACTION.
 */
public class DirModel extends QuestionBaseModel {

    private final Map<String, String> savedParams = new HashMap<>();

    public void saveParams(String action, String params) {
        savedParams.put(action, params);
    }

    public void getChapters(String bookId) {
        Map<String, Object> params = userParams();
        params.put("bookId", bookId);
        post(HttpApiConst.QUESITON_CHAPTERTREE_URL, params, new Posted<List<DirOrPointBean>>(DirViewModel.CHAPTER_ACTION) {
        });
    }

    public void getPoints(int type, String nodeId, String difficulty, String questionType, int pageIndex, String source) {
        Map<String, Object> params = userParams();
        params.put(type == TeaCreateExercisesActivity.TYPE_POINT ? "pointId" : "chapterId", nodeId);
        TeaGiveLessons lessons = ActivityManager.getInstance().getPointSubject();
        if (type == TeaCreateExercisesActivity.TYPE_POINT && lessons != null) {
            params.put("subjectId", lessons.getSubjectId());
        }
        QuestionFilterSelected filter = ActivityManager.getInstance().getFilterSelected();
        filter.putParams(params);
        params.put("appliedGrade", filter.getGradeBean().getCode());
        params.put("difficult", difficulty);
        params.put("questionType", questionType);
        params.put("source", source);
        params.put("pageNum", pageIndex);
        post(HttpApiConst.QUESITON_QUERYQUESTION_URL, params, new Loaded<PackageNewBean>() {
        });
    }
}
