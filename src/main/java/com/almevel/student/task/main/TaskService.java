package com.almevel.student.task.main;

import com.almevel.base.base.GlobalVariable;
import com.almevel.base.bean.DataListBeans;
import com.almevel.base.bean.TaskStudentModel;
import com.almevel.base.bean.TeaGiveLessons;
import com.almevel.base.bean.TopData;
import com.almevel.base.http.BaseBallBack;
import com.almevel.base.livedatabus.LiveDatabus;
import com.almevel.base.util.PropertiesUtil;
import com.almevel.mumuclass.lib_common.utils.http.HttpApiConst;
import com.almevel.question.util.QuestionBaseModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The subject home's requests. Each result goes out on LiveDatabus under the name of the method
 * that asked for it (TaskMainViewModel's keys): the student's subjects, the self-study progress
 * of a chapter, the resources set in the student's tasks, the latest tasks of the subject and the
 * count of the subject's wrong questions in a chapter.
 */
public class TaskService extends QuestionBaseModel {

    private static Map<String, String> studentParams(String subjectId, String studyYear) {
        Map<String, String> params = new HashMap<>();
        params.put("studentId", GlobalVariable.getInstance().getUser().getUid());
        params.put("subjectId", subjectId);
        params.put("studyYear", studyYear);
        return params;
    }

    public void getStudentSubjectList() {
        Map<String, String> params = new HashMap<>();
        params.put("studentId", GlobalVariable.getInstance().getUser().getUid());
        post(PropertiesUtil.interfaces, "v1/student/subject/material/tree", params,
                new Posted<List<TeaGiveLessons>>(TaskMainViewModel.STUDENT_SUBJECT_LIST) {
                });
    }

    /** Self-study tasks of the chapter: how many the student has passed of how many were set. */
    public void getSubjectStudyInfo(String chapterId, String studyYear) {
        Map<String, String> params = studentParams("", studyYear);
        params.put("chapterId", chapterId);
        post(PropertiesUtil.task, HttpApiConst.TASK_STUDENT_GETSUBJECTSTUDYINFO, params, new Posted<TopData>(TaskMainViewModel.SUBJECT_STUDY_INFO) {
        });
    }

    public void getTaskResources(String subjectId, String studyYear) {
        post(PropertiesUtil.task, HttpApiConst.TASK_STUDENT_GETTASKRESOURCES, studentParams(subjectId, studyYear),
                new BaseBallBack<DataListBeans>(false) {
                    @Override
                    public void onSuccess2000(DataListBeans rows) {
                        LiveDatabus.getInstance().with(TaskMainViewModel.TASK_RESOURCES)
                                .postValue(rows == null || rows.getDataList() == null ? new ArrayList<>() : rows.getDataList());
                    }
                });
    }

    /** The subject's tasks, newest first (the first page). */
    public void getStudentTaskList(String subjectId, String studyYear) {
        post(PropertiesUtil.task, HttpApiConst.TASK_GETSTUDENTTASKS_URL, studentParams(subjectId, studyYear),
                new Posted<List<TaskStudentModel>>(TaskMainViewModel.STUDENT_TASK_LIST) {
                });
    }

    /** The count of the student's wrong questions of the subject in the chapter, as text. */
    public void getStudentWrongNum(String subjectId, String chapterId, String studyYear) {
        Map<String, String> params = studentParams(subjectId, studyYear);
        params.put("chapterId", chapterId);
        post(PropertiesUtil.task, HttpApiConst.TASK_STUDENT_GETWRONGQUESTIONS, params, new BaseBallBack<List<Object>>(false) {
            @Override
            public void onSuccess2000(List<Object> wrong) {
                LiveDatabus.getInstance().with(TaskMainViewModel.STUDENT_WRONG_NUM).postValue(String.valueOf(wrong == null ? 0 : wrong.size()));
            }
        });
    }
}
