package com.almevel.base.util;

import android.text.TextUtils;

import com.almevel.base.base.GlobalVariable;
import com.almevel.base.bean.ChoiceListBean;
import com.almevel.base.bean.DataBean;
import com.almevel.base.bean.QustionsAnswers;
import com.almevel.base.bean.ResQuestionListBean;
import com.almevel.base.bean.StudentTaskDetailBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * What a student's task and its questions allow in each state, and the answers of the task being
 * done.
 *
 * Student status of a task (StudentTaskDetailBean.studentStatus): "003" not started and "004"
 * started are in progress (answers may still change); "005" submitted and "009" waiting for
 * correction are done but not yet graded; "007"/"008" are past the deadline; any other status is
 * graded. Answers, scores and the correct rate are shown once a task is graded.
 *
 * doneList (phone screen) and doneQuestions (pad screen) are one list under two names: both start
 * as the same list, and the screens only ever assign one of them the other or an event's list.
 */
public class AnswerStateHolder {

    /** Request code and "tasktype" extra of a question pick that returns its saved pack id. */
    public static final int ANSWER_CODE = 0x111;
    public static final int RETURN_TASK_TYPE = ANSWER_CODE;

    private static final String NOT_ANSWERED = "未作答";

    public static List<ResQuestionListBean> doneList = new ArrayList<>();
    public static List<ResQuestionListBean> doneQuestions = doneList;
    /** The task detail last loaded by the student task screen. */
    public static StudentTaskDetailBean currentDetail;
    /** Layout width flags of the pad screen's enlarged question. */
    public static boolean fullScreen;
    public static boolean padFullWidth;

    private AnswerStateHolder() {
    }

    // ---- task states ----

    public static boolean isInProgress(StudentTaskDetailBean detail) {
        return detail != null && ("003".equals(detail.getStudentStatus()) || "004".equals(detail.getStudentStatus()));
    }

    public static boolean isPracticeMode(StudentTaskDetailBean detail) {
        return isInProgress(detail);
    }

    public static boolean canAnswer(StudentTaskDetailBean detail) {
        return isInProgress(detail);
    }

    public static boolean canSubmit(StudentTaskDetailBean detail) {
        return isInProgress(detail);
    }

    public static boolean shouldShowScrap(StudentTaskDetailBean detail) {
        return isInProgress(detail);
    }

    /** Without a task (a preview) answers may be typed; within one, only while it is in progress. */
    public static boolean isEditable(StudentTaskDetailBean detail) {
        return detail == null || isInProgress(detail);
    }

    public static boolean isTaskFinished(StudentTaskDetailBean detail) {
        return detail != null && !isInProgress(detail);
    }

    public static boolean isFinished(StudentTaskDetailBean detail) {
        return isTaskFinished(detail);
    }

    /** Graded: no longer in progress, not submitted and waiting for correction, and not past the deadline. */
    public static boolean isGraded(StudentTaskDetailBean detail) {
        if (detail == null || isInProgress(detail)) {
            return false;
        }
        String status = detail.getStudentStatus();
        return !"005".equals(status) && !"009".equals(status) && !"007".equals(status) && !"008".equals(status);
    }

    public static boolean isScoreVisible(StudentTaskDetailBean detail) {
        return isGraded(detail);
    }

    /** Whether the right answers are published to the student. */
    public static boolean canCheckAnswer(StudentTaskDetailBean detail) {
        return isGraded(detail);
    }

    /** The shuffled question numbers (sort types "003"/"004") are given out while the task is done. */
    public static boolean appliesNewOrder(StudentTaskDetailBean detail) {
        return isInProgress(detail);
    }

    public static boolean useNewQuestionNum(StudentTaskDetailBean detail) {
        return appliesNewOrder(detail);
    }

    // ---- questions ----

    /** Answered in this sitting: the working answer holds something. */
    public static boolean isAnswered(ResQuestionListBean question) {
        return question != null && hasAnswer(question.getDoingAnswers());
    }

    public static boolean isNotEditable(ResQuestionListBean question) {
        return isAnswered(question);
    }

    /** Answered now, or an earlier answer was stored. */
    public static boolean isDone(ResQuestionListBean question) {
        if (isAnswered(question)) {
            return true;
        }
        String answer = question == null ? null : question.getStudentAnswer();
        return !TextUtils.isEmpty(answer) && !answer.contains(NOT_ANSWERED);
    }

    /** Voice, picture and handwriting answers are only taken by questions that need them. */
    public static boolean isAnswerDisabled(ResQuestionListBean question) {
        return question == null || !question.isNeedPictureAnswer();
    }

    private static boolean hasAnswer(QustionsAnswers answers) {
        if (answers == null) {
            return false;
        }
        if (!TextUtils.isEmpty(answers.getChooseAnswer()) || !TextUtils.isEmpty(answers.getChoiceAnswer())
                || !answers.blanksIsEmpty() || !StringUtils.isEmpty(answers.getSubjectiveAnswerPath())) {
            return true;
        }
        if (answers.getMatchAnswers() != null) {
            for (String match : answers.getMatchAnswers()) {
                if (!TextUtils.isEmpty(match)) {
                    return true;
                }
            }
        }
        if (answers.getSubQuestionAnswers() != null) {
            for (QustionsAnswers sub : answers.getSubQuestionAnswers()) {
                if (hasAnswer(sub)) {
                    return true;
                }
            }
        }
        return false;
    }

    // ---- done list ----

    public static void addDone(ResQuestionListBean question) {
        if (doneList == null) {
            doneList = new ArrayList<>();
            doneQuestions = doneList;
        }
        for (ResQuestionListBean done : doneList) {
            if (done == question || done.getQuestionId() != null && done.getQuestionId().equals(question.getQuestionId())) {
                return;
            }
        }
        doneList.add(question);
    }

    public static void markDone(ResQuestionListBean question) {
        addDone(question);
    }

    public static void addDoneQuestion(ResQuestionListBean question) {
        addDone(question);
    }

    /** 1-based position of the question among the task's questions, 0 when it is not there. */
    public static int findQuestionIndex(ResQuestionListBean question, StudentTaskDetailBean detail) {
        if (question == null || detail == null || detail.getQuestions() == null) {
            return 0;
        }
        List<ResQuestionListBean> questions = detail.getQuestions();
        for (int i = 0; i < questions.size(); i++) {
            ResQuestionListBean q = questions.get(i);
            if (q == question || q.getQuestionId() != null && q.getQuestionId().equals(question.getQuestionId())) {
                return i + 1;
            }
        }
        return 0;
    }

    public static int indexOfQuestion(ResQuestionListBean question, StudentTaskDetailBean detail) {
        return findQuestionIndex(question, detail);
    }

    // ---- shuffled order ----

    /**
     * A permutation of 0..size-1. It is the same for one student every time (seeded by the user id),
     * so a shuffled task keeps its order when it is opened again.
     */
    public static int[] shuffledIndices(int size) {
        List<Integer> indexes = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            indexes.add(i);
        }
        String uid = GlobalVariable.getInstance().getUser() == null ? null : GlobalVariable.getInstance().getUser().getUid();
        Collections.shuffle(indexes, uid == null ? new Random() : new Random(uid.hashCode()));
        int[] result = new int[size];
        for (int i = 0; i < size; i++) {
            result[i] = indexes.get(i);
        }
        return result;
    }

    public static int[] getIndexOrder(int size) {
        return shuffledIndices(size);
    }

    public static int[] getSortIndexes(int size) {
        return shuffledIndices(size);
    }

    // ---- answers ----

    /**
     * The right answer of a matching question by group: "abcd,ef" gives {abcd: [ab, cd], ef: [ef]},
     * each code looked up among the question's choices. Empty groups are left out.
     */
    public static Map<String, List<ChoiceListBean>> groupByOption(ResQuestionListBean question) {
        Map<String, List<ChoiceListBean>> map = new LinkedHashMap<>();
        for (String group : question.getAnswer().split(",")) {
            List<ChoiceListBean> choices = new ArrayList<>();
            for (int i = 0; i + 2 <= group.length(); i += 2) {
                String code = group.substring(i, i + 2);
                for (ChoiceListBean choice : question.getChoiceList()) {
                    if (code.equals(choice.getOption())) {
                        choices.add(choice);
                        break;
                    }
                }
            }
            if (!choices.isEmpty()) {
                map.put(group, choices);
            }
        }
        return map;
    }

    /**
     * Stores the choices placed in one column of a classification question as its working answer:
     * column index holds the options of the column joined ("aabb"). A choice put in (added) starts
     * the working answer when there is none; taking one out leaves a question without one as it is.
     */
    public static void saveAnswers(ResQuestionListBean question, int index, List<ChoiceListBean> selected, boolean added) {
        QustionsAnswers answers = question.getDoingAnswers();
        if (answers == null) {
            if (!added) {
                return;
            }
            answers = new QustionsAnswers();
            answers.setQuestionId(question.getQuestionId());
            answers.setFilterType(question.getFilterType());
            question.setDoingAnswers(answers);
        }
        List<String> matches = answers.getMatchAnswers() == null ? new ArrayList<>() : new ArrayList<>(answers.getMatchAnswers());
        while (matches.size() <= index) {
            matches.add("");
        }
        StringBuilder column = new StringBuilder();
        for (ChoiceListBean choice : selected) {
            column.append(choice.getOption());
        }
        matches.set(index, column.toString());
        answers.setMatchAnswers(matches);
    }

    // ---- files ----

    /** Name a resource is downloaded under: its file name, else the last part of its address. */
    public static String getFileName(DataBean bean) {
        if (!TextUtils.isEmpty(bean.getFileName())) {
            return bean.getFileName();
        }
        String url = bean.getFileLocation() == null ? "" : bean.getFileLocation();
        return url.substring(url.lastIndexOf('/') + 1);
    }

    public static String fileName(DataBean bean) {
        return getFileName(bean);
    }
}
