/*
 * Turns a task pushed by the PC into a TaskDetailModel for this student. getClassTask first drops
 * a task the student has already submitted. When a question package is present, it then fills in
 * the package info, numbers the question templates and copies scores and numbers onto the question
 * beans. setBeanIndex must run before setBeanScore, because setBeanScore reads the numbers that
 * setBeanIndex writes.
 */
package com.almevel.base.signalr.bean;

import android.text.TextUtils;

import com.almevel.base.base.GlobalVariable;
import com.almevel.base.bean.ExercisesPageInfo;
import com.almevel.base.bean.QuestionPackage;
import com.almevel.base.bean.ResQuestionListBean;
import com.almevel.base.bean.SubResQuestionListBean;
import com.almevel.base.bean.TaskDetailModel;
import com.almevel.base.bean.TaskInfo;
import com.almevel.base.util.SaveDate;
import com.almevel.base.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import com.almevel.comm.util.LogUtil;

public class CommUtils {

    /**
     * 接收PC发送过来的任务
     */
    public static TaskDetailModel getClassTask(TaskInfo taskInfo) {
        //包含 任务ID+stuId
        String exerciseId = taskInfo.getTaskId() +
            GlobalVariable.getInstance().getUser().getUid();

        // The key joins the task id and the user id as text; for example, task T7 and user 42 give
        // T742. A logged-in user is required, since getUser() is dereferenced. A stored value
        // equal to the key marks a task submitted before, so null is returned and callers must
        // handle it.
        String lastOverExerciseId = SaveDate.getInstance().getLastOverExerciseID(exerciseId);
        if (!TextUtils.isEmpty(lastOverExerciseId)
            && lastOverExerciseId.equals(exerciseId)) {
            LogUtil.debug("TaskDetailModel", "成功提交过的任务，再次收到后不做处理");
            return null;
        } else {
            ExercisesPageInfo packageInfo = new ExercisesPageInfo();
            QuestionPackage questionPackage = taskInfo.getQuestionPackage();
            // Without a question package, the model still gets an empty ExercisesPageInfo.
            if (questionPackage != null) {
                setPackeInfo(taskInfo, packageInfo, questionPackage);
                setBeanIndex(questionPackage);
                setBeanScore(questionPackage);
            }
            return setTaskDetail(taskInfo, packageInfo);
        }
    }

    private static void setBeanIndex(QuestionPackage questionPackage) {
        int questionCurNum = 0;
        List<ResQuestionListBean> questions = questionPackage.getQuestions();
        List<QuestionPackage.QuestionOrderInfoTemplates> questionOrderInfoTemplates = questionPackage.getQuestionOrderInfoTemplates();
        // Numbering runs across all template groups in order, so it continues from one group to
        // the next.
        for (QuestionPackage.QuestionOrderInfoTemplates questionOrderInfoTemplate : questionOrderInfoTemplates) {
            List<QuestionPackage.QuestionOrderInfoTemplates.PackOrCartDetailTemplatesBean>
                packOrCartDetailTemplates = questionOrderInfoTemplate.getPackOrCartDetailTemplates();
            for (QuestionPackage.QuestionOrderInfoTemplates.PackOrCartDetailTemplatesBean packOrCartDetailTemplate : packOrCartDetailTemplates) {
                List<QuestionPackage.QuestionOrderInfoTemplates.PackOrCartDetailTemplatesBean.SubPackOrCartDetailTemplatesBean>
                    packOrCartSubQuestionDetailTemplatesBeans = packOrCartDetailTemplate.getPackOrCartSubQuestionDetailTemplates();
                if (StringUtils.isEmpty(packOrCartSubQuestionDetailTemplatesBeans)) {
                    // A question whose sub-template list StringUtils.isEmpty reports as empty
                    // takes the next number.
                    packOrCartDetailTemplate.setNum(++questionCurNum);
                } else {
                    // 复合题与其第一个小题同号
                    packOrCartDetailTemplate.setNum(questionCurNum + 1);
                    for (QuestionPackage.QuestionOrderInfoTemplates.PackOrCartDetailTemplatesBean.SubPackOrCartDetailTemplatesBean subPackOrCartDetailTemplatesBean : packOrCartSubQuestionDetailTemplatesBeans) {
                        subPackOrCartDetailTemplatesBean.setNum(++questionCurNum);
                    }
                }
            }
        }
    }

    private static void setBeanScore(QuestionPackage questionPackage) {
        List<ResQuestionListBean> questions = questionPackage.getQuestions();
        // All top-level templates are flattened into one list, so each question is matched against
        // every group.
        List<QuestionPackage.QuestionOrderInfoTemplates.PackOrCartDetailTemplatesBean> list = new ArrayList<>();
        List<QuestionPackage.QuestionOrderInfoTemplates> questionOrderInfoTemplates = questionPackage.getQuestionOrderInfoTemplates();
        for (QuestionPackage.QuestionOrderInfoTemplates questionOrderInfoTemplate : questionOrderInfoTemplates) {
            List<QuestionPackage.QuestionOrderInfoTemplates.PackOrCartDetailTemplatesBean>
                packOrCartDetailTemplates = questionOrderInfoTemplate.getPackOrCartDetailTemplates();
            list.addAll(packOrCartDetailTemplates);
        }
        for (ResQuestionListBean question : questions) {
            for (QuestionPackage.QuestionOrderInfoTemplates.PackOrCartDetailTemplatesBean packOrCartDetailTemplate : list) {
                // Questions and templates are paired by questionId; a question with no matching
                // template keeps its own score and number.
                if (question.getQuestionId().equals(packOrCartDetailTemplate.getQuestionId())) {
                    if (question.isComlex()) {
                        // Each source sub-question of a composite question takes its score and
                        // number from the sub-template with the same questionId; the number
                        // becomes a String by concatenation.
                        List<SubResQuestionListBean> soureSubs = question.getSoureSubs();
                        for (SubResQuestionListBean soureSub : soureSubs) {
                            List<QuestionPackage.QuestionOrderInfoTemplates.PackOrCartDetailTemplatesBean.SubPackOrCartDetailTemplatesBean>
                                packOrCartSubQuestionDetailTemplates = packOrCartDetailTemplate.getPackOrCartSubQuestionDetailTemplates();
                            for (QuestionPackage.QuestionOrderInfoTemplates.PackOrCartDetailTemplatesBean.SubPackOrCartDetailTemplatesBean subPackOrCartDetailTemplatesBean : packOrCartSubQuestionDetailTemplates) {
                                if (soureSub.getQuestionId().equals(subPackOrCartDetailTemplatesBean.getQuestionId())) {
                                    soureSub.setScoreTotal(subPackOrCartDetailTemplatesBean.getScore());
                                    soureSub.setQuestionNum(subPackOrCartDetailTemplatesBean.getNum() + "");
                                    break;
                                }
                            }
                        }
                    } else {
                        final List<Float> packOrCartDetailTemplateScore = packOrCartDetailTemplate.getScore();
                        // The template's score replaces the question's only when the list is not
                        // empty; the number is copied either way.
                        if (!StringUtils.isEmpty(packOrCartDetailTemplateScore)) {
                            question.setScore(packOrCartDetailTemplateScore);
                        }
                        question.setQuestionNum(packOrCartDetailTemplate.getNum() + "");
                        // A simple question stops at its first matching template.
                        break;
                    }
                }
            }
        }
    }

    /**
     * Copies the id and name from the package, hands the task's question package to packageInfo
     * and sets a fixed status code.
     */
    private static void setPackeInfo(TaskInfo taskInfo, ExercisesPageInfo packageInfo, QuestionPackage questionPackage) {
        packageInfo.setPackageId(questionPackage.getPackId());
        packageInfo.setName(questionPackage.getPackName());
        packageInfo.setQuestionPackage(taskInfo.getQuestionPackage());
        packageInfo.setStatus("003");
    }

    /**
     * Builds the model from the task's id, description, resources and package id plus packageInfo,
     * then copies the subject, book and chapter ids and names.
     */
    private static TaskDetailModel setTaskDetail(TaskInfo taskInfo, ExercisesPageInfo packageInfo) {
        TaskDetailModel taskDetail = new TaskDetailModel(taskInfo.getTaskId(),
            taskInfo.getDescribe(), taskInfo.getResList(), taskInfo.getPackageId(), packageInfo);
        taskDetail.setSubjectId(taskInfo.getSubjectId());
        taskDetail.setSubjectName(taskInfo.getSubjectName());
        taskDetail.setBookId(taskInfo.getBookId());
        taskDetail.setBookName(taskInfo.getBookName());
        taskDetail.setChapterId(taskInfo.getChapterId());
        taskDetail.setChapterName(taskInfo.getChapterName());
        return taskDetail;
    }

    public static int CAMERA_ACTIVITY = 0x676;
}
