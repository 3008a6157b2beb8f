package com.almevel.student.task.task.list;

import com.almevel.base.base.GlobalVariable;
import com.almevel.base.bean.TaskStudentModel;
import com.almevel.base.util.PropertiesUtil;
import com.almevel.mumuclass.lib_common.utils.http.HttpApiConst;
import com.almevel.mumuview.view.SubjectPopupWindow.SubjectItem;
import com.almevel.question.util.QuestionBaseModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The student's tasks a page at a time (newest first), filtered by chapter, subject, task type
 * and state (comma lists of codes) and school year and term; and the type and state choices of
 * the list's filters, "全部" first.
 */
public class TaskListModel extends QuestionBaseModel {

    public static final int PAGE_SIZE = 10;

    private static String value(String s) {
        return s == null ? "" : s;
    }

    public void loadTasks(boolean isRefresh, String chapterId, String subjectId, String taskType, String studyYear,
                          String studyPeriod, String state, int page) {
        Map<String, String> params = new HashMap<>();
        params.put("studentId", GlobalVariable.getInstance().getUser().getUid());
        params.put("chapterId", value(chapterId));
        params.put("subjectId", value(subjectId));
        params.put("taskType", value(taskType));
        params.put("studyYear", value(studyYear));
        params.put("studyPeriod", value(studyPeriod));
        params.put("status", value(state));
        params.put("page", String.valueOf(page));
        params.put("rows", String.valueOf(PAGE_SIZE));
        post(PropertiesUtil.task, HttpApiConst.TASK_GETSTUDENTTASKS_URL, params, new Loaded<List<TaskStudentModel>>(isRefresh) {
        });
    }

    /** 全部, 待完成 (not started or started), 已完成 (handed in, graded or not), 已过期. */
    public void setStateOptions(List<SubjectItem> collector) {
        collector.clear();
        collector.add(new SubjectItem("全部", "", false));
        collector.add(new SubjectItem("待完成", "003,004", false));
        collector.add(new SubjectItem("已完成", "005,006,009", false));
        collector.add(new SubjectItem("已过期", "007,008", false));
    }

    /** The class tasks (课堂练习, 截屏答题) in the classroom, the study tasks elsewhere. */
    public void initTypeOptions(boolean isClassRoom, List<SubjectItem> collector) {
        collector.clear();
        if (isClassRoom) {
            collector.add(new SubjectItem("全部", "7,10", false));
            collector.add(new SubjectItem("课堂练习", "7", false));
            collector.add(new SubjectItem("截屏答题", "10", false));
        } else {
            collector.add(new SubjectItem("全部", "", false));
            collector.add(new SubjectItem("同步任务", "1", false));
            collector.add(new SubjectItem("自主学习", "12", false));
            collector.add(new SubjectItem("题卡测验", "11,13", false));
            collector.add(new SubjectItem("趣味答题", "8", false));
            collector.add(new SubjectItem("开放任务", "9", false));
            collector.add(new SubjectItem("错题重做", "3", false));
            collector.add(new SubjectItem("巩固练习", "4", false));
        }
    }
}
