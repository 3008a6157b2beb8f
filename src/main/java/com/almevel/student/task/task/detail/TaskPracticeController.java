package com.almevel.student.task.task.detail;

import android.app.Activity;
import android.os.SystemClock;
import android.text.TextUtils;
import android.widget.Chronometer;

import androidx.appcompat.app.AlertDialog;

import com.almevel.base.base.GlobalVariable;
import com.almevel.base.bean.QustionsAnswers;
import com.almevel.base.bean.ResQuestionListBean;
import com.almevel.base.bean.StudentTaskDetailBean;
import com.almevel.base.bean.StudentTaskUploadResultBean;
import com.almevel.base.http.BaseBallBack;
import com.almevel.base.http.HttpClient;
import com.almevel.base.util.AnswerStateHolder;
import com.almevel.base.util.PropertiesUtil;
import com.almevel.base.util.SaveDate;
import com.almevel.comm.util.JsonUtil2;
import com.almevel.mumuclass.lib_common.utils.http.HttpApiConst;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zhouyou.http.model.UploadFile;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;

/**
 * Hands in a student's answers to a task and keeps them while the task is left unfinished.
 * <p>submit asks first (naming how many questions have no answer): "继续作答" goes to the first of
 * them (onJumpToUndone), "确认提交" lets the screen stop its timer and hand in (onSubmit, then
 * submitElapsed). forceSubmit hands in at once (time is up). The answers go to saveAnswer as JSON
 * ([{questionId, studentAnswer, studentBlankAnswers, files}]) with the picture and voice answers as
 * files; the server's result reaches onSubmitSuccess as JSON, a failure onSubmitFailed.
 * <p>saveCache keeps the working answers and the time used on this device (SaveDate, a key a student
 * and task) while the task is in progress; bindTimer puts them back and lets the timer go on from
 * there. Handing in clears them.
 */
public class TaskPracticeController {

    public interface PracticeListener {
        void onJumpToUndone();

        void onSubmitFailed();

        void onSubmit();

        void onCancel();

        void onSubmitSuccess(String data);
    }

    private static final String CACHE_KEY = "studentTaskAnswers_";

    private StudentTaskDetailBean detailBean;
    private List<ResQuestionListBean> questions = new ArrayList<>();
    private PracticeListener listener;
    private Disposable request;

    public void setDetailBean(StudentTaskDetailBean detailBean) {
        this.detailBean = detailBean;
    }

    public void setQuestions(List<ResQuestionListBean> questions) {
        this.questions = questions == null ? new ArrayList<>() : questions;
    }

    public void setPracticeListener(PracticeListener listener) {
        this.listener = listener;
    }

    private String cacheKey() {
        String uid = GlobalVariable.getInstance().getUser() == null ? "" : GlobalVariable.getInstance().getUser().getUid();
        return CACHE_KEY + uid + "_" + (detailBean == null ? "" : detailBean.getTaskId());
    }

    /** The kept answers go back into the questions that have none now; the timer counts on from the kept time. */
    public void bindTimer(Chronometer chronometer, List<ResQuestionListBean> questions) {
        setQuestions(questions);
        long used = 0;
        JsonObject cache = JsonUtil2.fromJson((String) SaveDate.getInstance().getParam(cacheKey(), ""), JsonObject.class);
        if (cache != null && cache.has("answers")) {
            used = cache.get("usedMillis").getAsLong();
            Map<String, QustionsAnswers> kept = new HashMap<>();
            for (QustionsAnswers answers : JsonUtil2.parseArray(cache.get("answers").toString(), QustionsAnswers.class)) {
                kept.put(answers.getQuestionId(), answers);
            }
            for (ResQuestionListBean question : this.questions) {
                if (question.getDoingAnswers() == null && kept.containsKey(question.getQuestionId())) {
                    question.setDoingAnswers(kept.get(question.getQuestionId()));
                    AnswerStateHolder.markDone(question);
                }
            }
        }
        chronometer.setBase(SystemClock.elapsedRealtime() - used);
    }

    /** Keeps the working answers and the time used (ms) while the task can still be answered. */
    public void saveCache(long usedMillis, List<ResQuestionListBean> questions) {
        if (!AnswerStateHolder.isInProgress(detailBean) || questions == null) {
            return;
        }
        List<QustionsAnswers> answers = new ArrayList<>();
        for (ResQuestionListBean question : questions) {
            if (question.getDoingAnswers() != null) {
                question.getDoingAnswers().setQuestionId(question.getQuestionId());
                answers.add(question.getDoingAnswers());
            }
        }
        JsonObject cache = new JsonObject();
        cache.addProperty("usedMillis", usedMillis);
        cache.add("answers", JsonUtil2.fromJson(JsonUtil2.toJson(answers), JsonArray.class));
        SaveDate.getInstance().saveParam(cacheKey(), cache.toString());
    }

    /** Asks before handing in, naming the questions left without an answer. */
    public void submit(int seconds, Activity activity, List<ResQuestionListBean> questions) {
        setQuestions(questions);
        int undone = 0;
        for (ResQuestionListBean question : this.questions) {
            if (!AnswerStateHolder.isDone(question)) {
                undone++;
            }
        }
        String message = undone > 0 ? "还有" + undone + "道题未作答，确定提交吗？" : "提交后不能再修改答案，确定提交吗？";
        new AlertDialog.Builder(activity)
                .setTitle("提示")
                .setMessage(message)
                .setNegativeButton("继续作答", (dialog, which) -> {
                    if (listener != null) {
                        listener.onJumpToUndone();
                    }
                })
                .setPositiveButton("确认提交", (dialog, which) -> {
                    if (listener != null) {
                        listener.onSubmit();
                    }
                })
                .setOnCancelListener(dialog -> {
                    if (listener != null) {
                        listener.onCancel();
                    }
                })
                .show();
    }

    /** Time is up: hands in what there is without asking. */
    public void forceSubmit(int seconds, Activity activity, List<ResQuestionListBean> questions) {
        setQuestions(questions);
        submitElapsed(seconds);
    }

    /** Hands the answers in; seconds is the time used. */
    public void submitElapsed(int seconds) {
        JsonArray sent = new JsonArray();
        List<UploadFile> files = new ArrayList<>();
        for (ResQuestionListBean question : questions) {
            sent.add(answerOf(question, files));
        }
        Map<String, String> params = new HashMap<>();
        params.put("studentId", GlobalVariable.getInstance().getUser().getUid());
        params.put("taskId", detailBean.getTaskId());
        params.put("usedTime", String.valueOf(seconds));
        params.put("answers", sent.toString());
        HttpClient.Request post = HttpClient.post(HttpApiConst.TASK_SAVEANSWER_URL).baseUrl(PropertiesUtil.task).params(params);
        if (!files.isEmpty()) {
            post.addFileParams("files", files, null);
        }
        request = post.execute(new BaseBallBack<StudentTaskUploadResultBean>() {
            @Override
            public void onSuccess2000(StudentTaskUploadResultBean result) {
                SaveDate.getInstance().saveParam(cacheKey(), "");
                if (listener != null) {
                    listener.onSubmitSuccess(JsonUtil2.toJson(result == null ? new StudentTaskUploadResultBean() : result));
                }
            }

            @Override
            public void otherCode(String msg, int code, boolean showMsg) {
                super.otherCode(msg, code, showMsg);
                if (listener != null) {
                    listener.onSubmitFailed();
                }
            }
        });
    }

    /**
     * One question's answer as sent: choices as "A,C", a judgement "1"/"0", blanks one by one,
     * matches joined with ","; pictures and voices go as files named in "files".
     */
    private static JsonObject answerOf(ResQuestionListBean question, List<UploadFile> files) {
        JsonObject answer = new JsonObject();
        answer.addProperty("questionId", question.getQuestionId());
        QustionsAnswers doing = question.getDoingAnswers();
        String text = question.getStudentAnswer() == null ? "" : question.getStudentAnswer();
        JsonArray blanks = new JsonArray();
        JsonArray names = new JsonArray();
        if (doing != null) {
            if (!TextUtils.isEmpty(doing.getChooseAnswer())) {
                text = TextUtils.join(",", doing.getChooseAnswer().split("(?!^)"));
            } else if (!TextUtils.isEmpty(doing.getChoiceAnswer())) {
                text = doing.getChoiceAnswer();
            } else if (doing.getBlankAnswers() != null) {
                List<String> parts = new ArrayList<>();
                for (String blank : doing.getBlankAnswers()) {
                    JsonObject single = new JsonObject();
                    single.addProperty("singleAnswer", blank == null ? "" : blank);
                    blanks.add(single);
                    parts.add(blank == null ? "" : blank);
                }
                text = TextUtils.join(",", parts);
            } else if (doing.getMatchAnswers() != null) {
                text = TextUtils.join(",", doing.getMatchAnswers());
            }
            for (String path : doing.getSubjectiveAnswerPath()) {
                File file = new File(path);
                if (file.exists()) {
                    String name = question.getQuestionId() + "_" + files.size() + "_" + file.getName();
                    files.add(new UploadFile(name, file));
                    names.add(name);
                }
            }
        }
        answer.addProperty("studentAnswer", text);
        answer.add("studentBlankAnswers", blanks);
        answer.add("files", names);
        return answer;
    }

    public void release() {
        listener = null;
        if (request != null) {
            request.dispose();
        }
    }
}
